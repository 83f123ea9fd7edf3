/*
 * Deserialised envelope for list endpoints. getMessage prefers message and falls back to msg, so
 * the error text arrives whichever field the server fills.
 */
package com.cytaza.globalspeed.http;

import java.util.List;

/**
 * The envelope of list endpoints: data holds the page's records and the default config name.
 */
public class BaseListResponse<T> {
    private int code;
    String msg;
    private String message;
    Data<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message != null ? message : msg;
    }

    public Data<T> getData() {
        return data;
    }

    public static class Data<T> {
        /**
         * Package-private with no getter, so only code in this package can read the records.
         */
        List<T> records;
        private String defaultConfigName;

        public String getDefaultConfigName() {
            return defaultConfigName;
        }
    }
}
