package com.cytaza.globalspeed.entity;

/**
 * Holds a region's id and name plus a select flag. Every field has a setter, so a region can be
 * built by hand or marked as chosen in a list.
 */
public class RegionEntity {
    private String regionId;
    private String regionName;
    private boolean select;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
