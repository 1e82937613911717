/*
 * Binds a DealFragment's views from an inflated layout and routes their clicks to it, then undoes
 * both in unbind. The constructor looks up each required view in source and stores thirteen of
 * them into the fragment's fields. It also keeps the nine clickable views in private fields so
 * unbind can later remove their listeners. Every listener forwards the clicked view to
 * target.onClick, so the fragment tells the views apart by id. The constructor is marked for the
 * UI thread, and unbind may run only once; a second call throws IllegalStateException.
 */
package com.lantebex.silvertesco.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class DealFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DealFragment target;

  /**
   * This field and the eight below each hold one clickable view so unbind can clear its listener;
   * they stay non-null from the constructor until unbind.
   */
  private View view2131296766;

  private View view2131296767;

  private View view2131296768;

  private View view2131296646;

  private View view2131296647;

  private View view2131296648;

  private View view2131296504;

  private View view2131296500;

  private View view2131296496;

  @UiThread
  public DealFragment_ViewBinding(final DealFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is missing from
    // source or the view is not a TextView, so a layout without one of these ids fails here
    // instead of leaving a null field.
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_item_deal_fg_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_item_deal_fg_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_item_deal_fg_title3, "field 'mTvTitle3'", TextView.class);
    target.mTvData1 = Utils.findRequiredViewAsType(source, R.id.tv_item_deal_fg_data1, "field 'mTvData1'", TextView.class);
    target.mTvData2 = Utils.findRequiredViewAsType(source, R.id.tv_item_deal_fg_data2, "field 'mTvData2'", TextView.class);
    target.mTvData3 = Utils.findRequiredViewAsType(source, R.id.tv_item_deal_fg_data3, "field 'mTvData3'", TextView.class);
    // The view is looked up once as a plain View because it is needed twice: castView checks that
    // it is a TextView for the field, and the same instance gets the click listener and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_item_deal_fg_rise1, "field 'mTvRise1' and method 'onClick'");
    target.mTvRise1 = Utils.castView(view, R.id.tv_item_deal_fg_rise1, "field 'mTvRise1'", TextView.class);
    view2131296766 = view;
    // DebouncingOnClickListener drops further clicks, on any view using it, until a runnable it
    // posts re-enables them, then passes the view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_deal_fg_rise2, "field 'mTvRise2' and method 'onClick'");
    target.mTvRise2 = Utils.castView(view, R.id.tv_item_deal_fg_rise2, "field 'mTvRise2'", TextView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_deal_fg_rise3, "field 'mTvRise3' and method 'onClick'");
    target.mTvRise3 = Utils.castView(view, R.id.tv_item_deal_fg_rise3, "field 'mTvRise3'", TextView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_deal_fg_fall1, "field 'mTvFall1' and method 'onClick'");
    target.mTvFall1 = Utils.castView(view, R.id.tv_item_deal_fg_fall1, "field 'mTvFall1'", TextView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_deal_fg_fall2, "field 'mTvFall2' and method 'onClick'");
    target.mTvFall2 = Utils.castView(view, R.id.tv_item_deal_fg_fall2, "field 'mTvFall2'", TextView.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_deal_fg_fall3, "field 'mTvFall3' and method 'onClick'");
    target.mTvFall3 = Utils.castView(view, R.id.tv_item_deal_fg_fall3, "field 'mTvFall3'", TextView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is only a field; it gets no listener here, so it has no matching view
    // field.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_fg_deal_refresh, "field 'mSrl'", SwipeRefreshLayout.class);
    // The three containers from here on are bound for clicks only: the fragment keeps no field for
    // them, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_fg_deal_oil, "method 'onClick'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_deal_silver, "method 'onClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_deal_copper, "method 'onClick'");
    view2131296496 = view;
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
    DealFragment target = this.target;
    // The target is the marker of a live binding, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views once its view is gone.
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvData1 = null;
    target.mTvData2 = null;
    target.mTvData3 = null;
    target.mTvRise1 = null;
    target.mTvRise2 = null;
    target.mTvRise3 = null;
    target.mTvFall1 = null;
    target.mTvFall2 = null;
    target.mTvFall3 = null;
    target.mSrl = null;

    // Each listener captures target, so removing it stops these views from calling into the
    // fragment after unbind; the view fields are then dropped as well.
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
