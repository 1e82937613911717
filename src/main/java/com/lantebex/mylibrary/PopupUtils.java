package com.lantebex.mylibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A full-width popup that shows one layout, at the bottom of the screen or in its centre.
 * Callers reach the layout's views with getItemView. It takes focus (so its EditTexts can type
 * and Back closes it) and closes on a touch outside.
 */
public class PopupUtils extends PopupWindow {

    private final View mView;

    public PopupUtils(Context context, int layoutRes) {
        super(context);
        mView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Shows the popup along the bottom edge of the activity's window.
     */
    public void showBottom(Activity activity) {
        show(activity, Gravity.BOTTOM);
    }

    /**
     * Shows the popup in the middle of the activity's window.
     */
    public void showCenter(Activity activity) {
        show(activity, Gravity.CENTER);
    }

    private void show(Activity activity, int gravity) {
        // A finished activity has no window to attach to.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    /**
     * Finds a view of the layout by id, typed as the caller's variable (null when absent).
     */
    public <T extends View> T getItemView(int id) {
        return mView.findViewById(id);
    }
}
