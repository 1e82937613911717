// Stand-in for com.youth.banner (Banner 1.4.x; library not served): the banner click callback.
package com.youth.banner.listener;

/**
 * Told which banner page was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
