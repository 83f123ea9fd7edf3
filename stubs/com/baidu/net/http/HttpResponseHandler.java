/*
 * Stand-in for the Baidu SDK's HTTP client (not served by any registry): a small working client
 * that sends GET and POST requests with HttpURLConnection off the main thread.
 */
package com.baidu.net.http;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Receives one request's result: onStart, then onSuccess or onFailure, then onFinish, on the
 * given Looper when async, else on the request's own thread.
 */
public abstract class HttpResponseHandler {
    private final Handler handler;
    private final boolean async;

    public HttpResponseHandler(Looper looper, boolean async) {
        this.handler = new Handler(looper);
        this.async = async;
    }

    protected abstract void onStart();

    protected abstract void onFinish();

    protected abstract void onSuccess(int statusCode, String json, HashMap<String, String> headers);

    protected abstract void onFailure(Throwable throwable, String errMsg);

    void deliver(Runnable runnable) {
        if (async) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
