/*
 * Sends HTTP requests through HttpClient and reports each outcome to a ResultCallback. The get and
 * post convenience methods all end in doGet or doPost. Those two call onStart, check for a context
 * and a network, build an HttpRequest and give the client a handler that repeats the call once
 * while retryEnabled is set. sendRequestWithHeaders sends a prebuilt body with a handler that does
 * not retry. Client failures reach notifyFailure, which chooses the error code, while checkNetwork
 * reports its own codes directly.
 */
package com.baidu.oauth.sdkbqt.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.net.http.HttpClient;
import com.baidu.net.http.HttpRequest;
import com.baidu.net.http.RequestBody;
import com.baidu.net.http.RequestHandle;
import com.baidu.net.http.RequestParams;
import com.baidu.oauth.sdkbqt.auth.BdOauthSdk;
import com.baidu.oauth.sdkbqt.core.NetworkUtil;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

public class RequestManager {
    // a failed get/post is retried once while this is set
    boolean retryEnabled = true;
    private HttpClient client = HttpClient.getInstance();
    /**
     * Read once at construction, so a manager built while the auth info has no context keeps null
     * and fails every request in checkNetwork with -206.
     */
    private Context context = BdOauthSdk.getAuthInfo().getContext();

    public void get(String url, ResultCallback callback) {
        this.getWithCookies(url, null, null, null, callback);
    }

    public void getWithParams(String url, RequestData data, ResultCallback callback) {
        this.getWithCookies(url, data, null, null, callback);
    }

    public void getWithCookies(String url, RequestData data, List<HttpCookie> cookies, String cookiePolicy, ResultCallback callback) {
        this.doGet(url, data, null, cookies, cookiePolicy, 0, callback);
    }

    public RequestHandle sendRequest(String url, RequestBody data, RequestParams requestType, List<HttpCookie> cookies, String cookiePolicy,
            int readTimeout, ResultCallback callback) {
        return this.sendRequestWithHeaders(url, data, requestType, null, cookies, cookiePolicy, readTimeout, callback);
    }

    public RequestHandle sendRequestWithHeaders(String url, RequestBody data, RequestParams requestType, HashMap<String, String> headers,
            List<HttpCookie> cookies, String cookiePolicy, int readTimeout, ResultCallback callback) {
        // The start notice is posted to run later on the main thread, but checkNetwork reports
        // right away on the caller's thread. A network failure can therefore reach the callback
        // before the posted StartRunnable has run, and a null return means nothing was sent.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new StartRunnable(this, callback));
        if (!this.checkNetwork(callback)) {
            return null;
        }
        return this.client.get(this.context, this.buildRequest(url, data, requestType, headers, cookies, cookiePolicy, readTimeout), new
                SimpleResponseHandler(this, Looper.getMainLooper(), callback.isAsync(), callback));
    }

    private HttpRequest buildRequest(String url, RequestBody data, RequestParams requestType, HashMap<String, String> headers,
            List<HttpCookie> cookies, String cookiePolicy, int readTimeout) {
        HttpRequest request = this.buildBaseRequest(url, requestType, headers, cookies, cookiePolicy, readTimeout);
        request.body = data;
        return request;
    }

    private HttpRequest buildBaseRequest(String url, RequestParams requestType, HashMap<String, String> headers, List<HttpCookie> cookies,
            String cookiePolicy, int readTimeout) {
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.params = requestType;
        request.headers = headers;
        request.cookies = cookies;
        request.cookiePolicy = cookiePolicy;
        request.readTimeout = readTimeout;
        return request;
    }

    public void doGet(String url, RequestData data, HashMap<String, String> headers, List<HttpCookie> cookies, String cookiePolicy, int readTimeout,
                      ResultCallback callback) {
        // onStart runs first on the caller's thread, and again on a retry because RetryGetHandler
        // calls doGet once more, so a request that fails and is retried reports onStart twice.
        callback.onStart();
        if (!this.checkNetwork(callback)) {
            return;
        }
        // The handler keeps every argument so a failed attempt can reissue doGet with identical
        // inputs; callback.isAsync() sets its delivery mode on the main looper.
        this.client.get(this.context, this.buildParamsRequest(url, data, headers, cookies, cookiePolicy, readTimeout), new RetryGetHandler
                (this, Looper.getMainLooper(), callback.isAsync(), callback, url, data, headers, cookies, cookiePolicy, readTimeout));
    }

    public void postWithParams(String url, RequestData data, ResultCallback callback) {
        this.postWithCookies(url, data, null, null, callback);
    }

    public void postWithCookies(String url, RequestData data, List<HttpCookie> cookies, String cookiePolicy, ResultCallback callback) {
        this.doPost(url, data, null, cookies, cookiePolicy, 0, callback);
    }

    public void doPost(String url, RequestData data, HashMap<String, String> headers, List<HttpCookie> cookies, String cookiePolicy, int
            readTimeout, ResultCallback callback) {
        callback.onStart();
        if (!this.checkNetwork(callback)) {
            return;
        }
        // Unlike the GET path, RetryPostHandler retries on any failure, with no exception for a
        // 304 response.
        this.client.post(this.context, this.buildParamsRequest(url, data, headers, cookies, cookiePolicy, readTimeout), new RetryPostHandler(this,
                Looper.getMainLooper(), callback.isAsync(), callback, url, data, headers, cookies, cookiePolicy, readTimeout));
    }

    // SSL peer verification failures are reported as -203, all other failures as -201
    void notifyFailure(ResultCallback callback, Throwable error, String errorMessage) {
        boolean isSSLErr;
        int errCode;
        // Matching by simple class name means any class called SSLPeerUnverifiedException gives
        // -203, whatever its package, and a null error gives -201. An HttpException for a 500
        // response also gives -201. The same -203 is what checkNetwork uses when there is no
        // network.
        if (error != null && "SSLPeerUnverifiedException".equals(error.getClass().getSimpleName())) {
            isSSLErr = true;
        } else {
            isSSLErr = false;
        }
        if (isSSLErr) {
            errCode = -203;
        } else {
            errCode = -201;
        }
        callback.onFailure(error, errCode, errorMessage);
    }

    private boolean checkNetwork(ResultCallback callback) {
        // Each failure path calls onFailure and then onFinish itself, so callers only need to
        // return. A null context gives -206, and a context with no available network gives -203.
        if (this.context == null) {
            callback.onFailure(null, -206, "SDK\u672a\u521d\u59cb\u5316");
            callback.onFinish();
            return false;
        } else if (NetworkUtil.isNetworkAvailable(this.context)) {
            return true;
        } else {
            callback.onFailure(null, -203, "\u7f51\u7edc\u5f02\u5e38");
            callback.onFinish();
            return false;
        }
    }

    private HttpRequest buildParamsRequest(String url, RequestData data, HashMap<String, String> headers, List<HttpCookie> cookies,
            String cookiePolicy, int readTimeout) {
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.params = data;
        request.headers = headers;
        request.cookies = cookies;
        request.cookiePolicy = cookiePolicy;
        request.readTimeout = readTimeout;
        return request;
    }
}
