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
 * A question dialog over a dimmed screen: a title with the buttons "取消" and "确定". The sure
 * button calls sureClickListener, which closes the dialog itself when it wants to; the cancel
 * button closes the dialog and calls cancelClickListener. A tap on the backdrop or Back closes
 * it without a call.
 */
public class PopupTwoUtils extends PopupWindow {

    /**
     * Receives the button clicks.
     */
    public interface ContentTClickListener {
        void sureClickListener(PopupTwoUtils popupTwoUtils);

        void cancelClickListener();
    }

    private final ConfirmLayout mLayout;

    public PopupTwoUtils(Context context, final ContentTClickListener listener) {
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
                    listener.sureClickListener(PopupTwoUtils.this);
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
    public PopupTwoUtils setTitle(String title, int colorRes, boolean bold) {
        mLayout.styleTitle(title, colorRes, bold);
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
