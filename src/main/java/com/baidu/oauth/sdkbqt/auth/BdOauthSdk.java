/*
 * Keeps one static AuthInfo for callers to read through getAuthInfo. Until init runs it holds an
 * AuthInfo with a null context; init replaces it with one wrapping the application context.
 */
package com.baidu.oauth.sdkbqt.auth;

import android.content.Context;

/**
 * Holds the SDK's auth info, set once by the caller with init.
 */
public class BdOauthSdk {

    public static class AuthInfo {
        private final Context context;

        AuthInfo(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    private static AuthInfo authInfo = new AuthInfo(null);

    public static void init(Context context) {
        authInfo = new AuthInfo(context.getApplicationContext());
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
