/*
 * Connects SellingDetailActivity to its layout for ButterKnife. The constructor finds each view
 * under the source root and stores it in the matching activity field. It also attaches click
 * listeners that forward to the activity's onClick. unbind undoes all of this, so it may run only
 * once after construction, and the activity must not use those fields after it.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class SellingDetailActivity_ViewBinding implements Unbinder {
  private SellingDetailActivity target;

  private View detailView;

  private View shareView;

  private View backView;

  @UiThread
  public SellingDetailActivity_ViewBinding(SellingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingDetailActivity_ViewBinding(final SellingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type, so layout ids and field types must change together.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTitle'", TextView.class);
    target.mTvBuyStatus = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_buyStatus, "field 'mTvBuyStatus'", TextView.class);
    target.mTvSellingDetailStyle = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_style, "field 'mTvSellingDetailStyle'", TextView.class);
    target.mTvSellingDetailProfit = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_profit, "field 'mTvSellingDetailProfit'", TextView.class);
    target.mTvSellingDetailOprationPrice = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_oprationPrice, "field 'mTvSellingDetailOprationPrice'", TextView.class);
    target.mTvSellingDetailOprationDate = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_oprationDate, "field 'mTvSellingDetailOprationDate'", TextView.class);
    target.mTvSellingDetailClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_closePrice, "field 'mTvSellingDetailClosePrice'", TextView.class);
    target.mTvSellingDetailCloseDate = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_closeDate, "field 'mTvSellingDetailCloseDate'", TextView.class);
    target.mTvSellingDetailCostCreate = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_costCreate, "field 'mTvSellingDetailCostCreate'", TextView.class);
    target.mTvSellingDetailCostManager = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_costManager, "field 'mTvSellingDetailCostManager'", TextView.class);
    target.mTvSellingDetailBuyStyle = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_buyStyle, "field 'mTvSellingDetailBuyStyle'", TextView.class);
    target.mTvSellingDetailCloseStyle = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_closeStyle, "field 'mTvSellingDetailCloseStyle'", TextView.class);
    target.mTvSellingDetailPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_selling_detail_Principal, "field 'mTvSellingDetailPrincipal'", TextView.class);
    // The detail text is both a field and a click target, so it is found once, cast into the field
    // and also kept in detailView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_selling_detail_detail, "field 'mTvSellingDetailDetail' and method 'onClick'");
    target.mTvSellingDetailDetail = Utils.castView(view, R.id.tv_selling_detail_detail, "field 'mTvSellingDetailDetail'", TextView.class);
    detailView = view;
    // The debouncing listener filters rapid repeat taps before passing the clicked view on;
    // onClick then tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_selling_detail_share, "field 'mBtnShare' and method 'onClick'");
    target.mBtnShare = Utils.castView(view, R.id.btn_selling_detail_share, "field 'mBtnShare'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back icon has no activity field, only a listener, so backView is the binding's one
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellingDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so any later use of these
    // fields in the activity sees null.
    target.mTvTitle = null;
    target.mTvBuyStatus = null;
    target.mTvSellingDetailStyle = null;
    target.mTvSellingDetailProfit = null;
    target.mTvSellingDetailOprationPrice = null;
    target.mTvSellingDetailOprationDate = null;
    target.mTvSellingDetailClosePrice = null;
    target.mTvSellingDetailCloseDate = null;
    target.mTvSellingDetailCostCreate = null;
    target.mTvSellingDetailCostManager = null;
    target.mTvSellingDetailBuyStyle = null;
    target.mTvSellingDetailCloseStyle = null;
    target.mTvSellingDetailPrincipal = null;
    target.mTvSellingDetailDetail = null;
    target.mBtnShare = null;

    // Listeners are detached through the kept view references, which is why the binding stores
    // them; the back icon is reachable no other way.
    detailView.setOnClickListener(null);
    detailView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
