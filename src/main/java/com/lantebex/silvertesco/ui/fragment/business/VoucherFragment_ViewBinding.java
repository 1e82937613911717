/*
 * Wires a VoucherFragment to its layout. The constructor looks up seven views by id and stores
 * them in the fragment's fields. It sends clicks from six views to the fragment's single
 * onClick(View), and keeps its own reference to each clickable view. unbind() undoes this by
 * nulling the fragment's fields and detaching each listener, and it works only once per binding.
 * Every lookup is required, so construction needs a layout that contains all these ids.
 */
package com.lantebex.silvertesco.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.widget.MyTextView;

public class VoucherFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor and cleared by unbind(), so null means the
   * bindings are already gone.
   */
  private VoucherFragment target;

  /**
   * Each of these six fields holds a view that received a click listener. They are kept so
   * unbind() can detach the listeners, and they are not the fragment's own fields.
   */
  private View tvRechargeClick;

  private View tvWithdrawClick;

  private View mtvBusinessClick;

  private View mtvWithdrawClick;

  private View mtvRechargeClick;

  private View ivCouponClick;

  @UiThread
  public VoucherFragment_ViewBinding(final VoucherFragment target, View source) {
    this.target = target;

    // Required lookup: if the id is missing from source or the view is not a TextView, ButterKnife
    // throws an IllegalStateException whose message includes the quoted field description.
    target.mTvFgVoucherBalance = Utils.findRequiredViewAsType(source, R.id.tv_fg_voucher_balance, "field 'mTvFgVoucherBalance'", TextView.class);
    View view;
    // The view is found once, cast into the fragment field, kept for unbind(), and then given a
    // listener. The same steps repeat for the next four ids.
    view = Utils.findRequiredView(source, R.id.tv_fg_voucher_recharge, "field 'mTvFgVoucherRecharge' and method 'onClick'");
    target.mTvFgVoucherRecharge = Utils.castView(view, R.id.tv_fg_voucher_recharge, "field 'mTvFgVoucherRecharge'", TextView.class);
    tvRechargeClick = view;
    // Every handler passes the clicked view to target.onClick, so the fragment must tell the six
    // sources apart by the view's id. The debouncing base drops repeat taps that come before the
    // main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_voucher_withdraw, "field 'mTvFgVoucherWithdraw' and method 'onClick'");
    target.mTvFgVoucherWithdraw = Utils.castView(view, R.id.tv_fg_voucher_withdraw, "field 'mTvFgVoucherWithdraw'", TextView.class);
    tvWithdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_fg_voucher_business, "field 'mMtvFgVoucherBusiness' and method 'onClick'");
    // These three ids are cast to MyTextView, so the layout must use that class for them or the
    // cast throws.
    target.mMtvFgVoucherBusiness = Utils.castView(view, R.id.mtv_fg_voucher_business, "field 'mMtvFgVoucherBusiness'", MyTextView.class);
    mtvBusinessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_fg_voucher_withdraw, "field 'mMtvFgVoucherWithdraw' and method 'onClick'");
    target.mMtvFgVoucherWithdraw = Utils.castView(view, R.id.mtv_fg_voucher_withdraw, "field 'mMtvFgVoucherWithdraw'", MyTextView.class);
    mtvWithdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_fg_voucher_recharge, "field 'mMtvFgVoucherRecharge' and method 'onClick'");
    target.mMtvFgVoucherRecharge = Utils.castView(view, R.id.mtv_fg_voucher_recharge, "field 'mMtvFgVoucherRecharge'", MyTextView.class);
    mtvRechargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlFgVoucherContainer = Utils.findRequiredViewAsType(source, R.id.fl_fg_voucher_container, "field 'mFlFgVoucherContainer'", FrameLayout.class);
    // The coupon image has no fragment field and only its click is bound. That is why it is
    // missing from the field clearing in unbind().
    view = Utils.findRequiredView(source, R.id.iv_fg_voucher_coupon, "method 'onClick'");
    ivCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so a second call fails with the exception
    // below instead of clearing twice.
    VoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views, so the view tree is not
    // kept alive through them.
    target.mTvFgVoucherBalance = null;
    target.mTvFgVoucherRecharge = null;
    target.mTvFgVoucherWithdraw = null;
    target.mMtvFgVoucherBusiness = null;
    target.mMtvFgVoucherWithdraw = null;
    target.mMtvFgVoucherRecharge = null;
    target.mFlFgVoucherContainer = null;

    // Each listener is removed before its reference is dropped. All six views were set in the
    // constructor, so none is null on the first call.
    tvRechargeClick.setOnClickListener(null);
    tvRechargeClick = null;
    tvWithdrawClick.setOnClickListener(null);
    tvWithdrawClick = null;
    mtvBusinessClick.setOnClickListener(null);
    mtvBusinessClick = null;
    mtvWithdrawClick.setOnClickListener(null);
    mtvWithdrawClick = null;
    mtvRechargeClick.setOnClickListener(null);
    mtvRechargeClick = null;
    ivCouponClick.setOnClickListener(null);
    ivCouponClick = null;
  }
}
