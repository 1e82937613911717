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
 * What the confirm dialogs (PopupOneUtils, PopupTwoUtils) share: the ConfirmLayout over the whole
 * window, a sure button that calls onSure() and leaves closing to it, a cancel button that closes
 * the dialog and then calls onCancel(), and a backdrop tap or Back that only closes it.
 */
abstract class ConfirmPopup extends PopupWindow {

    final ConfirmLayout mLayout;

    ConfirmPopup(Context context) {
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
                onSure();
            }
        });
        mLayout.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancel();
            }
        });
    }

    abstract void onSure();

    abstract void onCancel();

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
