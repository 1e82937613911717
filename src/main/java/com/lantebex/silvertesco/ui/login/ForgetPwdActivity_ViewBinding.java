/*
 * Looks up five views of ForgetPwdActivity under a given root, assigns them to the activity's
 * fields, and attaches click listeners to three of them; unbind undoes both. The three clickable
 * views are also held here so their listeners can still be removed after the activity's fields are
 * cleared. Construct it only after the activity's layout is in place, and call unbind at most
 * once.
 */
package com.lantebex.silvertesco.ui.login;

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
 * Binds ForgetPwdActivity's fields to its layout views and routes clicks on back, clear and next
 * to target.onClick.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private ForgetPwdActivity target;

  private View viewIvTopTitleBack;

  private View viewIvForgetPwdPhone;

  private View viewBtnForgetPwdNext;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the search root, so every required id must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    // castView throws, naming the field, if the view found is not an ImageView.
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    viewIvTopTitleBack = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards the clicked view
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mEtForgetPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_phone, "field 'mEtForgetPwdPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_phone, "field 'mIvForgetPwdPhone' and method 'onClick'");
    target.mIvForgetPwdPhone = Utils.castView(view, R.id.iv_forget_pwd_phone, "field 'mIvForgetPwdPhone'", ImageView.class);
    viewIvForgetPwdPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd_next, "field 'mBtnForgetPwdNext' and method 'onClick'");
    target.mBtnForgetPwdNext = Utils.castView(view, R.id.btn_forget_pwd_next, "field 'mBtnForgetPwdNext'", Button.class);
    viewBtnForgetPwdNext = view;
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
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are dropped before the listeners are detached; the view
    // fields of this class still hold the views for that step.
    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mEtForgetPwdPhone = null;
    target.mIvForgetPwdPhone = null;
    target.mBtnForgetPwdNext = null;

    // Removing each listener releases its anonymous class, which holds the activity.
    viewIvTopTitleBack.setOnClickListener(null);
    viewIvTopTitleBack = null;
    viewIvForgetPwdPhone.setOnClickListener(null);
    viewIvForgetPwdPhone = null;
    viewBtnForgetPwdNext.setOnClickListener(null);
    viewBtnForgetPwdNext = null;
  }
}
