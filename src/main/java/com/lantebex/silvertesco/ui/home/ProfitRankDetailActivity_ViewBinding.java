/*
 * Binds ProfitRankDetailActivity's annotated fields and its back-arrow click with ButterKnife. The
 * constructor looks up each id under a root view, checks its type and writes it into the
 * activity's fields. It also wires the back arrow to onClick through a debouncing listener. unbind
 * reverses this by nulling every field and removing the listener. It can run only once per
 * binding, because target is cleared on the first call.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class ProfitRankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private ProfitRankDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back arrow.
   */
  private View viewTopTitleBack;

  @UiThread
  public ProfitRankDetailActivity_ViewBinding(ProfitRankDetailActivity target) {
    // The one-argument form uses the window's decor view as the root, so the whole window
    // hierarchy is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitRankDetailActivity_ViewBinding(final ProfitRankDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description string in its error
    // message. The view is then cast and stored as a field while also receiving the click handler.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    viewTopTitleBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // findRequiredViewAsType finds and casts in one step, failing at once if a view is absent or
    // of the wrong class instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_date, "field 'mTvDate'", TextView.class);
    target.mIvHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_profit_rank_detail_header1, "field 'mIvHeader1'", ImageView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_buy, "field 'mTvBuy'", TextView.class);
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_style, "field 'mTvStyle'", TextView.class);
    target.mTvOprationPrice = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_oprationPrice, "field 'mTvOprationPrice'", TextView.class);
    target.mTvOprationDate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_oprationDate, "field 'mTvOprationDate'", TextView.class);
    target.mTvClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_closePrice, "field 'mTvClosePrice'", TextView.class);
    target.mTvCloseDate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_closeDate, "field 'mTvCloseDate'", TextView.class);
    target.mTvCloseStyle = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_closeStyle, "field 'mTvCloseStyle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_name, "field 'mTvName'", TextView.class);
    target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_profit, "field 'mTvProfit'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_amount, "field 'mTvAmount'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_profit_rank_detail_integer, "field 'mTvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitRankDetailActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopTitleBack = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mIvHeader1 = null;
    target.mTvBuy = null;
    target.mTvStyle = null;
    target.mTvOprationPrice = null;
    target.mTvOprationDate = null;
    target.mTvClosePrice = null;
    target.mTvCloseDate = null;
    target.mTvCloseStyle = null;
    target.mTvName = null;
    target.mTvProfit = null;
    target.mTvAmount = null;
    target.mTvIntegral = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
  }
}
