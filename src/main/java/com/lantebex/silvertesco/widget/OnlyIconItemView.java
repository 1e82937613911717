package com.lantebex.silvertesco.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom-bar tab that shows only an icon: one drawable normally, another when selected.
 */
public class OnlyIconItemView extends BaseTabItem {

    private final ImageView mIcon;
    private int mDefaultDrawable;
    private int mCheckedDrawable;

    public OnlyIconItemView(Context context) {
        super(context);
        mIcon = new ImageView(context);
        addView(mIcon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Sets the normal and the selected icon; the tab starts unselected. */
    public void initialize(int drawableRes, int checkedDrawableRes) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mIcon.setImageResource(mDefaultDrawable);
    }

    @Override
    public void setChecked(boolean checked) {
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
    }
}
