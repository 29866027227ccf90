// Billing stand-in for the Alipay SDK's payment call (not served by any registry, and no payment
// service is rebuilt here): every order answers unpaid, result status 6001.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class PayTask {
    /** Alipay's result status of an order that was not paid. */
    public static final String NOT_PAID = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", NOT_PAID);
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
