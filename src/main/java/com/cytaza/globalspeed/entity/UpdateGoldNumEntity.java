/*
 * Holds the user's gold coin balance and a coin amount, both as Strings, so callers must parse
 * them before doing arithmetic.
 */
package com.cytaza.globalspeed.entity;

public class UpdateGoldNumEntity {

    private String userOwnGoldCoin;
    private String goldCoin;

    public String getUserOwnGoldCoin() {
        return userOwnGoldCoin;
    }

    public void setUserOwnGoldCoin(String userOwnGoldCoin) {
        this.userOwnGoldCoin = userOwnGoldCoin;
    }

    public String getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(String goldCoin) {
        this.goldCoin = goldCoin;
    }
}
