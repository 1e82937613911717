/*
 * Binds AddBankActivity's back icon, title, read-only name and ID-number text views, bank, branch
 * and card-number inputs, and add button, all found under a root view. Taps on the back icon and
 * add button go through debouncing listeners to target.onClick, which either finishes the screen
 * or runs the card submission. Both tapped views are also kept in private fields so unbind can
 * detach their listeners after the activity's fields are nulled. unbind may run only once.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

/**
 * Binds AddBankActivity's views and sends taps on back and the add button to target.onClick.
 */
public class AddBankActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind throws on seeing that.
   */
  private AddBankActivity target;

  private View viewIvTopTitleBack;

  private View viewBtnAddBankAdd;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Without an explicit root, lookups begin at the decor view, so setContentView must have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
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
    target.mTvAddBankName = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_name, "field 'mTvAddBankName'", TextView.class);
    target.mTvAddBankIdcard = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_idcard, "field 'mTvAddBankIdcard'", TextView.class);
    // These three inputs are the ones the add handler reads. If any lookup fails, the constructor
    // throws before later fields are assigned.
    target.mEtAddBankBank = Utils.findRequiredViewAsType(source, R.id.et_add_bank_bank, "field 'mEtAddBankBank'", EditText.class);
    target.mEtAddBankBranch = Utils.findRequiredViewAsType(source, R.id.et_add_bank_branch, "field 'mEtAddBankBranch'", EditText.class);
    target.mEtAddBankNum = Utils.findRequiredViewAsType(source, R.id.et_add_bank_num, "field 'mEtAddBankNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bank_add, "field 'mBtnAddBankAdd' and method 'onClick'");
    // castView checks that the found view is a Button and throws with this description if it is
    // not.
    target.mBtnAddBankAdd = Utils.castView(view, R.id.btn_add_bank_add, "field 'mBtnAddBankAdd'", Button.class);
    viewBtnAddBankAdd = view;
    // The shared debounce flag makes a fast double tap on add reach onClick once, so one such tap
    // sends one submission.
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
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mTvAddBankName = null;
    target.mTvAddBankIdcard = null;
    target.mEtAddBankBank = null;
    target.mEtAddBankBranch = null;
    target.mEtAddBankNum = null;
    target.mBtnAddBankAdd = null;

    viewIvTopTitleBack.setOnClickListener(null);
    viewIvTopTitleBack = null;
    // Detaching the listener releases the captured target, so the button no longer holds the
    // activity.
    viewBtnAddBankAdd.setOnClickListener(null);
    viewBtnAddBankAdd = null;
  }
}
