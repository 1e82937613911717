package com.lantebex.mylibrary;

import android.content.Context;

/**
 * A question dialog over a dimmed screen: a title with the buttons "取消" and "确定". The sure
 * button calls sureClickListener, which closes the dialog itself when it wants to; the cancel
 * button closes the dialog and calls cancelClickListener. A tap on the backdrop or Back closes
 * it without a call.
 */
public class PopupTwoUtils extends ConfirmPopup {

    /**
     * Receives the button clicks.
     */
    public interface ContentTClickListener {
        void sureClickListener(PopupTwoUtils popupTwoUtils);

        void cancelClickListener();
    }

    private final ContentTClickListener mListener;

    public PopupTwoUtils(Context context, ContentTClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    void onSure() {
        if (mListener != null) {
            mListener.sureClickListener(this);
        }
    }

    @Override
    void onCancel() {
        if (mListener != null) {
            mListener.cancelClickListener();
        }
    }

    /**
     * Sets the title text, its colour resource (0 = default) and whether it is bold.
     */
    public PopupTwoUtils setTitle(String title, int colorRes, boolean bold) {
        mLayout.styleTitle(title, colorRes, bold);
        return this;
    }
}
