/*
 * Holds a user gain status code and a ttl; ttl is a long, so values beyond int range fit.
 */
package com.cytaza.globalspeed.entity;

public class ShowUserInfo {
    private int userGainStatus;
    private long ttl;

    public int getUserGainStatus() {
        return userGainStatus;
    }

    public void setUserGainStatus(int userGainStatus) {
        this.userGainStatus = userGainStatus;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }
}
