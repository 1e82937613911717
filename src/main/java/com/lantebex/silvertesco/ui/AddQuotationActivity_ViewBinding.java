/*
 * Connects AddQuotationActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's annotated field and attaches click listeners that call the
 * activity's onClick. Listener-bearing views are also kept in private fields so unbind can detach
 * their listeners later. The constructor must run after the activity's content view is set, and
 * unbind may be called only once, after which the activity's view fields are null.
 */
package com.lantebex.silvertesco.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class AddQuotationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as released.
   */
  private AddQuotationActivity target;

  /**
   * Kept only so unbind can remove the listeners; the back icon's view has no field in the
   * activity and is reachable only here.
   */
  private View tvAddQuotationOneView;
  private View tvAddQuotationTwoView;
  private View tvAddQuotationThreeView;
  private View tvAddQuotationFourView;
  private View tvAddQuotationFiveView;
  private View ivTopTitleBackView;

  @UiThread
  public AddQuotationActivity_ViewBinding(AddQuotationActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuotationActivity_ViewBinding(final AddQuotationActivity target, View source) {
    this.target = target;

    View view;
    // Throws, using the quoted description in its message, if the id is absent or the view is not
    // a TextView.
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    // One lookup serves both the field and the click handler, hence the combined description for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_add_quotation_one, "field 'mTvAddQuotationOne' and method 'onClick'");
    target.mTvAddQuotationOne = Utils.castView(view, R.id.tv_add_quotation_one, "field 'mTvAddQuotationOne'", TextView.class);
    tvAddQuotationOneView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_quotation_two, "field 'mTvAddQuotationTwo' and method 'onClick'");
    target.mTvAddQuotationTwo = Utils.castView(view, R.id.tv_add_quotation_two, "field 'mTvAddQuotationTwo'", TextView.class);
    tvAddQuotationTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_quotation_three, "field 'mTvAddQuotationThree' and method 'onClick'");
    target.mTvAddQuotationThree = Utils.castView(view, R.id.tv_add_quotation_three, "field 'mTvAddQuotationThree'", TextView.class);
    tvAddQuotationThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_quotation_four, "field 'mTvAddQuotationFour' and method 'onClick'");
    target.mTvAddQuotationFour = Utils.castView(view, R.id.tv_add_quotation_four, "field 'mTvAddQuotationFour'", TextView.class);
    tvAddQuotationFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_quotation_five, "field 'mTvAddQuotationFive' and method 'onClick'");
    target.mTvAddQuotationFive = Utils.castView(view, R.id.tv_add_quotation_five, "field 'mTvAddQuotationFive'", TextView.class);
    tvAddQuotationFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvAddQuotationList = Utils.findRequiredViewAsType(source, R.id.rv_add_quotation_list, "field 'mRvAddQuotationList'", RecyclerView.class);
    // The back icon is bound only for its click, so it is looked up as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    ivTopTitleBackView = view;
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
    AddQuotationActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later unbind call hits the check above.
    this.target = null;

    target.mTvTopTitleTitle = null;
    target.mTvAddQuotationOne = null;
    target.mTvAddQuotationTwo = null;
    target.mTvAddQuotationThree = null;
    target.mTvAddQuotationFour = null;
    target.mTvAddQuotationFive = null;
    target.mRvAddQuotationList = null;

    // Each anonymous listener holds the activity, so removing it lets the view stop referencing
    // the activity once the binding is released.
    tvAddQuotationOneView.setOnClickListener(null);
    tvAddQuotationOneView = null;
    tvAddQuotationTwoView.setOnClickListener(null);
    tvAddQuotationTwoView = null;
    tvAddQuotationThreeView.setOnClickListener(null);
    tvAddQuotationThreeView = null;
    tvAddQuotationFourView.setOnClickListener(null);
    tvAddQuotationFourView = null;
    tvAddQuotationFiveView.setOnClickListener(null);
    tvAddQuotationFiveView = null;
    ivTopTitleBackView.setOnClickListener(null);
    ivTopTitleBackView = null;
  }
}
