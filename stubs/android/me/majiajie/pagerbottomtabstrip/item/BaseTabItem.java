// Stand-in for me.majiajie.pagerbottomtabstrip (library not served): the base of one tab in the
// bottom bar.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One tab of a PageNavigationView; shows whether it is the selected tab.
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /** Shows this tab as selected or not. */
    public abstract void setChecked(boolean checked);
}
