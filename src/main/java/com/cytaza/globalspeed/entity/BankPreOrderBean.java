/*
 * Holds a single order number string, with a getter and no setter.
 */
package com.cytaza.globalspeed.entity;

public class BankPreOrderBean {
    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }
}
