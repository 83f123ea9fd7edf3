/*
 * Holds the proxy mode value and a domain string, stored and returned unchanged with no check that
 * controlSelect is 0 or 1.
 */
package com.cytaza.globalspeed.entity;

public class PackageNameBean {
    //返回域名控制配置的值,0启用全局代理,1启用应用包名代理
    private int controlSelect;
    //返回后台域名
    private String domain;

    public int getControlSelect() {
        return controlSelect;
    }

    public void setControlSelect(int controlSelect) {
        this.controlSelect = controlSelect;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
