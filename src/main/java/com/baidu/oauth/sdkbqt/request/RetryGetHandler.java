/*
 * Receives the outcome of a GET sent by RequestManager.doGet and passes success and finish on to
 * the ResultCallback. On failure it sends the same GET once more through doGet while the manager's
 * retryEnabled flag is set, clearing the flag first. The second failure is then reported through
 * notifyFailure.
 */
package com.baidu.oauth.sdkbqt.request;

import android.os.Looper;

import com.baidu.net.http.HttpException;
import com.baidu.net.http.HttpResponseHandler;

import java.util.HashMap;
import java.util.List;

class RetryGetHandler extends HttpResponseHandler {
    final RequestManager outer;
    final ResultCallback callback;
    final String url;
    final RequestData params;
    final HashMap headers;
    final List cookies;
    /**
     * Holds the cookie policy string, which is passed back to doGet in that position.
     */
    final String tag;
    final int timeout;

    RetryGetHandler(RequestManager outer, Looper looper, boolean async, ResultCallback callback, String url, RequestData params, HashMap headers,
                    List cookies, String tag, int timeout) {
        super(looper, async);
        this.outer = outer;
        this.callback = callback;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.cookies = cookies;
        this.tag = tag;
        this.timeout = timeout;
    }

    /**
     * Left empty because doGet has already called callback.onStart before each attempt.
     */
    @Override
    protected void onStart() {
    }

    @Override
    protected void onFinish() {
        this.callback.onFinish();
    }

    @Override
    protected void onSuccess(int statusCode, String json, HashMap<String, String> headers) {
        this.callback.onSuccess(statusCode, json, headers);
    }

    @Override
    protected void onFailure(Throwable throwable, String errMsg) {
        // a 304 response is not retried
        if (throwable instanceof HttpException && ((HttpException) throwable).statusCode == 304) {
            // The flag lives on RequestManager, so clearing it also stops retries for later
            // requests on the same manager. Example: a 304 on the first attempt skips the retry
            // and reaches notifyFailure, which reports -201.
            this.outer.retryEnabled = false;
        }
        if (this.outer.retryEnabled) {
            this.outer.retryEnabled = false;
            this.outer.doGet(this.url, this.params, this.headers, this.cookies, this.tag, this.timeout, this.callback);
            return;
        }
        this.outer.notifyFailure(this.callback, throwable, errMsg);
    }
}
