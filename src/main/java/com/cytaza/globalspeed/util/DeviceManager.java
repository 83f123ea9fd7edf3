/*
 * Process-wide holder for device ids that are set from elsewhere. The fields are volatile, so a
 * value set on one thread is seen by readers on other threads.
 */
package com.cytaza.globalspeed.util;

/**
 * Holds the device ids that OAIDHelper receives.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();
    private volatile String oaid;
    private volatile String vaid;
    private volatile String aaid;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }
}
