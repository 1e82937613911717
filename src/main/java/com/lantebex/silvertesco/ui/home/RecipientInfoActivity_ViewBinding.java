/*
 * Binds RecipientInfoActivity's title, its four input fields and two clickable views with
 * ButterKnife. The five fields are assigned first. Then the back arrow and the commit button are
 * wired to the same onClick(View) through debouncing listeners that pass the clicked view on.
 * unbind nulls the fields and detaches both listeners, and it works only once.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class RecipientInfoActivity_ViewBinding implements Unbinder {
  private RecipientInfoActivity target;

  private View viewTopTitleBack;

  private View viewCommit;

  @UiThread
  public RecipientInfoActivity_ViewBinding(RecipientInfoActivity target) {
    // Uses the window's decor view as the lookup root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipientInfoActivity_ViewBinding(final RecipientInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mEtRecipientInfoName = Utils.findRequiredViewAsType(source, R.id.et_recipient_info_name, "field 'mEtRecipientInfoName'", EditText.class);
    target.mEtRecipientInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_recipient_info_phone, "field 'mEtRecipientInfoPhone'", EditText.class);
    target.mEtRecipientInfoArea = Utils.findRequiredViewAsType(source, R.id.et_recipient_info_area, "field 'mEtRecipientInfoArea'", EditText.class);
    target.mEtRecipientInfoAddress = Utils.findRequiredViewAsType(source, R.id.et_recipient_info_address, "field 'mEtRecipientInfoAddress'", EditText.class);
    // The back arrow and commit button have no fields, so their views are kept only in binder
    // fields that unbind can reach. The local view variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    viewTopTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets the activity's single handler switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recipient_info_commit, "method 'onClick'");
    viewCommit = view;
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
    RecipientInfoActivity target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitleTitle = null;
    target.mEtRecipientInfoName = null;
    target.mEtRecipientInfoPhone = null;
    target.mEtRecipientInfoArea = null;
    target.mEtRecipientInfoAddress = null;

    // Both listeners are removed so neither view keeps the activity reachable after unbind.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
