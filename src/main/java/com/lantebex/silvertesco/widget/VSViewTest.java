package com.lantebex.silvertesco.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal share bar: the left part, setItemProgress of the width, is the buyers-up share
 * in red; the rest is the buyers-down share in green. It starts at one half.
 */
public class VSViewTest extends View {

    private static final int RISE_COLOR = 0xFFE34040;
    private static final int FALL_COLOR = 0xFF2EB877;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mDefaultHeight;
    private float mProgress = 0.5f;

    public VSViewTest(Context context) {
        this(context, null);
    }

    public VSViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultHeight = Math.round(6 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the red share, 0 to 1 (values outside are clamped; NaN counts as 0), and redraws.
     */
    public void setItemProgress(float progress) {
        if (Float.isNaN(progress) || progress < 0f) {
            progress = 0f;
        } else if (progress > 1f) {
            progress = 1f;
        }
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(mDefaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float split = left + (right - left) * mProgress;
        mPaint.setColor(RISE_COLOR);
        mRect.set(left, top, split, bottom);
        canvas.drawRect(mRect, mPaint);
        mPaint.setColor(FALL_COLOR);
        mRect.set(split, top, right, bottom);
        canvas.drawRect(mRect, mPaint);
    }
}
