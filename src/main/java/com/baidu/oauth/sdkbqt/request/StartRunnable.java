/*
 * Wraps a callback's onStart call in a Runnable, so the start notice runs on whichever thread the
 * Runnable is posted to.
 */
package com.baidu.oauth.sdkbqt.request;

/**
 * Tells the callback that its request started, when posted to the main looper.
 */
class StartRunnable implements Runnable {
    private final RequestManager manager;
    private final ResultCallback callback;

    StartRunnable(RequestManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStart();
    }
}
