/*
 * Connects MainActivity to the views of its inflated layout. The constructor looks up each id
 * under the source view, assigns the activity's fields, keeps each clickable view and gives it a
 * listener that calls target.onClick. unbind() must run at most once per binding. BaseActivity
 * binds right after setContentView and posts unbind to the main loop after onDestroy, so the
 * fields stay set while onDestroy runs.
 */
package com.lantebex.silvertesco;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

/**
 * Binds MainActivity's login fields to its layout views and routes clicks on five views to
 * target.onClick; unbind() undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * The clicked views are kept so that unbind can take their listeners off again.
   */
  private View viewIvMainPhone;

  private View viewIvMainEye;

  private View viewBtnMainLogin;

  private View viewTvMainRegister;

  private View viewTvMainForget;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the content set by setContentView, so this needs the layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not an EditText.
    target.mEtMainPhone = Utils.findRequiredViewAsType(source, R.id.et_main_phone, "field 'mEtMainPhone'", EditText.class);
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_main_phone, "field 'mIvMainPhone' and method 'onClick'");
    target.mIvMainPhone = Utils.castView(view, R.id.iv_main_phone, "field 'mIvMainPhone'", ImageView.class);
    viewIvMainPhone = view;
    // A debouncing listener drops a second click that arrives in the same main-loop turn, so a
    // quick double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the switch in onClick picks the action by its id.
        target.onClick(p0);
      }
    });
    target.mEtMainPwd = Utils.findRequiredViewAsType(source, R.id.et_main_pwd, "field 'mEtMainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_main_eye, "field 'mIvMainEye' and method 'onClick'");
    target.mIvMainEye = Utils.castView(view, R.id.iv_main_eye, "field 'mIvMainEye'", ImageView.class);
    viewIvMainEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_login, "field 'mBtnMainLogin' and method 'onClick'");
    target.mBtnMainLogin = Utils.castView(view, R.id.btn_main_login, "field 'mBtnMainLogin'", Button.class);
    viewBtnMainLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views below are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_main_register, "method 'onClick'");
    viewTvMainRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_forget, "method 'onClick'");
    viewTvMainForget = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call to unbind fails at the check above.
    this.target = null;

    target.mEtMainPhone = null;
    target.mIvMainPhone = null;
    target.mEtMainPwd = null;
    target.mIvMainEye = null;
    target.mBtnMainLogin = null;

    // Removing the listeners stops these views from holding listeners that reach the activity.
    viewIvMainPhone.setOnClickListener(null);
    viewIvMainPhone = null;
    viewIvMainEye.setOnClickListener(null);
    viewIvMainEye = null;
    viewBtnMainLogin.setOnClickListener(null);
    viewBtnMainLogin = null;
    viewTvMainRegister.setOnClickListener(null);
    viewTvMainRegister = null;
    viewTvMainForget.setOnClickListener(null);
    viewTvMainForget = null;
  }
}
