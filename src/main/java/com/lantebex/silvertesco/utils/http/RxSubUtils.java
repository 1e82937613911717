/*
 * A Reactive Streams subscriber base that asks for every item at once, can show a ProgressDialog
 * from subscription until the stream errors or completes, hands each item to _onNext and turns
 * each failure into a message and a code for _onError. The dialog and the subscription are shared
 * state: cancelling the dialog cancels the subscription, and each dismissal clears mDialog so the
 * next showDialog builds a fresh one. All dialog work goes through runOnMain, so a subscriber may
 * be driven from any thread.
 */
package com.lantebex.silvertesco.utils.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Subscriber for API requests (after RxUtils.handleResult()): optionally shows a loading dialog
 * while the request runs, hands data to _onNext and failures to _onError. A server failure
 * passes its msg and code; any other failure (network, parsing) passes "网络错误" and -1.
 */
public abstract class RxSubUtils<T> implements Subscriber<T> {

    private static final String DEFAULT_LOADING_TEXT = "加载中...";

    private final Context mContext;
    private final boolean mShowDialog;
    private final String mLoadingText;
    private ProgressDialog mDialog;
    /**
     * Set in onSubscribe and read by the dialog's cancel listener; it stays null until
     * subscription.
     */
    private Subscription mSubscription;

    /** Shows the default loading dialog. */
    public RxSubUtils(Context context) {
        this(context, true, DEFAULT_LOADING_TEXT);
    }

    public RxSubUtils(Context context, boolean showDialog) {
        this(context, showDialog, DEFAULT_LOADING_TEXT);
    }

    /** Shows a loading dialog with the given text. */
    public RxSubUtils(Context context, String loadingText) {
        this(context, true, loadingText);
    }

    private RxSubUtils(Context context, boolean showDialog, String loadingText) {
        mContext = context;
        mShowDialog = showDialog;
        mLoadingText = loadingText;
    }

    protected abstract void _onNext(T t);

    /** Default: toasts the message. */
    protected void _onError(String msg, int code) {
        // With a null context the default handler does nothing, so failures pass silently.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        mSubscription = s;
        if (mShowDialog) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });
        }
        // Unbounded demand, so upstream never waits for another request; the dialog may still
        // appear after this call when it was posted from a background thread.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        // Items do not close the dialog; it stays up until onComplete or onError.
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // The dialog goes first, so whatever _onError shows is not under it; failures other than
        // ApiException lose their own message.
        dismissDialog();
        if (e instanceof RxUtils.ApiException) {
            _onError(e.getMessage(), ((RxUtils.ApiException) e).getCode());
        } else {
            _onError("网络错误", -1);
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    private void showDialog() {
        // A dialog needs a live activity window, so an application context or a closing screen
        // gets no dialog, and the request runs without one.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()
                || ((Activity) mContext).isDestroyed()) {
            return;
        }
        // An existing dialog is reused, keeping its listener and text.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mLoadingText);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Back cancels the request as well.
                    if (mSubscription != null) {
                        mSubscription.cancel();
                    }
                }
            });
        }
        mDialog.show();
    }

    private void dismissDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && mDialog.isShowing()) {
                    try {
                        mDialog.dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // The window is already gone with its activity.
                    }
                }
                // Cleared even when not showing, so a later show never reuses a dismissed dialog.
                mDialog = null;
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once; from any other thread it is posted and runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
