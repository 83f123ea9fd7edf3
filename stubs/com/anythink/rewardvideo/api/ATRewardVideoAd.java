/*
 * Stand-in for the TopOn ad SDK (not served by any registry). No ad is ever filled: a load reports
 * a failure through the listener, isAdReady is false and no reward is ever given.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRewardedVideoAdFailed(
                    new AdError("4001", "no ad filled for placement " + placementId)));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    /**
     * Does nothing and fires no callback, while TopOn's show plays a loaded video and reports it
     * through the listener.
     */
    public void show(Activity activity) {
    }
}
