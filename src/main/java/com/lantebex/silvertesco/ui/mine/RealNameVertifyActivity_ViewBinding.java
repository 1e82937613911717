/*
 * Connects RealNameVertifyActivity's annotated fields to its layout and routes the next button,
 * back icon and ID clear icon to onClick. Plain views are looked up and assigned directly. Each
 * clickable view also gets a debouncing listener and is kept in a private field so unbind can
 * detach it. unbind nulls the activity's fields and these listeners, and it can be called only
 * once.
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

public class RealNameVertifyActivity_ViewBinding implements Unbinder {
  private RealNameVertifyActivity target;

  private View view2131296347;

  private View view2131296543;

  private View view2131296535;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public RealNameVertifyActivity_ViewBinding(RealNameVertifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameVertifyActivity_ViewBinding(final RealNameVertifyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type,
    // naming the field in the message.
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_real_name_vertify_hint, "field 'mTvHint'", TextView.class);
    target.mEtRealNameVertifyName = Utils.findRequiredViewAsType(source, R.id.et_real_name_vertify_name, "field 'mEtRealNameVertifyName'", EditText.class);
    target.mEtRealNameVertifyNum = Utils.findRequiredViewAsType(source, R.id.et_real_name_vertify_num, "field 'mEtRealNameVertifyNum'", EditText.class);
    // The next button is both assigned to the activity's field and given a click listener, so it
    // is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_real_name_vertify_next, "field 'mBtnRealNameVertifyNext' and method 'onClick'");
    target.mBtnRealNameVertifyNext = Utils.castView(view, R.id.btn_real_name_vertify_next, "field 'mBtnRealNameVertifyNext'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and clear icons are bound only for clicks, so no activity field receives them, and
    // the private field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_name_vertify_close, "method 'onClick'");
    view2131296535 = view;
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
    RealNameVertifyActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitleTitle = null;
    target.mTvHint = null;
    target.mEtRealNameVertifyName = null;
    target.mEtRealNameVertifyNum = null;
    target.mBtnRealNameVertifyNext = null;

    // Detaching the listeners drops the references to the activity that the views would otherwise
    // keep.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
