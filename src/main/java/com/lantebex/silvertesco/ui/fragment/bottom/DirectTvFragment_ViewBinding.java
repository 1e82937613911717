/*
 * Looks up each annotated view of DirectTvFragment in the inflated layout, stores it in the
 * fragment's field and routes clicks on the talk icon to the empty onClick. The constructor needs
 * the fragment's root view and fails if any of these ids is missing from it. unbind clears every
 * field and detaches the click listener; a second call throws.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;
import com.youth.banner.Banner;

import me.relex.circleindicator.CircleIndicator;

public class DirectTvFragment_ViewBinding implements Unbinder {
  private DirectTvFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View talkView;

  @UiThread
  public DirectTvFragment_ViewBinding(final DirectTvFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_fg_directtv_banner, "field 'mBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_fg_home_directtv_talk, "field 'mIvFgHomeDirecttvTalk' and method 'onClick'");
    target.mIvFgHomeDirecttvTalk = Utils.castView(view, R.id.iv_fg_home_directtv_talk, "field 'mIvFgHomeDirecttvTalk'", ImageView.class);
    talkView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRvFgDirecttvList = Utils.findRequiredViewAsType(source, R.id.rv_fg_directtv_list, "field 'mRvFgDirecttvList'", RecyclerView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_fg_direct_vp, "field 'mVp'", ViewPager.class);
    target.mCi = Utils.findRequiredViewAsType(source, R.id.ci_fg_direct_ci, "field 'mCi'", CircleIndicator.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_fg_direct_tv_refresh, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DirectTvFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why DirectTvFragment null-checks mVp and mBanner in its callbacks.
    target.mBanner = null;
    target.mIvFgHomeDirecttvTalk = null;
    target.mRvFgDirecttvList = null;
    target.mVp = null;
    target.mCi = null;
    target.mSrl = null;

    talkView.setOnClickListener(null);
    talkView = null;
  }
}
