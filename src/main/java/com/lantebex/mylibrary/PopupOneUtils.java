package com.lantebex.mylibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A confirm dialog over a dimmed screen: a title and two buttons. The sure button calls
 * sureClickListener, which closes the dialog itself when it wants to; the cancel button closes
 * the dialog and calls cancelClickListener. A tap on the backdrop or Back closes it without a
 * call. The setters return this so they chain before showCenter.
 */
public class PopupOneUtils extends PopupWindow {

    /**
     * Receives the button clicks.
     */
    public interface ContentClickListener {
        void sureClickListener(PopupOneUtils popupOneUtils);

        void cancelClickListener();
    }

    private final ConfirmLayout mLayout;

    public PopupOneUtils(Context context, final ContentClickListener listener) {
        super(context);
        mLayout = new ConfirmLayout(context);
        setContentView(mLayout.root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLayout.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLayout.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sureClickListener(PopupOneUtils.this);
                }
            }
        });
        mLayout.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.cancelClickListener();
                }
            }
        });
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

    /**
     * Shows the dialog over the whole activity window.
     */
    public void showCenter(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
