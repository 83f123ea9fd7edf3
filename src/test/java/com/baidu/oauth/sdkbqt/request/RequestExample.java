/*
 * Manual Robolectric run against a live server, named by the url system property. One shared
 * callback prints each result and counts successes and failures. The test then pumps the main
 * looper in small steps until two results have arrived or the loop runs out, and it asserts
 * nothing.
 */
package com.baidu.oauth.sdkbqt.request;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.oauth.sdkbqt.auth.BdOauthSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Example of the request package, run under Robolectric when named:
 * mvn -B test -Dtest=RequestExample -Durl=http://127.0.0.1:8080/service-api/api/temp/getConfig
 * It sends a GET and a POST to the given URL and prints what comes back, waiting for both results
 * (a retried request finishes its failed attempts first).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestExample {

    @Test
    public void getAndPost() throws InterruptedException {
        BdOauthSdk.init(RuntimeEnvironment.getApplication());
        String url = System.getProperty("url");
        // Atomic, because results may be delivered on a thread other than the test thread.
        AtomicInteger finished = new AtomicInteger();
        ResultCallback print = new ResultCallback() {
            @Override
            public void onStart() {
                System.out.println("start");
            }

            // onFinish is not counted; a request counts as done only on success or failure.
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, String json, HashMap<String, String> headers) {
                System.out.println("success " + statusCode + ": " + json);
                finished.incrementAndGet();
            }

            @Override
            public void onFailure(Throwable throwable, int errCode, String msg) {
                System.out.println("failure " + errCode + ": " + msg);
                finished.incrementAndGet();
            }

            @Override
            public boolean isAsync() {
                return true;
            }
        };
        RequestData data = new RequestData();
        data.put("example", "1");
        // Each request gets its own manager, but both share the same data and callback.
        new RequestManager().getWithParams(url, data, print);
        new RequestManager().postWithParams(url, data, print);
        // Each pass runs main-looper tasks due in the next 50 ms of Robolectric time, then sleeps
        // 50 ms of real time so network threads can progress. 200 passes cap the sleeping at about
        // 10 s, after which the loop ends without failing.
        for (int i = 0; i < 200 && finished.get() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
