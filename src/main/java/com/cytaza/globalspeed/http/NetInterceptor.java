/*
 * Pass-through OkHttp interceptor: it proceeds with the request as given and returns the response
 * unchanged, adding nothing.
 */
package com.cytaza.globalspeed.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor: hands each network attempt on unchanged.
 */
public class NetInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
