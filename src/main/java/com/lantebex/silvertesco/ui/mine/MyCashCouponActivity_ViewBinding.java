/*
 * Binds MyCashCouponActivity's back icon, title, right-hand title text, coupon RecyclerView and
 * SwipeRefreshLayout, all found under a root view. Taps on the back icon and the right-hand text
 * go through debouncing listeners to target.onClick. Those two views are kept in private fields so
 * unbind can remove their listeners after nulling the activity's five fields. The layout must be
 * set before construction, and unbind runs only once.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

/**
 * Binds MyCashCouponActivity's views and sends taps on back and the rules link to
 * target.onClick.
 */
public class MyCashCouponActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null makes a repeated unbind throw.
   */
  private MyCashCouponActivity target;

  private View viewIvTopTitleBack;

  private View viewTvTopTitleRight;

  @UiThread
  public MyCashCouponActivity_ViewBinding(MyCashCouponActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCashCouponActivity_ViewBinding(final MyCashCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    viewIvTopTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    // The right-hand title text is clickable here, so it is found as a View, kept for unbind, and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_top_title_right, "field 'mTvTopTitleRight' and method 'onClick'");
    target.mTvTopTitleRight = Utils.castView(view, R.id.tv_top_title_right, "field 'mTvTopTitleRight'", TextView.class);
    viewTvTopTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvMyCashCouponList = Utils.findRequiredViewAsType(source, R.id.rv_my_cash_coupon_list, "field 'mRvMyCashCouponList'", RecyclerView.class);
    // The refresh layout goes into mSrl. The lookup throws if the view under this id is not a
    // SwipeRefreshLayout.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_my_cash_coupon_refresh, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCashCouponActivity target = this.target;
    // Reading and clearing target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mTvTopTitleRight = null;
    target.mRvMyCashCouponList = null;
    target.mSrl = null;

    viewIvTopTitleBack.setOnClickListener(null);
    viewIvTopTitleBack = null;
    // Removing the listener drops its captured target, so the view stops holding the activity.
    viewTvTopTitleRight.setOnClickListener(null);
    viewTvTopTitleRight = null;
  }
}
