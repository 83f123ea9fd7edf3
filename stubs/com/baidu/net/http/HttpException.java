/*
 * Stand-in for the Baidu SDK's HTTP client (not served by any registry): a small working client
 * that sends GET and POST requests with HttpURLConnection off the main thread.
 */
package com.baidu.net.http;

public class HttpException extends Exception {
    public final int statusCode;

    public HttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
