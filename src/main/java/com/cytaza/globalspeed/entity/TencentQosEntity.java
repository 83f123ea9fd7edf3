/*
 * Holds a data key and a device name as Strings with plain accessors; both stay null until set.
 */
package com.cytaza.globalspeed.entity;

public class TencentQosEntity {
    private String dataKey;
    private String deviceName;

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
