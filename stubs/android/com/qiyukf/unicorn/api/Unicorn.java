// Stand-in for com.qiyukf.unicorn.api.Unicorn (Qiyu customer-service SDK; not served): keeps the
// visitor's user info in memory and opens the stand-in service screen (ServiceActivity).
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Customer-service entry points.
 */
public final class Unicorn {

    static volatile YSFUserInfo sUserInfo;

    private Unicorn() {
    }

    /** Stores the user info; the callback gets onSuccess(null) on the main looper. Returns true. */
    public static boolean setUserInfo(YSFUserInfo userInfo, final RequestCallback<Void> callback) {
        sUserInfo = userInfo;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                }
            });
        }
        return true;
    }

    /** Opens the service screen with this title for the stored user. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceActivity.class);
        intent.putExtra(ServiceActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
