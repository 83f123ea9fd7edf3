/*
 * Declares the callbacks a request reports to: a status code, JSON body and headers on success, or
 * a throwable, error code and message on failure.
 */
package com.baidu.oauth.sdkbqt.request;

import java.util.HashMap;

/**
 * What a RequestManager request reports: onStart, then onSuccess or onFailure, then onFinish.
 * isAsync tells whether the results are posted to the main looper.
 */
public interface ResultCallback {
    void onStart();

    void onFinish();

    void onSuccess(int statusCode, String json, HashMap<String, String> headers);

    void onFailure(Throwable throwable, int errCode, String msg);

    boolean isAsync();
}
