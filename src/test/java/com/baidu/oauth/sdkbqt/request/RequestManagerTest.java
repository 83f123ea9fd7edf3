/*
 * Robolectric tests of RequestManager's retry behaviour against an in-process HTTP server on a
 * free local port. The server answers odd-numbered requests with 500 and even-numbered ones with
 * 200, echoing the raw query and the body. The request count and the echoed text therefore show
 * how many attempts were made and what was sent. Callbacks append events in order, and the
 * assertions read them.
 */
package com.baidu.oauth.sdkbqt.request;

import static org.junit.Assert.assertEquals;

import com.baidu.oauth.sdkbqt.auth.BdOauthSdk;
import com.cytaza.globalspeed.Backend;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    static {
        // Runs once, when the class loads, before any test or setUp.
        Backend.use();
    }

    private HttpServer server;
    /**
     * JUnit 4 builds a fresh instance for each test, so this counter starts at 0 in every test.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS pick a free port; url() reads back the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Fails the first request of each path, then answers with the request's query and body.
        server.createContext("/", exchange -> {
            // A single counter for every path, so failures alternate across all requests, not per
            // path.
            int n = requests.incrementAndGet();
            // getRawQuery is null for a request without a query string and shows up as the text
            // null, as the POST test expects.
            String answer = exchange.getRequestURI().getRawQuery() + "|" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // Odd n gets 500 and even n gets 200, so attempts 1 and 3 fail and attempt 2 succeeds.
            exchange.sendResponseHeaders(n % 2 == 1 ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        BdOauthSdk.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
    }

    private ResultCallback callback() {
        return new ResultCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onSuccess(int statusCode, String json, HashMap<String, String> headers) {
                events.add("success " + statusCode + " " + json);
            }

            @Override
            public void onFailure(Throwable throwable, int errCode, String msg) {
                events.add("failure " + errCode);
            }

            @Override
            public boolean isAsync() {
                return true;
            }
        };
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/oauth";
    }

    @Test
    public void failedGetIsRetriedOnceAndThenSucceeds() {
        RequestData data = new RequestData();
        data.put("client_id", "demo");
        new RequestManager().getWithParams(url(), data, callback());
        Backend.waitFor(() -> events.stream().anyMatch(e -> e.startsWith("success")));
        // Exactly two requests: the first got 500, and the single retry got 200.
        assertEquals(2, requests.get());
        // GET parameters travel in the query and the body is empty, so nothing follows the bar.
        assertEquals("success 200 client_id=demo|", events.stream().filter(e -> e.startsWith("success")).findFirst().get());
    }

    @Test
    public void onlyOneRetryPerManager() {
        RequestManager manager = new RequestManager();
        RequestData data = new RequestData();
        data.put("grant", "code");
        manager.postWithParams(url(), data, callback());
        Backend.waitFor(() -> events.stream().anyMatch(e -> e.startsWith("success")));
        // The POST has no query, hence null, and carries its parameters in the body.
        assertEquals("success 200 null|grant=code", events.stream().filter(e -> e.startsWith("success")).findFirst().get());
        // The retry is used up: the next failure is reported at once.
        events.clear();
        manager.postWithParams(url(), data, callback());
        // Request 3 is odd, so it gets 500, and this failure is expected to be reported with code
        // -201.
        Backend.waitFor(() -> events.contains("failure -201"));
        // Three, not four: the second post's failure was not retried.
        assertEquals(3, requests.get());
    }
}
