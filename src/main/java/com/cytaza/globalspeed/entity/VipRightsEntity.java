package com.cytaza.globalspeed.entity;

/**
 * Holds three ints, picture, name and desc. All three fields are final, so they are set once in
 * the constructor and never change.
 */
public class VipRightsEntity {
    private final int picture;
    private final int name;
    private final int desc;

    public VipRightsEntity(int picture, int name, int desc) {
        this.picture = picture;
        this.name = name;
        this.desc = desc;
    }

    public int getPicture() {
        return picture;
    }

    public int getName() {
        return name;
    }

    public int getDesc() {
        return desc;
    }
}
