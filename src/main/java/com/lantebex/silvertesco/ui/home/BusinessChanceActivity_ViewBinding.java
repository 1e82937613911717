/*
 * Binds a BusinessChanceActivity to its views. The title, list and swipe-refresh layout go into
 * its fields, and taps on the back arrow call its onClick(). The one-argument constructor searches
 * from the window's decor view, so it only finds the views once the content view is set. unbind()
 * clears the fields and the listener, and throws if called twice.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class BusinessChanceActivity_ViewBinding implements Unbinder {
  private BusinessChanceActivity target;

  /**
   * Kept only so unbind() can detach the back-arrow listener.
   */
  private View ivTopTitleBackClick;

  @UiThread
  public BusinessChanceActivity_ViewBinding(BusinessChanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessChanceActivity_ViewBinding(final BusinessChanceActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_business_chance_list, "field 'mRvList'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_business_chance_refresh, "field 'mSrl'", SwipeRefreshLayout.class);
    View view;
    // The back arrow has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    ivTopTitleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click goes to the no-argument onClick(), so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessChanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
    target.mSrl = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    ivTopTitleBackClick.setOnClickListener(null);
    ivTopTitleBackClick = null;
  }
}
