package com.lantebex.silvertesco.utils;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment: the SDK's PayTask on a background thread, then back on the main
 * thread the callback on success (resultStatus "9000") or a "支付失败" toast otherwise.
 */
public class AlipayUtils {

    /** Called on the main thread once Alipay reports the payment as paid. */
    public interface PaySuccessListener {
        void onPaySuccess();
    }

    private static final String RESULT_PAID = "9000";

    private final Activity mActivity;
    private final PaySuccessListener mListener;

    public AlipayUtils(Activity activity, PaySuccessListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /**
     * @param orderInfo   the signed order string from the server (aliPay body)
     * @param packageName the caller's package name (kept for the call shape; unused)
     */
    public void alipay(final String orderInfo, String packageName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resultStatus = null;
                try {
                    Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                    resultStatus = result == null ? null : result.get("resultStatus");
                } catch (RuntimeException e) {
                    // Treated as not paid.
                }
                final String status = resultStatus;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (RESULT_PAID.equals(status)) {
                            if (mListener != null) {
                                mListener.onPaySuccess();
                            }
                        } else {
                            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, "alipay").start();
    }
}
