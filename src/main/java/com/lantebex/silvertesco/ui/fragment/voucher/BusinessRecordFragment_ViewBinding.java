/*
 * Attaches a BusinessRecordFragment to its layout by storing the record list and the swipe-refresh
 * layout in its fields. unbind() clears both, and a second unbind() throws.
 */
package com.lantebex.silvertesco.ui.fragment.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class BusinessRecordFragment_ViewBinding implements Unbinder {
  private BusinessRecordFragment target;

  @UiThread
  public BusinessRecordFragment_ViewBinding(BusinessRecordFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type throws, naming the field in the
    // message.
    target.mRvFgBusinessRecordList = Utils.findRequiredViewAsType(source, R.id.rv_fg_business_record_list, "field 'mRvFgBusinessRecordList'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_fg_business_record_refresh, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind() hit the exception above.
    this.target = null;

    target.mRvFgBusinessRecordList = null;
    target.mSrl = null;
  }
}
