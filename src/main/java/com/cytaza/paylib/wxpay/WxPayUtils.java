/*
 * Singleton that bridges a WeChat payment. getPayReq copies the order into a PayReq and remembers
 * the listener. WeChat's callback activity later calls onPayResult, which passes the message and
 * code on. Only one listener is held, so a new payment replaces the previous one.
 */
package com.cytaza.paylib.wxpay;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Builds WeChat's PayReq from the server's order and keeps the listener that the pay result
 * reaches: code 0 paid, -1 failed, -2 cancelled.
 */
public class WxPayUtils {

    public interface OnPayListener {
        void onPayResult(String message, int code);
    }

    private static final WxPayUtils INSTANCE = new WxPayUtils();
    /**
     * Not cleared after a result is delivered; it stays until it is replaced.
     */
    private OnPayListener mListener;

    public static WxPayUtils getInstance() {
        return INSTANCE;
    }

    public void setOnPayListener(OnPayListener listener) {
        mListener = listener;
    }

    /** Hands WeChat's pay result to the waiting listener, if a payment is waiting for one. */
    public void onPayResult(String message, int code) {
        if (mListener != null) {
            mListener.onPayResult(message, code);
        }
    }

    public PayReq getPayReq(WxPayEntity entity, OnPayListener listener) {
        // Stored here because the result arrives later through a different activity. Call this
        // before the request is sent, or the result will find no listener.
        mListener = listener;
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageValue();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        return req;
    }
}
