// Stand-in for com.gongwen.marqueen.SimpleMF (marquee library, not served): the app only
// constructs it, so it is an empty class.
package com.gongwen.marqueen;

import android.content.Context;

/**
 * Marquee item factory; the stand-in holds nothing.
 */
public class SimpleMF<E> {

    public SimpleMF(Context context) {
    }
}
