/*
 * Stand-in for the TopOn ad SDK (not served by any registry). No ad is ever filled: a load reports
 * a failure through the listener, isAdReady is false and no reward is ever given.
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    /**
     * Ignored here, while TopOn's init registers this app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }
}
