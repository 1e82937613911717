/*
 * Binds AlterPwdActivity's back icon, title, old-password input, eye icon and next button, all
 * found under a root view. Taps on the back icon, eye icon and next button go through debouncing
 * listeners to the one target.onClick. The three tapped views are also held privately so unbind
 * can remove their listeners after nulling the activity's fields. The layout must be set before
 * construction, and unbind works only once.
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
 * Binds AlterPwdActivity's views and sends taps on back, the eye icon and next to target.onClick.
 */
public class AlterPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and a second unbind throws on the null.
   */
  private AlterPwdActivity target;

  private View viewIvTopTitleBack;

  private View viewIvAlterPwdEye;

  private View viewBtnAlterPwdNext;

  @UiThread
  public AlterPwdActivity_ViewBinding(AlterPwdActivity target) {
    // Lookups use the window's decor view as root, so they need the activity's layout already in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPwdActivity_ViewBinding(final AlterPwdActivity target, View source) {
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
    target.mEtAlterPwdOld = Utils.findRequiredViewAsType(source, R.id.et_alter_pwd_old, "field 'mEtAlterPwdOld'", EditText.class);
    // The eye icon is both a field and a click source. It is found as a plain View first so the
    // same reference can take the listener and be saved for unbind, then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_alter_pwd_eye, "field 'mIvAlterPwdEye' and method 'onClick'");
    target.mIvAlterPwdEye = Utils.castView(view, R.id.iv_alter_pwd_eye, "field 'mIvAlterPwdEye'", ImageView.class);
    viewIvAlterPwdEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alter_pwd_next, "field 'mBtnAlterPwdNext' and method 'onClick'");
    target.mBtnAlterPwdNext = Utils.castView(view, R.id.btn_alter_pwd_next, "field 'mBtnAlterPwdNext'", Button.class);
    viewBtnAlterPwdNext = view;
    // Shares onClick with the other two views, and the tapped view passed in is the only thing
    // that tells them apart.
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
    AlterPwdActivity target = this.target;
    // A repeated call throws here, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mEtAlterPwdOld = null;
    target.mIvAlterPwdEye = null;
    target.mBtnAlterPwdNext = null;

    // Detaching each listener drops the anonymous class capturing target, so the views stop
    // referencing the activity.
    viewIvTopTitleBack.setOnClickListener(null);
    viewIvTopTitleBack = null;
    viewIvAlterPwdEye.setOnClickListener(null);
    viewIvAlterPwdEye = null;
    viewBtnAlterPwdNext.setOnClickListener(null);
    viewBtnAlterPwdNext = null;
  }
}
