/*
 * Stand-in for the Baidu SDK's HTTP client (not served by any registry): a small working client
 * that sends GET and POST requests with HttpURLConnection off the main thread.
 */
package com.baidu.net.http;

public class RequestBody {
    final String contentType;
    final byte[] content;

    public RequestBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }
}
