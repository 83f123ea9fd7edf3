/*
 * Same shape as GameServiceEntity except that configName is an int, alongside zone name, config id
 * and a selected flag.
 */
package com.cytaza.globalspeed.entity;

import java.io.Serializable;

public class NewGameServiceEntity implements Serializable {

    private int configName;
    /**
     * Defaults to false; only setSelected changes it.
     */
    private boolean isSelected;
    private String zoneName;
    private int configId;

    public int getConfigName() {
        return configName;
    }

    public void setConfigName(int configName) {
        this.configName = configName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }
}
