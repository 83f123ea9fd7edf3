/*
 * Stand-in for the JVerification one-key login SDK (not served by any registry). One-key login is
 * never available on this device: init never succeeds, checkVerifyEnable is false and loginAuth
 * answers a failure code, so the app falls through to its SMS login screen.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** Failure code for a login the device can't do: no carrier one-key login here. */
    public static final int CODE_UNAVAILABLE = 2016;

    public static void setLocationEanable(Context context, boolean enable) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /**
     * Calls the listener at once on the caller's thread, while JVerification answers preLogin
     * later, after its carrier network check.
     */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_UNAVAILABLE, "one-key login unavailable", "");
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_UNAVAILABLE, "", "", "one-key login unavailable");
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        callback.onResult(0, "no login page is shown");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }
}
