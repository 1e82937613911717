// Stand-in for com.github.library.bubbleview.BubbleTextView (library not served): a plain
// TextView without the bubble outline.
package com.github.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Chat bubble text; shown as a plain TextView.
 */
public class BubbleTextView extends TextView {

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
