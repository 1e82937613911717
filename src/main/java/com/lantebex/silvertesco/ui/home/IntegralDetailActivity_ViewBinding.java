/*
 * Wires IntegralDetailActivity's four views into its fields and sends taps on the back image to
 * its onClick, using ButterKnife's runtime helpers. The constructor looks each view up by id, and
 * unbind later nulls those fields and detaches the one click listener.
 */
package com.lantebex.silvertesco.ui.home;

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

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131296543;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field and method
    // given here.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    view2131296543 = view;
    // ButterKnife's debouncing listener drops further taps until a re-enable step posted to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mRvIntegralDetailList = Utils.findRequiredViewAsType(source, R.id.rv_integral_detail_list, "field 'mRvIntegralDetailList'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_integral_detail_refresh, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // target is cleared before the fields are, so a second unbind fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mRvIntegralDetailList = null;
    target.mSrl = null;

    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
