/*
 * Holds a single channel string, with a getter and no setter.
 */
package com.cytaza.globalspeed.entity;

public class ChannelEntity {
    private String channel;

    public String getChannel() {
        return channel;
    }
}
