/*
 * Binds PositionFragment's clear button, list and refresh layout, and sends clicks on the button
 * to the fragment's no-argument onClick. unbind nulls the three fields, removes the button's
 * listener and throws IllegalStateException if called a second time.
 */
package com.lantebex.silvertesco.ui.fragment.business;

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

public class PositionFragment_ViewBinding implements Unbinder {
  private PositionFragment target;

  private View view2131296916;

  @UiThread
  public PositionFragment_ViewBinding(final PositionFragment target, View source) {
    this.target = target;

    View view;
    // The button is looked up once, cast for the field, and kept in view2131296916 so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_fg_positiom_clear, "field 'mTvFgPositiomClear' and method 'onClick'");
    target.mTvFgPositiomClear = Utils.castView(view, R.id.tv_fg_positiom_clear, "field 'mTvFgPositiomClear'", TextView.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRvFgPositionList = Utils.findRequiredViewAsType(source, R.id.rv_fg_position_list, "field 'mRvFgPositionList'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_fg_position_refresh, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFgPositiomClear = null;
    target.mRvFgPositionList = null;
    target.mSrl = null;

    // Removing the listener stops a late click from reaching the fragment after its fields are
    // nulled.
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
