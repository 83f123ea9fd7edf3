package com.cytaza.globalspeed.entity;

/**
 * Holds an order's service name, pay time, service duration and pay amount (a double), all with
 * getters only.
 */
public class OrderEntity {
    private String serviceName;
    private String payTime;
    private int serviceDuration;
    private double payAmount;

    public String getServiceName() {
        return serviceName;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getServiceDuration() {
        return serviceDuration;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
