// Stand-in for com.hengyi.fastvideoplayer.library (FastVideoPlayer; library not served): the
// full-screen callback.
package com.hengyi.fastvideoplayer.library.listener;

/**
 * Told when the player enters or leaves full screen.
 */
public interface FastVideoPlayerScreenListener {
    void onFullScreen();

    void onSmallScreen();
}
