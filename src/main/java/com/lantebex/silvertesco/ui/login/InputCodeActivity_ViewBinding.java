/*
 * Assigns four of InputCodeActivity's view fields from a given root and attaches click listeners
 * to three views, forwarding each click to target.onClick; unbind clears the fields and detaches
 * the listeners. The phone label and the code field are bound first as plain fields, then the
 * clickable views. The close icon gets a listener but no field, so this class holds the only
 * reference through which unbind can reach it.
 */
package com.lantebex.silvertesco.ui.login;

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
 * Binds InputCodeActivity's fields to its layout views and routes clicks on the send link, the
 * next button and the close icon to target.onClick.
 */
public class InputCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call throws instead of clearing twice.
   */
  private InputCodeActivity target;

  private View viewTvInputCodeSend;

  private View viewBtnInputCodeNext;

  private View viewIvInputCodeClose;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Searches the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is absent or the view is not a TextView.
    target.mTvInputCodePhone = Utils.findRequiredViewAsType(source, R.id.tv_input_code_phone, "field 'mTvInputCodePhone'", TextView.class);
    target.mEtInputCodeCode = Utils.findRequiredViewAsType(source, R.id.et_input_code_code, "field 'mEtInputCodeCode'", EditText.class);
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_input_code_send, "field 'mTvInputCodeSend' and method 'onClick'");
    target.mTvInputCodeSend = Utils.castView(view, R.id.tv_input_code_send, "field 'mTvInputCodeSend'", TextView.class);
    viewTvInputCodeSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input_code_next, "field 'mBtnInputCodeNext' and method 'onClick'");
    target.mBtnInputCodeNext = Utils.castView(view, R.id.btn_input_code_next, "field 'mBtnInputCodeNext'", Button.class);
    viewBtnInputCodeNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views below are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_input_code_close, "method 'onClick'");
    // Kept only so unbind can remove this listener later.
    viewIvInputCodeClose = view;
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
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four activity fields are nulled; the close icon has no field there.
    target.mTvInputCodePhone = null;
    target.mEtInputCodeCode = null;
    target.mTvInputCodeSend = null;
    target.mBtnInputCodeNext = null;

    viewTvInputCodeSend.setOnClickListener(null);
    viewTvInputCodeSend = null;
    viewBtnInputCodeNext.setOnClickListener(null);
    viewBtnInputCodeNext = null;
    // Detaching the listener frees the anonymous class that still references the activity.
    viewIvInputCodeClose.setOnClickListener(null);
    viewIvInputCodeClose = null;
  }
}
