/*
 * Singleton around PayTask. aliPayV2 stores the listener, runs the blocking payV2 call on a new
 * thread, and posts the mapped result to a main-looper handler.
 */
package com.cytaza.paylib.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs Alipay's payment off the main thread and reports the result on the main thread: code 0
 * paid, -1 not paid.
 */
public class AlipayUtils {

    public interface OnPayListener {
        void onPayResult(String message, int code);
    }

    private static final AlipayUtils INSTANCE = new AlipayUtils();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPayListener mListener;

    public static AlipayUtils getInstance() {
        return INSTANCE;
    }

    public void setOnPayListener(OnPayListener listener) {
        mListener = listener;
    }

    public void aliPayV2(Activity activity, String orderInfo, OnPayListener listener) {
        mListener = listener;
        new Thread(() -> {
            // payV2 blocks until the user leaves the pay screen, hence the worker thread; true
            // asks the SDK to show its loading UI.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Only a resultStatus of 9000 maps to 0; any other status, or none at all, maps to -1.
            boolean paid = "9000".equals(result.get("resultStatus"));
            mHandler.post(() -> {
                // The field is read when the result arrives, so a listener set later, by
                // setOnPayListener or by a newer payment, receives it.
                if (mListener != null) {
                    mListener.onPayResult(result.get("memo"), paid ? 0 : -1);
                }
            });
        }).start();
    }
}
