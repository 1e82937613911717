/*
 * Connects BankDepositActivity to its layout. The constructor looks up the title text and the
 * WebView by id and writes them into the activity's fields, and unbind clears them again.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class BankDepositActivity_ViewBinding implements Unbinder {
  private BankDepositActivity target;

  @UiThread
  public BankDepositActivity_ViewBinding(BankDepositActivity target) {
    // With no view given, the lookups run against the activity's window decor view, so the layout
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankDepositActivity_ViewBinding(BankDepositActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail, and the quoted field name
    // is used in the error.
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.wvBankDeposit = Utils.findRequiredViewAsType(source, R.id.wv_bank_deposit, "field 'wvBankDeposit'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankDepositActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitleTitle = null;
    target.wvBankDeposit = null;
  }
}
