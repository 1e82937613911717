// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, not served): billing answers "unpaid" —
// every payment comes back as cancelled by the user (resultStatus 6001), nothing is charged.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order; the stand-in always answers that the user cancelled.
 */
public class PayTask {

    private static final String STATUS = "6001";
    private static final String MEMO = "用户中途取消";

    public PayTask(Activity activity) {
    }

    /** Result map with keys resultStatus ("6001"), memo and result (""). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS);
        result.put("memo", MEMO);
        result.put("result", "");
        return result;
    }

    /** The same answer as {@link #payV2} in the string form "resultStatus={..};memo={..};result={}". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + STATUS + "};memo={" + MEMO + "};result={}";
    }
}
