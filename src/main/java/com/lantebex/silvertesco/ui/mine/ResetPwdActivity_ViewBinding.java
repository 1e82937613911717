/*
 * Connects ResetPwdActivity to its layout: the constructor looks up seven views by id, stores them
 * in the activity's fields and routes clicks on the back icon and reset button to the activity's
 * onClick. The two clickable views are also kept in this object, so unbind can later clear both
 * the activity's fields and those listeners.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View view2131296543;

  private View view2131296350;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the layout has no view with that
    // id, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    view2131296543 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on back or reset
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mEtResetPwdPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd_pwd, "field 'mEtResetPwdPwd'", EditText.class);
    target.mTvResetPwdHint1 = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd_hint1, "field 'mTvResetPwdHint1'", TextView.class);
    target.mTvResetPwdHint3 = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd_hint3, "field 'mTvResetPwdHint3'", TextView.class);
    target.mEtResetPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd_again, "field 'mEtResetPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd_reset, "field 'mBtnResetPwdReset' and method 'onClick'");
    target.mBtnResetPwdReset = Utils.castView(view, R.id.btn_reset_pwd_reset, "field 'mBtnResetPwdReset'", Button.class);
    view2131296350 = view;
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
    ResetPwdActivity target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mEtResetPwdPwd = null;
    target.mTvResetPwdHint1 = null;
    target.mTvResetPwdHint3 = null;
    target.mEtResetPwdAgain = null;
    target.mBtnResetPwdReset = null;

    // Removing the listeners drops the views' references to the activity through these anonymous
    // classes.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
