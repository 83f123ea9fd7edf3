/*
 * Stand-in for Alipay's payment client (its billing service can't be had here). Every payment
 * answers unpaid, as if the user cancelled. Only a test's own call to answerPaidForTest makes it
 * answer paid, after handing the order to the test's billing (which tells the app's server).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class PayTask {
    private static volatile Consumer<String> billing;

    public PayTask(Activity activity) {
    }

    /** For tests only: later payments are handed to this billing and answer paid; null: unpaid. */
    public static void answerPaidForTest(Consumer<String> testBilling) {
        billing = testBilling;
    }

    /**
     * Returns at once without a pay page, while Alipay's payV2 shows its checkout and blocks until
     * the user leaves it.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Consumer<String> paidBy = billing;
        boolean answerPaid = paidBy != null;
        if (answerPaid) {
            paidBy.accept(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("memo", answerPaid ? "支付成功" : "用户取消");
        result.put("result", answerPaid ? orderInfo : "");
        return result;
    }
}
