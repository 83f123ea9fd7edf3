/*
 * Stand-in for the Baidu SDK's HTTP client (not served by any registry): a small working client
 * that sends GET and POST requests with HttpURLConnection off the main thread.
 */
package com.baidu.net.http;

import java.util.concurrent.Future;

public class RequestHandle {
    private final Future<?> future;

    RequestHandle(Future<?> future) {
        this.future = future;
    }
}
