/*
 * Holds a bank's name, code and bankSupportType with getters and setters. It is Serializable, so
 * it can be put into an Intent or Bundle as an extra.
 */
package com.cytaza.globalspeed.entity;

import java.io.Serializable;

public class BankListBean implements Serializable {
    private String bankName;
    private String bankCode;
    private int bankSupportType;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public int getBankSupportType() {
        return bankSupportType;
    }

    public void setBankSupportType(int bankSupportType) {
        this.bankSupportType = bankSupportType;
    }
}
