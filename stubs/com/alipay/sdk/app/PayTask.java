// Stand-in for the Alipay payment SDK (not served by any registry): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment. No Alipay app or service is reachable here, so a payment never goes through:
 * payV2 answers as when the user backs out of the cashier (resultStatus "6001", unpaid), and web
 * pay pages are not intercepted. Only a test can make the next payV2 answer something else, with
 * {@link #setNextResultForTest(Map)}.
 */
public class PayTask {

    private static Map<String, String> nextResultForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the order. Answers the keys of the real SDK: resultStatus, result, memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (nextResultForTest != null) {
                Map<String, String> result = nextResultForTest;
                nextResultForTest = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    /** Alipay's web-pay interception: never takes the url over. */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }

    /** For tests only: the answer (keys resultStatus, result, memo) the next payV2 call gives, once. */
    public static void setNextResultForTest(Map<String, String> result) {
        synchronized (PayTask.class) {
            nextResultForTest = result == null ? null : new HashMap<>(result);
        }
    }
}
