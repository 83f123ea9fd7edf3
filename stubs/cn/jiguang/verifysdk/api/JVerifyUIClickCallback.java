/*
 * Stand-in for the JVerification one-key login SDK (not served by any registry). One-key login is
 * never available on this device: init never succeeds, checkVerifyEnable is false and loginAuth
 * answers a failure code, so the app falls through to its SMS login screen.
 */
package cn.jiguang.verifysdk.api;

public interface JVerifyUIClickCallback {
    void onClicked(android.content.Context context, android.view.View view);
}
