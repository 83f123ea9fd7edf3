/*
 * Plain holder for a user's VIP membership details: region, new-user and popup flags, remaining
 * time, end time and status, plus a second "Sup" set of end time, remaining time and status kept
 * alongside the first. MineFragment reads both status values and both end times to choose the text
 * and popup it shows.
 */
package com.cytaza.globalspeed.entity;

@SuppressWarnings("unused")
public class VIPEntity {
    /**
     * Read and written through getRegionId and setRegionId, whose names differ from this field's
     * name.
     */
    private String region;
    private String regionName;
    /**
     * Boxed, so isNewUser and surplusTime can be null when unset, unlike the primitive Sup fields
     * below, which default to 0.
     */
    private Integer isNewUser;
    private boolean popFlag;
    private Integer surplusTime;
    private String vipEndTime;
    /**
     * MineFragment treats any non-zero value as an active membership and 0 as not a member.
     */
    private int vipStatus;
    private int status;
    private String userFlag;
    /**
     * Mirrors vipEndTime, surplusTime and vipStatus for the second membership kind; MineFragment
     * checks vipStatusSup before vipStatus.
     */
    private String vipEndTimeSup;
    private int surplusTimeSup;
    private int vipStatusSup;

    // 地区
    public String getRegionId() {
        return region;
    }

    public void setRegionId(String region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    // 是否新用户
    public Integer getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(Integer isNewUser) {
        this.isNewUser = isNewUser;
    }

    // 是否弹窗
    public boolean isPopFlag() {
        return popFlag;
    }

    public void setPopFlag(boolean popFlag) {
        this.popFlag = popFlag;
    }

    // 剩余时间
    public Integer getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(Integer surplusTime) {
        this.surplusTime = surplusTime;
    }

    // 到期时间
    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    // VIP状态
    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(String userFlag) {
        this.userFlag = userFlag;
    }

    public int getVipStatusSup() {
        return vipStatusSup;
    }

    public void setVipStatusSup(int vipStatusSup) {
        this.vipStatusSup = vipStatusSup;
    }

    public String getVipEndTimeSup() {
        return vipEndTimeSup;
    }

    public void setVipEndTimeSup(String vipEndTimeSup) {
        this.vipEndTimeSup = vipEndTimeSup;
    }

    public int getSurplusTimeSup() {
        return surplusTimeSup;
    }

    public void setSurplusTimeSup(int surplusTimeSup) {
        this.surplusTimeSup = surplusTimeSup;
    }
}
