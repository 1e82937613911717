// Stand-in for com.hengyi.fastvideoplayer.library.FastVideoPlayer (library not served): a video
// renderer, so a plain stand-in with no decoding. It shows a cover image, the title, and its state
// as text: "未播放" (idle), "播放中" (playing) or "已暂停" (paused). A landscape configuration is
// full screen.
package com.hengyi.fastvideoplayer.library;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hengyi.fastvideoplayer.library.listener.FastVideoPlayerScreenListener;

/**
 * Player view: children are the cover ImageView, the title TextView and the state TextView.
 */
public class FastVideoPlayer extends RelativeLayout {

    private static final String IDLE = "未播放";
    private static final String PLAYING = "播放中";
    private static final String PAUSED = "已暂停";

    private final ImageView mCover;
    private final TextView mTitle;
    private final TextView mState;
    private String mUrl;
    private boolean mLive;
    private boolean mFullScreen;
    private FastVideoPlayerScreenListener mScreenListener;

    public FastVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(16, 16, 16, 16);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(ALIGN_PARENT_TOP);
        addView(mTitle, titleParams);
        mState = new TextView(context);
        mState.setTextColor(Color.WHITE);
        mState.setGravity(Gravity.CENTER);
        mState.setText(IDLE);
        LayoutParams stateParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stateParams.addRule(CENTER_IN_PARENT);
        addView(mState, stateParams);
    }

    /** Marks the source as a live stream. */
    public void setLive(boolean live) {
        mLive = live;
    }

    /** "fitXY" stretches the cover; anything else crops it. */
    public void setScaleType(String scaleType) {
        mCover.setScaleType("fitXY".equals(scaleType) ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Playing when a URL is set. */
    public void play() {
        if (!TextUtils.isEmpty(mUrl)) {
            mState.setText(PLAYING);
        }
    }

    public ImageView getCoverImage() {
        return mCover;
    }

    public void setScreenListener(FastVideoPlayerScreenListener listener) {
        mScreenListener = listener;
    }

    public void onPause() {
        if (PLAYING.contentEquals(mState.getText())) {
            mState.setText(PAUSED);
        }
    }

    public void onResume() {
        if (PAUSED.contentEquals(mState.getText())) {
            mState.setText(PLAYING);
        }
    }

    public void onDestroy() {
        mState.setText(IDLE);
    }

    /** Landscape is full screen, portrait small screen. */
    public void onConfigurationChanged(Configuration newConfig) {
        setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /** Leaves full screen (back to portrait); true when it did, false when already small. */
    public boolean onBackPressed() {
        if (!mFullScreen) {
            return false;
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setFullScreen(false);
        return true;
    }

    private void setFullScreen(boolean fullScreen) {
        if (fullScreen == mFullScreen) {
            return;
        }
        mFullScreen = fullScreen;
        if (mScreenListener != null) {
            if (fullScreen) {
                mScreenListener.onFullScreen();
            } else {
                mScreenListener.onSmallScreen();
            }
        }
    }
}
