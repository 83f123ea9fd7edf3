/*
 * Generic response envelope with a status code and a payload of type T. getMessage takes message
 * first and falls back to msg.
 */
package com.cytaza.globalspeed.http;

/**
 * The server's envelope: code 200 for success, else a message in both msg and message.
 */
public class BaseResponse<T> {
    private int code;
    public String msg;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message != null ? message : msg;
    }

    public T getData() {
        return data;
    }
}
