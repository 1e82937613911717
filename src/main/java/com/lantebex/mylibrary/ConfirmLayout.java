package com.lantebex.mylibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the confirm dialogs (PopupOneUtils, PopupTwoUtils), built in code: a dimmed
 * full-screen backdrop holding a white card with a title and a row of two buttons, cancel on
 * the left and sure on the right. The buttons are plain TextViews reading "取消" and "确定"
 * until the caller changes them.
 */
final class ConfirmLayout {

    private static final int TEXT_DARK = 0xFF333333;
    private static final int TEXT_GREY = 0xFF999999;
    private static final int TEXT_BLUE = 0xFF1A7FE8;
    private static final int DIVIDER = 0xFFE5E5E5;

    final FrameLayout root;
    final TextView title;
    final TextView sure;
    final TextView cancel;
    private final Context mContext;

    ConfirmLayout(Context context) {
        mContext = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x66000000);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(8));
        card.setBackground(bg);
        // Swallows taps so that only the backdrop around the card closes the dialog.
        card.setClickable(true);
        root.addView(card, new FrameLayout.LayoutParams(dp(280),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(TEXT_DARK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setMinHeight(dp(96));
        title.setPadding(dp(20), dp(24), dp(20), dp(24));
        card.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        card.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        cancel = button("取消", TEXT_GREY);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        buttons.addView(divider(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        sure = button("确定", TEXT_BLUE);
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Sets a text; a colour resource of 0 keeps the current colour, a size of 0 or less keeps
     * the current size (otherwise sp).
     */
    void style(TextView view, String text, int colorRes, int textSizeSp) {
        view.setText(text);
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(mContext, colorRes));
        }
        if (textSizeSp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
    }

    /**
     * Sets the title; a colour resource of 0 keeps the default dark grey.
     */
    void styleTitle(String text, int colorRes, boolean bold) {
        style(title, text, colorRes, 0);
        title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setClickable(true);
        return tv;
    }

    private View divider() {
        View v = new View(mContext);
        v.setBackgroundColor(DIVIDER);
        return v;
    }

    private int dp(float value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
