/*
 * Stand-in for the Baidu SDK's HTTP client (not served by any registry): a small working client
 * that sends GET and POST requests with HttpURLConnection off the main thread.
 */
package com.baidu.net.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public RequestHandle get(Context context, HttpRequest request, HttpResponseHandler handler) {
        return new RequestHandle(executor.submit(() -> send("GET", request, handler)));
    }

    public RequestHandle post(Context context, HttpRequest request, HttpResponseHandler handler) {
        return new RequestHandle(executor.submit(() -> send("POST", request, handler)));
    }

    private void send(String method, HttpRequest request, HttpResponseHandler handler) {
        handler.deliver(handler::onStart);
        try {
            String query = request.params == null ? "" : request.params.encode();
            String url = request.url;
            if ("GET".equals(method) && !query.isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (request.readTimeout > 0) {
                connection.setReadTimeout(request.readTimeout);
            }
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.cookies != null && !request.cookies.isEmpty()) {
                StringBuilder cookie = new StringBuilder();
                for (HttpCookie c : request.cookies) {
                    cookie.append(cookie.length() > 0 ? "; " : "").append(c.getName()).append('=').append(c.getValue());
                }
                connection.setRequestProperty("Cookie", cookie.toString());
            }
            if ("POST".equals(method)) {
                byte[] content = request.body != null ? request.body.content : query.getBytes(StandardCharsets.UTF_8);
                connection.setRequestProperty("Content-Type", request.body != null ? request.body.contentType
                        : "application/x-www-form-urlencoded");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(content);
                }
            }
            int status = connection.getResponseCode();
            String body = read(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
            HashMap<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            connection.disconnect();
            if (status >= 300) {
                handler.deliver(() -> handler.onFailure(new HttpException(status, "HTTP " + status), body));
            } else {
                handler.deliver(() -> handler.onSuccess(status, body, headers));
            }
        } catch (IOException e) {
            handler.deliver(() -> handler.onFailure(e, e.getMessage()));
        }
        handler.deliver(handler::onFinish);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
