/*
 * Finds BankCodeListActivity's back icon, title and RecyclerView under a root view and stores them
 * in the activity's fields. Back-icon taps go through a debouncing listener to target.onClick.
 * Only the back icon gets a listener. unbind nulls the three fields and detaches that listener,
 * and it may run once.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

/**
 * Binds BankCodeListActivity's views and sends taps on the back icon to target.onClick.
 */
public class BankCodeListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is caught.
   */
  private BankCodeListActivity target;

  private View viewIvTopTitleBack;

  @UiThread
  public BankCodeListActivity_ViewBinding(BankCodeListActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCodeListActivity_ViewBinding(final BankCodeListActivity target, View source) {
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
    // findRequiredViewAsType throws if the view under this id is missing or is not a RecyclerView.
    target.mRvBankCodeListList = Utils.findRequiredViewAsType(source, R.id.rv_bank_code_list_list, "field 'mRvBankCodeListList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCodeListActivity target = this.target;
    // Throws on a second call, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mRvBankCodeListList = null;

    // Removing the listener drops its captured reference to the activity.
    viewIvTopTitleBack.setOnClickListener(null);
    viewIvTopTitleBack = null;
  }
}
