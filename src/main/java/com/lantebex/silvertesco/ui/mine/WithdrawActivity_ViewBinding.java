/*
 * Binds WithdrawActivity to its layout. The constructor looks up each required view in source,
 * casts it and stores it in the activity's fields. For the four clickable views it attaches a
 * debouncing listener that forwards to target.onClick, and keeps the view so unbind can detach
 * that listener later. unbind drops the target first, then nulls the activity's fields and clears
 * the listeners, so each binding can be unbound once.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

/**
 * Binds WithdrawActivity's views and sends taps on back, the bank row, 全部 and the withdraw
 * button to target.onClick.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and a null here marks the binding as already cleared.
   */
  private WithdrawActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, because the activity holds no
   * reference suited to that.
   */
  private View viewTvWithdrawBank;

  private View viewTvWithdrawWithdraw;

  private View viewBtnWithdrawWithdraw;

  private View viewIvTopTitleBack;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_bank, "field 'mTvWithdrawBank' and method 'onClick'");
    // castView checks the found view's type and names the field in its error if the view is not a
    // TextView.
    target.mTvWithdrawBank = Utils.castView(view, R.id.tv_withdraw_bank, "field 'mTvWithdrawBank'", TextView.class);
    viewTvWithdrawBank = view;
    // The debouncing listener ignores rapid repeat taps before calling doClick, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the activity tells the views apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    target.mEtWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_amount, "field 'mEtWithdrawAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_withdraw, "field 'mTvWithdrawWithdraw' and method 'onClick'");
    target.mTvWithdrawWithdraw = Utils.castView(view, R.id.tv_withdraw_withdraw, "field 'mTvWithdrawWithdraw'", TextView.class);
    viewTvWithdrawWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'mTvWithdrawBalance'", TextView.class);
    target.mTvWithdrawHint = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_hint, "field 'mTvWithdrawHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_withdraw, "field 'mBtnWithdrawWithdraw' and method 'onClick'");
    target.mBtnWithdrawWithdraw = Utils.castView(view, R.id.btn_withdraw_withdraw, "field 'mBtnWithdrawWithdraw'", Button.class);
    viewBtnWithdrawWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWithdrawCost = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cost, "field 'mTvWithdrawCost'", TextView.class);
    // The views below are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    viewIvTopTitleBack = view;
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
    // The target is read and cleared before anything else, so a second unbind hits the throw below
    // instead of touching fields that are already null.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitleTitle = null;
    target.mTvWithdrawBank = null;
    target.mEtWithdrawAmount = null;
    target.mTvWithdrawWithdraw = null;
    target.mTvWithdrawBalance = null;
    target.mTvWithdrawHint = null;
    target.mBtnWithdrawWithdraw = null;
    target.mTvWithdrawCost = null;

    // The listeners are removed as well as the references dropped, because each anonymous listener
    // captures target and would keep the activity reachable.
    viewTvWithdrawBank.setOnClickListener(null);
    viewTvWithdrawBank = null;
    viewTvWithdrawWithdraw.setOnClickListener(null);
    viewTvWithdrawWithdraw = null;
    viewBtnWithdrawWithdraw.setOnClickListener(null);
    viewBtnWithdrawWithdraw = null;
    viewIvTopTitleBack.setOnClickListener(null);
    viewIvTopTitleBack = null;
  }
}
