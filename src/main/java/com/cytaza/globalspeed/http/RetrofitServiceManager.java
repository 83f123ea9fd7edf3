/*
 * Builds a single OkHttpClient and Retrofit pair for the lazily created singleton, and exposes
 * create to turn an API interface into a proxy backed by them. Each request passes
 * TokenHeaderInterceptor, then the body logger, then, on the network, NetInterceptor; bodies are
 * converted with Gson and calls are returned as RxJava 3 Observables.
 */
package com.cytaza.globalspeed.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit网络请求配置
 */
public class RetrofitServiceManager {

    private static final String DEBUG_PATH = "http://203.0.113.10:8694/service-api/";
    private static final String BASE_URL = "https://api.example/service-api/";
    private static final int DEFAULT_CONNECT_TIME = 10;
    private static final int DEFAULT_READ_TIME = 10;
    private static final int DEFAULT_WRITE_TIME = 30;
    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;

    /**
     * 创建OkHttpClient
     */
    private RetrofitServiceManager() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // 日志中隐藏token
        loggingInterceptor.redactHeader("token");
        // Application interceptors run in the order added, so the logger sees the headers
        // TokenHeaderInterceptor adds, which is why the token must be redacted; NetInterceptor
        // runs after both, and only when a network request is made. Connect and read time out
        // after 10 seconds, write after 30.
        okHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS)
                .addInterceptor(new TokenHeaderInterceptor())
                .addNetworkInterceptor(new NetInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * 单例主类renturn 内部类
     * 保证在调用RetrofitServiceManager.getInstace()是内部类才加载
     */
    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 单例设计模式内部类
     */
    private static class SingletonHolder {
        /**
         * Built when getInstance first touches SingletonHolder; JVM class initialisation makes
         * this thread-safe without locks, and if the constructor throws, later calls fail too.
         */
        private static final RetrofitServiceManager INSTANCE
                = new RetrofitServiceManager();
    }

    /**
     * Each call returns a new proxy, but every proxy uses the same client, converters and base
     * URL.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 拿到baseurl
     */
    private String getBaseUrl() {
        // Setting the JVM system property api.base.url overrides BASE_URL; Retrofit rejects a base
        // URL that does not end in a slash, and the value is read only once because the
        // constructor runs once.
        return System.getProperty("api.base.url", BASE_URL);
    }
}
