/*
 * Adds fixed app and device headers to every outgoing request, plus a token header when a saved
 * login holds a non-empty token, then passes the rebuilt request down the chain.
 */
package com.cytaza.globalspeed.http;

import android.os.Build;

import com.cytaza.globalspeed.MyApplication;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.util.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        builder.addHeader("appVersion", "3.3.1");//app版本
        builder.addHeader("modelType", "1");
        builder.addHeader("deviceModel", Build.BRAND + " " + Build.MODEL);//安卓手机品牌加型号
        builder.addHeader("systemVersion", Build.VERSION.RELEASE);//安卓手机系统版本
        builder.addHeader("Content-Type", "application/json");
        // Reads the stored login on every request, so a login or logout takes effect from the next
        // call; getToken() must not return null, since isEmpty is called on it.
        LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(MyApplication.getApplication().getApplicationContext(), "login");
        if (loginEntity != null && loginEntity.getTokenEntity() != null && !loginEntity.getTokenEntity().getToken().isEmpty()) {
            builder.addHeader("token", loginEntity.getTokenEntity().getToken());
        }
        builder.addHeader("packageSource", "1");
        return chain.proceed(builder.build());
    }
}
