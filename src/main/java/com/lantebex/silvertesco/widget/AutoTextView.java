package com.lantebex.silvertesco.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line ticker: a TextSwitcher whose next text slides in from below while the old one
 * slides out at the top. Call next() to arm the slide, then setText(CharSequence). The layout's
 * android:textSize and android:textColor style both lines.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /** Sorted by attribute id, as obtainStyledAttributes requires. */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};
    private static final long DURATION_MS = 300;

    private final Animation mInUp;
    private final Animation mOutUp;
    private float mTextSizePx;
    private int mTextColor = 0xFF333333;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            mTextSizePx = a.getDimension(0, mTextSizePx);
            mTextColor = a.getColor(1, mTextColor);
            a.recycle();
        }
        mInUp = slide(1f, 0f);
        mOutUp = slide(0f, -1f);
        setFactory(this);
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(DURATION_MS);
        return anim;
    }

    /**
     * Builds each of the two lines the switcher alternates between.
     */
    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
        tv.setTextColor(mTextColor);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * Writes the text into the hidden line and shows it. The hidden line is found from
     * getDisplayedChild rather than ViewSwitcher.getNextView, so the choice stays right wherever
     * the displayed index is tracked (Robolectric tracks it apart from the framework field).
     */
    @Override
    public void setText(CharSequence text) {
        TextView next = (TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0);
        next.setText(text);
        showNext();
    }

    /**
     * Makes the following setText slide upwards.
     */
    public void next() {
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }
}
