/*
 * Connects QuotationFragment's annotated fields and its onClick method to the inflated layout. The
 * constructor looks up each view by id in source and casts it to the field's type. For the five
 * text views and the edit button it also installs a listener that forwards to target.onClick,
 * keeping that view in a private field. unbind reverses this: it clears every fragment field set
 * here and detaches those six listeners, and it works only once per instance.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class QuotationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private QuotationFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it; the
   * same holds for the five fields below.
   */
  private View viewQuotationOne;

  private View viewQuotationTwo;

  private View viewQuotationThree;

  private View viewQuotationFour;

  private View viewQuotationFive;

  private View viewQuotationEdit;

  /**
   * Touches views, so it must be created on the main thread. findRequiredView throws
   * IllegalStateException naming the field when an id is missing from source, so a layout lacking
   * any of these ids fails at bind time.
   */
  @UiThread
  public QuotationFragment_ViewBinding(final QuotationFragment target, View source) {
    this.target = target;

    View view;
    target.mVFgQuotationStatusbar = Utils.findRequiredView(source, R.id.v_fg_quotation_statusbar, "field 'mVFgQuotationStatusbar'");
    target.mTvTopTitleTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title2, "field 'mTvTopTitleTitle2'", TextView.class);
    target.mTvTopTitleRight2 = Utils.findRequiredViewAsType(source, R.id.tv_top_title_right2, "field 'mTvTopTitleRight2'", TextView.class);
    // A view that is both a field and a click target is looked up once. castView then checks it is
    // a TextView before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.tv_fg_quotation_one, "field 'mTvFgQuotationOne' and method 'onClick'");
    target.mTvFgQuotationOne = Utils.castView(view, R.id.tv_fg_quotation_one, "field 'mTvFgQuotationOne'", TextView.class);
    viewQuotationOne = view;
    // DebouncingOnClickListener ignores a click that follows another one before the main thread
    // has run its reset. The check is shared by all such listeners, so the six forwarded targets
    // cannot fire twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_quotation_two, "field 'mTvFgQuotationTwo' and method 'onClick'");
    target.mTvFgQuotationTwo = Utils.castView(view, R.id.tv_fg_quotation_two, "field 'mTvFgQuotationTwo'", TextView.class);
    viewQuotationTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_quotation_three, "field 'mTvFgQuotationThree' and method 'onClick'");
    target.mTvFgQuotationThree = Utils.castView(view, R.id.tv_fg_quotation_three, "field 'mTvFgQuotationThree'", TextView.class);
    viewQuotationThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_quotation_four, "field 'mTvFgQuotationFour' and method 'onClick'");
    target.mTvFgQuotationFour = Utils.castView(view, R.id.tv_fg_quotation_four, "field 'mTvFgQuotationFour'", TextView.class);
    viewQuotationFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_quotation_five, "field 'mTvFgQuotationFive' and method 'onClick'");
    target.mTvFgQuotationFive = Utils.castView(view, R.id.tv_fg_quotation_five, "field 'mTvFgQuotationFive'", TextView.class);
    viewQuotationFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mRvFgQuotationList = Utils.findRequiredViewAsType(source, R.id.rv_fg_quotation_list, "field 'mRvFgQuotationList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_fg_quotation_edit, "field 'mBtnFgQuotationEdit' and method 'onClick'");
    target.mBtnFgQuotationEdit = Utils.castView(view, R.id.btn_fg_quotation_edit, "field 'mBtnFgQuotationEdit'", Button.class);
    viewQuotationEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv_fg_quotation_wv, "field 'mWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before anything else, so a second call
    // reaches the exception instead of clearing fields again.
    QuotationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be freed while the fragment
    // lives on. Fragment code that reads these fields afterwards sees null.
    target.mVFgQuotationStatusbar = null;
    target.mTvTopTitleTitle2 = null;
    target.mTvTopTitleRight2 = null;
    target.mTvFgQuotationOne = null;
    target.mTvFgQuotationTwo = null;
    target.mTvFgQuotationThree = null;
    target.mTvFgQuotationFour = null;
    target.mTvFgQuotationFive = null;
    target.mRvFgQuotationList = null;
    target.mBtnFgQuotationEdit = null;
    target.mWv = null;

    // Listeners are removed through the saved views because the fragment fields were already
    // cleared above. Each saved view field is then cleared too.
    viewQuotationOne.setOnClickListener(null);
    viewQuotationOne = null;
    viewQuotationTwo.setOnClickListener(null);
    viewQuotationTwo = null;
    viewQuotationThree.setOnClickListener(null);
    viewQuotationThree = null;
    viewQuotationFour.setOnClickListener(null);
    viewQuotationFour = null;
    viewQuotationFive.setOnClickListener(null);
    viewQuotationFive = null;
    viewQuotationEdit.setOnClickListener(null);
    viewQuotationEdit = null;
  }
}
