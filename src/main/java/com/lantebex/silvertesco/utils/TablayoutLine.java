package com.lantebex.silvertesco.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Narrows a TabLayout's indicator to the width of each tab's text. Once the tabs are laid out,
 * each tab view is shrunk to its text and centred with equal margins, so the tabs keep their
 * places. It reaches into support library 28's private fields (slidingTabIndicator,
 * TabView.textView); if those are missing or the tabs have no size yet, the indicator stays as is.
 */
public class TablayoutLine {

    public void reflex(final TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field stripField = TabLayout.class.getDeclaredField("slidingTabIndicator");
                    stripField.setAccessible(true);
                    ViewGroup strip = (ViewGroup) stripField.get(tabLayout);
                    for (int i = 0; i < strip.getChildCount(); i++) {
                        narrow(strip.getChildAt(i));
                    }
                } catch (Exception ignored) {
                    // Another library version: keep the default indicator.
                }
            }
        });
    }

    private void narrow(View tabView) throws NoSuchFieldException, IllegalAccessException {
        Field textField = tabView.getClass().getDeclaredField("textView");
        textField.setAccessible(true);
        TextView textView = (TextView) textField.get(tabView);
        if (textView == null || !(tabView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        int tabWidth = tabView.getWidth();
        int textWidth = textView.getWidth();
        if (textWidth <= 0) {
            textWidth = (int) Math.ceil(textView.getPaint().measureText(textView.getText().toString()));
        }
        if (tabWidth <= 0 || textWidth <= 0 || textWidth >= tabWidth) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        int margin = (tabWidth - textWidth) / 2;
        tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
        params.width = textWidth;
        params.weight = 0;
        params.leftMargin = margin;
        params.rightMargin = margin;
        tabView.setLayoutParams(params);
        tabView.invalidate();
    }
}
