package com.cytaza.globalspeed.entity;

import java.io.Serializable;

/**
 * Holds one token string; it is Serializable so it can pass as an extra.
 */
public class TokenEntity implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
