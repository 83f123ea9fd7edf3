/*
 * Serializable record of a logged-in user: ids, status codes, phone, name, VIP end time, a
 * TokenEntity and an avatar code. Most accessors pass values through unchanged, but two convert on
 * read: isVerifyCard turns the stored int into a boolean, and getAvatarType turns the stored code
 * into a drawable resource id.
 */
package com.cytaza.globalspeed.entity;

import com.cytaza.globalspeed.R;

import java.io.Serializable;

public class LoginEntity implements Serializable {

    private int currentUserStatus;
    private int id;
    private int inviteNewUser;
    private String phoneNumber;
    /**
     * As a field of a Serializable class, a non-null TokenEntity must itself be Serializable, or
     * serializing a LoginEntity throws NotSerializableException.
     */
    private TokenEntity tokenEntity;
    private int totalGetScore;
    private String vipEndTime;
    private String userName;
    private int isVerifyCard;
    private int isNewUser ;
    private int status ;
    private int avatarType; // 头像

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getCurrentUserStatus() {
        return currentUserStatus;
    }

    public void setCurrentUserStatus(int currentUserStatus) {
        this.currentUserStatus = currentUserStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInviteNewUser() {
        return inviteNewUser;
    }

    public void setInviteNewUser(int inviteNewUser) {
        this.inviteNewUser = inviteNewUser;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public TokenEntity getTokenEntity() {
        return tokenEntity;
    }

    public void setTokenEntity(TokenEntity tokenEntity) {
        this.tokenEntity = tokenEntity;
    }

    public int getTotalGetScore() {
        return totalGetScore;
    }

    public void setTotalGetScore(int totalGetScore) {
        this.totalGetScore = totalGetScore;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Any nonzero stored value reads true, for example 1 or 2; only 0, the default, reads false.
     */
    public boolean isVerifyCard() {
        return isVerifyCard != 0;
    }

    public void setVerifyCard(int verifyCard) {
        isVerifyCard = verifyCard;
    }

    /**
     * Returns a drawable id, not the stored code: 2 gives green, 3 red, 4 purple and 5 yellow, and
     * any other value, including 0 and 1, gives the blue head. So setAvatarType followed by
     * getAvatarType does not return the same value.
     */
    public int getAvatarType() {
        switch (avatarType) {
            case 2:
                return R.drawable.ic_default_head_green;
            case 3:
                return R.drawable.ic_default_head_red;
            case 4:
                return R.drawable.ic_default_head_purple;
            case 5:
                return R.drawable.ic_default_head_yellow;
            default:
                return R.drawable.ic_default_head_blue;
        }
    }

    public void setAvatarType(int avatarType) {
        this.avatarType = avatarType;
    }
}
