/*
 * Stand-in for Alipay's payment client (its billing service can't be had here). Every payment
 * answers unpaid, as if the user cancelled. Only a test's own call to answerPaidForTest makes it
 * answer paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether later payments answer paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("memo", answerPaid ? "支付成功" : "用户取消");
        result.put("result", answerPaid ? orderInfo : "");
        return result;
    }
}
