// Stand-in for com.unionpay.UPPayAssistEx (UnionPay SDK, not served): billing answers "unpaid" —
// startPay does nothing and returns -1.
package com.unionpay;

import android.content.Context;

/**
 * Starts a UnionPay payment; the stand-in starts nothing.
 */
public class UPPayAssistEx {

    private UPPayAssistEx() {
    }

    /** Returns -1: no payment plugin, nothing happens. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
