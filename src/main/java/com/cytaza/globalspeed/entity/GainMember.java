/*
 * Holds one VIP end time as a string, with a getter.
 */
package com.cytaza.globalspeed.entity;

public class GainMember {
    private String vipEndTime;

    public String getVipEndTime() {
        return vipEndTime;
    }
}
