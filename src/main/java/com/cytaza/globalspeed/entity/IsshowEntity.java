/*
 * Serializable holder for a show flag and a skip URL, both kept as Strings.
 */
package com.cytaza.globalspeed.entity;

import java.io.Serializable;

/**
 * 模块：是否显示评论跳转
 */
public class IsshowEntity implements Serializable {

    /**
     * These fields are package-private, so classes in this package can also read them directly.
     */
    String showFlag;
    String skipUrl;

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}
