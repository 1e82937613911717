package com.lantebex.silvertesco.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * TextView text helpers.
 */
public class TvUtils {

    private TvUtils() {
    }

    /**
     * Returns full with the first occurrence of part drawn in color; full stays plain when part
     * is empty or not inside it.
     */
    public static SpannableString setTextPartColor(String full, String part, int color) {
        SpannableString spannable = new SpannableString(full == null ? "" : full);
        if (full == null || part == null || part.isEmpty()) {
            return spannable;
        }
        int start = full.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
