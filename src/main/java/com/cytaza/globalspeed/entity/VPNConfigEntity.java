/*
 * Holds three configuration strings, a default one, a 20M one and an Android one; the accessor
 * names drop the underscores, so getConfig20M reads config_20M and getConfigAndroid reads
 * config_android.
 */
package com.cytaza.globalspeed.entity;

@SuppressWarnings("unused")
public class VPNConfigEntity {

    private String config;
    private String config_20M;
    private String config_android;

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getConfig20M() {
        return config_20M;
    }

    public void setConfig20M(String config_20M) {
        this.config_20M = config_20M;
    }

    public String getConfigAndroid() {
        return config_android;
    }

    public void setConfigAndroid(String config_android) {
        this.config_android = config_android;
    }
}
