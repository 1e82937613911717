package com.lantebex.mylibrary;

import android.content.Context;

/**
 * A confirm dialog over a dimmed screen: a title and two buttons. The sure button calls
 * sureClickListener, which closes the dialog itself when it wants to; the cancel button closes
 * the dialog and calls cancelClickListener. A tap on the backdrop or Back closes it without a
 * call. The setters return this so they chain before showCenter.
 */
public class PopupOneUtils extends ConfirmPopup {

    /**
     * Receives the button clicks.
     */
    public interface ContentClickListener {
        void sureClickListener(PopupOneUtils popupOneUtils);

        void cancelClickListener();
    }

    private final ContentClickListener mListener;

    public PopupOneUtils(Context context, ContentClickListener listener) {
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
    public PopupOneUtils setTitleAndColor(String title, int colorRes, boolean bold) {
        mLayout.styleTitle(title, colorRes, bold);
        return this;
    }

    /**
     * Sets the sure button's text, colour resource (0 = default blue) and size in sp (0 = 16).
     */
    public PopupOneUtils setSureTextAndColor(String text, int colorRes, int textSizeSp) {
        mLayout.style(mLayout.sure, text, colorRes, textSizeSp);
        return this;
    }

    /**
     * Sets the cancel button's text, colour resource (0 = default grey) and size in sp (0 = 16).
     */
    public PopupOneUtils setCancelTextAndColor(String text, int colorRes, int textSizeSp) {
        mLayout.style(mLayout.cancel, text, colorRes, textSizeSp);
        return this;
    }
}
