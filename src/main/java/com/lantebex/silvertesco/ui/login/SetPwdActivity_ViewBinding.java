/*
 * Connects a SetPwdActivity's layout views to its fields and sends clicks on the two eye icons,
 * the submit button and the close icon to the activity's onClick(View). The constructor looks up
 * each view by id under a root, casts it to the field's type, and fails at bind time if an id is
 * missing. The four click sources are kept in private fields so that unbind can clear the field
 * references and detach each listener, and unbind may run only once.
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

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SetPwdActivity target;

  /**
   * These four fields hold the click sources; the close icon's view is held only here.
   */
  private View view2131296432;

  private View view2131296434;

  private View view2131296357;

  private View view2131296541;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Searches the activity's entire window, so its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_pwd, "field 'mEtPwd'", EditText.class);
    // Each eye icon is found once, kept for its listener and then cast, since it is both a field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.iv_set_pwd_pwd, "field 'mIvPwd' and method 'onClick'");
    target.mIvPwd = Utils.castView(view, R.id.iv_set_pwd_pwd, "field 'mIvPwd'", ImageView.class);
    view2131296432 = view;
    // Debouncing drops repeat taps that arrive before the main thread returns to its queue, so one
    // tap on an eye icon toggles visibility once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvChar = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd_char, "field 'mTvChar'", TextView.class);
    target.mEtRepeat = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_repeat, "field 'mEtRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_set_pwd_repeat, "field 'mIvRepeat' and method 'onClick'");
    target.mIvRepeat = Utils.castView(view, R.id.iv_set_pwd_repeat, "field 'mIvRepeat'", ImageView.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDifferent = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd_different, "field 'mTvDifferent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_set_pwd_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_set_pwd_register, "field 'mBtnRegister'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd_title, "field 'mTvTitle'", TextView.class);
    // The close icon only triggers onClick, where it hides the keyboard and finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_set_pwd_close, "method 'onClick'");
    view2131296541 = view;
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
    SetPwdActivity target = this.target;
    // Rejects a second unbind, which would otherwise call methods on views whose fields were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mIvPwd = null;
    target.mTvChar = null;
    target.mEtRepeat = null;
    target.mIvRepeat = null;
    target.mTvDifferent = null;
    target.mBtnRegister = null;
    target.mTvTitle = null;

    // Detaching the listeners drops their references to the activity, so the views do not keep it
    // in memory.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
