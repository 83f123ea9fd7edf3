/*
 * Requests the ad configuration through NetWorkUtils, parses the returned JSON into AdsConfig with
 * Gson, and stores its three values in SPUtil under ads_AppKey, ads_splash and ads_RewardVideo.
 * Nothing is returned; other code reads those preference keys. Errors and failed responses are
 * ignored, so values stored earlier stay in place.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;

import com.google.gson.Gson;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;

public class AdsCommUtils {

    private Context context;

    public AdsCommUtils(Context context) {
        this.context = context;
    }

    public void getAdscomm(){
        NetWorkUtils.getAdsConfig(new BaseObserver<String>(context) {
            @Override
            public void onSuccess(String ret) {
                // Gson matches JSON keys to field names, so "splash_id" fills splash_id; a missing
                // key leaves that field null, and null is what gets stored.
                AdsConfig adsConfig = new Gson().fromJson(ret, AdsConfig.class);
                SPUtil.putString(AdsCommUtils.this.context,"ads_AppKey",adsConfig.getAppkey());
                SPUtil.putString(AdsCommUtils.this.context,"ads_splash",adsConfig.getSplash_id());
                SPUtil.putString(AdsCommUtils.this.context,"ads_RewardVideo",adsConfig.getReward_video_id());
            }

            // Empty on purpose in effect: the preferences keep their previous values.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFail(BaseResponse<String> response) {

            }
        });
    }



    /**
     * The field names must stay equal to the JSON keys, because Gson maps them by name and no
     * annotations rename them.
     */
    public class AdsConfig{

        private String appkey;
        private String splash_id;
        private String reward_video_id;

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getSplash_id() {
            return splash_id;
        }

        public void setSplash_id(String splash_id) {
            this.splash_id = splash_id;
        }

        public String getReward_video_id() {
            return reward_video_id;
        }

        public void setReward_video_id(String reward_video_id) {
            this.reward_video_id = reward_video_id;
        }

        @Override
        public String toString() {
            return "AdsConfig{" +
                    "appkey='" + appkey + '\'' +
                    ", splash_id='" + splash_id + '\'' +
                    ", reward_video_id='" + reward_video_id + '\'' +
                    '}';
        }
    }

}
