package com.cytaza.globalspeed.entity;

/**
 * Holds a message's title, content and creation time as strings, plus a picType int, all with
 * getters only.
 */
public class MessageEntity {
    private String title;
    private String content;
    private String createTime;
    private int picType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPicType() {
        return picType;
    }
}
