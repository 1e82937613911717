// Stand-in for me.majiajie.pagerbottomtabstrip (library not served): the tab selection callback.
package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Told when a tab becomes selected, or when the selected tab is selected again.
 */
public interface OnTabItemSelectedListener {

    /** {@code index} is now selected; {@code old} was selected before. */
    void onSelected(int index, int old);

    /** The already selected tab {@code index} was selected again. */
    void onRepeat(int index);
}
