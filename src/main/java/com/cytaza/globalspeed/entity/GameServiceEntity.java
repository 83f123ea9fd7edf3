/*
 * Serializable holder for a game service config name, zone name, config id and a selected flag, so
 * it can travel as a Serializable extra.
 */
package com.cytaza.globalspeed.entity;

import java.io.Serializable;

public class GameServiceEntity implements Serializable {
    private String configName;
    /**
     * Defaults to false; only setSelected changes it.
     */
    private boolean isSelected;
    private String zoneName;
    private int configId;

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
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
