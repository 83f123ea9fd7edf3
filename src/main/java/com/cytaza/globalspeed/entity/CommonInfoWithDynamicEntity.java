/*
 * Plain data holder with four fields, each with a getter and a setter; nothing is validated or
 * derived.
 */
package com.cytaza.globalspeed.entity;

public class CommonInfoWithDynamicEntity {
    private String categoryPop;
    private String configName;
    /**
     * isActivateZone is stored as an int, not a boolean, and read back unchanged; its allowed
     * values are not checked here.
     */
    private int isActivateZone;
    private String homeOrAbroad;

    
    public String getCategoryPop() {
        return categoryPop;
    }

    public void setCategoryPop(String categoryPop) {
        this.categoryPop = categoryPop;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public int getIsActivateZone() {
        return isActivateZone;
    }

    public void setIsActivateZone(int isActivateZone) {
        this.isActivateZone = isActivateZone;
    }

    public String getHomeOrAbroad(){
        return homeOrAbroad;
    }

    public void setHomeOrAbroad(String homeOrAbroad){
        this.homeOrAbroad = homeOrAbroad;
    }
}
