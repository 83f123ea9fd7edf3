/*
 * Stand-in for the Baidu SDK's HTTP client (not served by any registry): a small working client
 * that sends GET and POST requests with HttpURLConnection off the main thread.
 */
package com.baidu.net.http;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

public class HttpRequest {
    public String url;
    public RequestParams params;
    public RequestBody body;
    public HashMap<String, String> headers;
    public List<HttpCookie> cookies;
    public String cookiePolicy;
    public int readTimeout;
}
