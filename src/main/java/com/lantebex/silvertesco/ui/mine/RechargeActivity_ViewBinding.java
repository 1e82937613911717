/*
 * Connects RechargeActivity's annotated view fields and its onClick method to views found by id
 * under a root view. The constructor looks up each required view, casts it into the matching field
 * on the target and gives the view a debouncing click listener that forwards to target.onClick.
 * Each view given a listener is also kept in a private field. unbind reverses all of this and can
 * succeed only once.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as already cleared.
   */
  private RechargeActivity target;

  /**
   * Each of these thirteen fields keeps one view that has a click listener, so unbind can detach
   * it. The title view has no listener and no field here.
   */
  private View view2131296573;

  private View view2131296594;

  private View view2131296595;

  private View view2131296598;

  private View view2131296599;

  private View view2131296600;

  private View view2131296601;

  private View view2131296596;

  private View view2131296597;

  private View view2131296334;

  private View view2131296339;

  private View view2131296335;

  private View view2131296336;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored in the target's
    // field.
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    view2131296573 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a quick double
    // tap on a payment row does not start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no listener, so it is looked up and cast in one step and is not stored in this
    // class.
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_10, "field 'mTvRecharge10' and method 'onClick'");
    target.mTvRecharge10 = Utils.castView(view, R.id.tv_recharge_10, "field 'mTvRecharge10'", TextView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_50, "field 'mTvRecharge50' and method 'onClick'");
    target.mTvRecharge50 = Utils.castView(view, R.id.tv_recharge_50, "field 'mTvRecharge50'", TextView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_100, "field 'mTvRecharge100' and method 'onClick'");
    target.mTvRecharge100 = Utils.castView(view, R.id.tv_recharge_100, "field 'mTvRecharge100'", TextView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_500, "field 'mTvRecharge500' and method 'onClick'");
    target.mTvRecharge500 = Utils.castView(view, R.id.tv_recharge_500, "field 'mTvRecharge500'", TextView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_1000, "field 'mTvRecharge1000' and method 'onClick'");
    target.mTvRecharge1000 = Utils.castView(view, R.id.tv_recharge_1000, "field 'mTvRecharge1000'", TextView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_2000, "field 'mTvRecharge2000' and method 'onClick'");
    target.mTvRecharge2000 = Utils.castView(view, R.id.tv_recharge_2000, "field 'mTvRecharge2000'", TextView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_3000, "field 'mTvRecharge3000' and method 'onClick'");
    target.mTvRecharge3000 = Utils.castView(view, R.id.tv_recharge_3000, "field 'mTvRecharge3000'", TextView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_5000, "field 'mTvRecharge5000' and method 'onClick'");
    target.mTvRecharge5000 = Utils.castView(view, R.id.tv_recharge_5000, "field 'mTvRecharge5000'", TextView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field gets a listener too, so tapping it reaches onClick, which clears the preset
    // selection.
    view = Utils.findRequiredView(source, R.id.et_recharge_text, "field 'mEtRechargeText' and method 'onClick'");
    target.mEtRechargeText = Utils.castView(view, R.id.et_recharge_text, "field 'mEtRechargeText'", EditText.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payment rows bind only the listener, because RechargeActivity has no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_recharge_zfb, "method 'onClick'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_wechat, "method 'onClick'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_bank, "method 'onClick'");
    view2131296334 = view;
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
    RechargeActivity target = this.target;
    // A second unbind throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the target's fields stops the activity from holding on to its views after unbind.
    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mTvRecharge10 = null;
    target.mTvRecharge50 = null;
    target.mTvRecharge100 = null;
    target.mTvRecharge500 = null;
    target.mTvRecharge1000 = null;
    target.mTvRecharge2000 = null;
    target.mTvRecharge3000 = null;
    target.mTvRecharge5000 = null;
    target.mEtRechargeText = null;

    // Each listener is removed before its reference is dropped, so a released view can no longer
    // call onClick on the activity.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
