/*
 * Connects a RegisterActivity's layout views to its fields and sends clicks on six views to the
 * activity's single onClick(View). The constructor looks up each view by id under a root view and
 * casts it to the field's widget type. Butter Knife's required lookups throw at bind time if an id
 * is missing or has the wrong type, and the quoted description names the field or method involved.
 * Each clickable view is also kept in a private field so that unbind can detach its listener.
 * unbind may run only once per binding.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have already been cleared.
   */
  private RegisterActivity target;

  /**
   * These six View fields hold the click sources so unbind can remove their listeners; for the
   * close icon and the title they are the only references, as the activity has no field for them.
   */
  private View view2131296422;

  private View view2131296347;

  private View view2131296531;

  private View view2131296418;

  private View view2131296355;

  private View view2131296540;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window's decor view, so the layout must already be set, and every id
    // below must exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvRegisterHint = Utils.findRequiredViewAsType(source, R.id.tv_register_hint, "field 'mTvRegisterHint'", TextView.class);
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    // A view that is both a field and a click source is looked up once without a type, kept for
    // its listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_register_phone, "field 'mIvRegisterPhone' and method 'onClick'");
    target.mIvRegisterPhone = Utils.castView(view, R.id.iv_register_phone, "field 'mIvRegisterPhone'", ImageView.class);
    view2131296422 = view;
    // Butter Knife's debouncing listener ignores further clicks, even on other bound views, until
    // the main thread returns to its queue, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners go to the same method, so onClick must switch on the id of p0 to tell
        // the views apart.
        target.onClick(p0);
      }
    });
    target.mTvRegisterErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_register_errorHint, "field 'mTvRegisterErrorHint'", TextView.class);
    target.mTvRegisterErrorHint2 = Utils.findRequiredViewAsType(source, R.id.tv_register_errorHint2, "field 'mTvRegisterErrorHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'mBtnRegisterNext' and method 'onClick'");
    target.mBtnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'mBtnRegisterNext'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_agree, "field 'mTvRegisterAgree' and method 'onClick'");
    target.mTvRegisterAgree = Utils.castView(view, R.id.tv_register_agree, "field 'mTvRegisterAgree'", TextView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_code, "field 'mIvRegisterCode' and method 'onClick'");
    target.mIvRegisterCode = Utils.castView(view, R.id.iv_register_code, "field 'mIvRegisterCode'", ImageView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon and the title only trigger onClick, so neither one gets an activity field.
    view = Utils.findRequiredView(source, R.id.iv_register_close, "method 'onClick'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_title, "method 'onClick'");
    view2131296540 = view;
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
    RegisterActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views whose fields were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets the guard above catch any later call.
    this.target = null;

    target.mTvRegisterHint = null;
    target.mEtRegisterPhone = null;
    target.mIvRegisterPhone = null;
    target.mTvRegisterErrorHint = null;
    target.mTvRegisterErrorHint2 = null;
    target.mBtnRegisterNext = null;
    target.mTvRegisterAgree = null;
    target.mEtRegisterCode = null;
    target.mIvRegisterCode = null;

    // Removing each anonymous listener breaks its reference to the activity, so the views no
    // longer keep it reachable.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
