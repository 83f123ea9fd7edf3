/*
 * Passes the response of a sendRequestWithHeaders call to its ResultCallback on the main looper,
 * with no retry; failures go straight to RequestManager.notifyFailure.
 */
package com.baidu.oauth.sdkbqt.request;

import android.os.Looper;

import com.baidu.net.http.HttpResponseHandler;

import java.util.HashMap;

class SimpleResponseHandler extends HttpResponseHandler {
    final RequestManager outer;
    final ResultCallback callback;

    SimpleResponseHandler(RequestManager outer, Looper looper, boolean async, ResultCallback callback) {
        super(looper, async);
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onFinish() {
        this.callback.onFinish();
    }

    @Override
    protected void onSuccess(int statusCode, String json, HashMap<String, String> headers) {
        // An exception thrown by the callback's own onSuccess becomes a failure with the response
        // text as its message, so one response can produce onSuccess followed by onFailure.
        try {
            this.callback.onSuccess(statusCode, json, headers);
        } catch (Throwable throwable) {
            this.onFailure(throwable, json);
        }
    }

    @Override
    protected void onFailure(Throwable throwable, String errMsg) {
        this.outer.notifyFailure(this.callback, throwable, errMsg);
    }
}
