package com.lantebex.silvertesco.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A tab label that can draw an underline along its bottom edge (setBottomLineShow). The line
 * is off until turned on.
 */
public class MyTextView extends AppCompatTextView {

    /** Same blue as R.color.blueTitle. */
    private static final int LINE_COLOR = 0xFF1A7FE8;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private boolean mBottomLineShow;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(LINE_COLOR);
        mLineHeight = 2 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows or hides the underline and redraws.
     */
    public void setBottomLineShow(boolean show) {
        if (mBottomLineShow != show) {
            mBottomLineShow = show;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBottomLineShow) {
            float bottom = getHeight();
            canvas.drawRect(getPaddingLeft(), bottom - mLineHeight,
                    getWidth() - getPaddingRight(), bottom, mLinePaint);
        }
    }
}
