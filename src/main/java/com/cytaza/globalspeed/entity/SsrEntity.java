/*
 * Holds a region flag, a config string, an IP, a multi-device popup flag and a status code, all
 * passed through plain accessors.
 */
package com.cytaza.globalspeed.entity;

public class SsrEntity {

    /*
    regionFlag	海外按钮是否置灰	number		1可以点击，2禁止点击)
    */
    private int regionFlag;
    private String config;
    private String ip;
    /**
     * multiDevicePop is a boolean, unlike the int codes, and defaults to false.
     */
    private boolean multiDevicePop;
    private int status;

    /**
     * Returns the raw number; nothing here limits it to the two documented values.
     */
    public int getRegionFlag() {
        return regionFlag;
    }

    public void setRegionFlag(int regionFlag) {
        this.regionFlag = regionFlag;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isMultiDevicePop() {
        return multiDevicePop;
    }

    public void setMultiDevicePop(boolean multiDevicePop) {
        this.multiDevicePop = multiDevicePop;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
