/*
 * Describes one acceleration route row: id, country, flag image address, address array, config
 * name, a selectable condition and a selected flag that SpeedLineAdapter reads.
 */
package com.cytaza.globalspeed.entity;

public class SpeedLineEntity {
    //线路id
    private String routeID;
    // 国家或地区
    private String country;
    // 国旗图片
    private String picAddr;
    // 网络代下载
    private String[] showAddr;
    // 游戏服务db_config_pc
    private String configName;
    // 判断是否可以选择该项
    private int regionCondition;
    //是否选中
    private boolean isSelected;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * picAddr may be null, and SpeedLineAdapter then shows its bundled drawable instead of loading
     * a URL.
     */
    public String getPicAddr() {
        return picAddr;
    }

    public void setPicAddr(String picAddr) {
        this.picAddr = picAddr;
    }

    /**
     * Returns the array itself, so a caller's changes show up in this entity.
     */
    public String[] getShowAddr() {
        return showAddr;
    }

    public void setShowAddr(String[] showAddr) {
        this.showAddr = showAddr;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public int getRegionCondition() {
        return regionCondition;
    }

    public void setRegionCondition(int regionCondition) {
        this.regionCondition = regionCondition;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    /**
     * SpeedLineAdapter reads this to show the check mark; it is false until set.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
