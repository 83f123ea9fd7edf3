/*
 * Stand-in for the TopOn ad SDK (not served by any registry). No ad is ever filled: a load reports
 * a failure through the listener, isAdReady is false and no reward is ever given.
 */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Only toString shows the code and text here, while TopOn's AdError also has getters such as
     * getCode and getDesc.
     */
    @Override
    public String toString() {
        return "code[" + code + "] desc[" + desc + "]";
    }
}
