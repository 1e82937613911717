/*
 * Binds QuotationDetail's title text, two buttons and WebView found under a root view. It sends
 * clicks from four views to the activity's single onClick(View). The back and TV icons have no
 * field and exist only as click sources. unbind clears the fields, detaches all four listeners and
 * throws on a second call.
 */
package com.lantebex.silvertesco.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class QuotationDetail_ViewBinding implements Unbinder {
  private QuotationDetail target;

  private View view2131296345;

  private View view2131296346;

  /**
   * Holds the back icon only so unbind can remove its listener; the activity has no field for it.
   */
  private View view2131296543;

  private View view2131296544;

  @UiThread
  public QuotationDetail_ViewBinding(QuotationDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationDetail_ViewBinding(final QuotationDetail target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_quotation_detail_business, "field 'mBtnQuotationDetailBusiness' and method 'onClick'");
    target.mBtnQuotationDetailBusiness = Utils.castView(view, R.id.btn_quotation_detail_business, "field 'mBtnQuotationDetailBusiness'", Button.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quotation_detail_check, "field 'mBtnQuotationDetailCheck' and method 'onClick'");
    target.mBtnQuotationDetailCheck = Utils.castView(view, R.id.btn_quotation_detail_check, "field 'mBtnQuotationDetailCheck'", Button.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_quotation_detail_wv, "field 'mWebView'", WebView.class);
    // The description names only the method, since this view is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The TV icon is not stored in the activity either; its click leads onClick to return
    // go=liveTv.
    view = Utils.findRequiredView(source, R.id.iv_top_title_tv, "method 'onClick'");
    view2131296544 = view;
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
    QuotationDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitleTitle = null;
    target.mBtnQuotationDetailBusiness = null;
    target.mBtnQuotationDetailCheck = null;
    target.mWebView = null;

    // All four listeners are removed so the views no longer reference the activity after
    // unbinding.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
