/*
 * Wires IntegralShopActivity's eight view fields by id and attaches click listeners to five views,
 * and every listener calls the single onClick(View). Three of the clickable views are also stored
 * in fields; the back image and the detail label only get listeners. Each clickable view is also
 * held in its own field so that unbind can detach its listener after nulling the activity's
 * fields. ButterKnife's runtime helpers do the lookups, and a missing id fails during
 * construction.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class IntegralShopActivity_ViewBinding implements Unbinder {
  private IntegralShopActivity target;

  /**
   * Each of these five fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131297163;

  private View view2131296948;

  private View view2131296949;

  private View view2131296543;

  private View view2131296952;

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopActivity_ViewBinding(final IntegralShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    // The same view goes both into the activity field and into the click wiring.
    view = Utils.findRequiredView(source, R.id.tv_top_title_right, "field 'mTvTopTitleRight' and method 'onClick'");
    target.mTvTopTitleRight = Utils.castView(view, R.id.tv_top_title_right, "field 'mTvTopTitleRight'", TextView.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the activity's switch on getId pick the branch; all five
        // listeners share this call.
        target.onClick(p0);
      }
    });
    target.mTvIntegralShopIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_shop_integral, "field 'mTvIntegralShopIntegral'", TextView.class);
    target.mTvIntegralShopGradle = Utils.findRequiredViewAsType(source, R.id.tv_integral_shop_gradle, "field 'mTvIntegralShopGradle'", TextView.class);
    target.mRvIntegralShopVoucher = Utils.findRequiredViewAsType(source, R.id.rv_integral_shop_voucher, "field 'mRvIntegralShopVoucher'", RecyclerView.class);
    target.mRvIntegralShopObject = Utils.findRequiredViewAsType(source, R.id.rv_integral_shop_object, "field 'mRvIntegralShopObject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_shop_Voucher, "field 'mTvIntegralShopVoucher' and method 'onClick'");
    target.mTvIntegralShopVoucher = Utils.castView(view, R.id.tv_integral_shop_Voucher, "field 'mTvIntegralShopVoucher'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_shop_object, "field 'mTvIntegralShopObject' and method 'onClick'");
    target.mTvIntegralShopObject = Utils.castView(view, R.id.tv_integral_shop_object, "field 'mTvIntegralShopObject'", TextView.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image and the detail label have no field in the activity, so they are looked up
    // only to get a listener.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_shop_detail, "method 'onClick'");
    view2131296949 = view;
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
    IntegralShopActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code must not use them once
    // bindings are cleared.
    target.mTvTopTitleTitle = null;
    target.mTvTopTitleRight = null;
    target.mTvIntegralShopIntegral = null;
    target.mTvIntegralShopGradle = null;
    target.mRvIntegralShopVoucher = null;
    target.mRvIntegralShopObject = null;
    target.mTvIntegralShopVoucher = null;
    target.mTvIntegralShopObject = null;

    // Each of the five listeners is detached and its holding field dropped, matching the views
    // wired in the constructor.
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
