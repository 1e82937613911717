/*
 * Wires the views of BusinessDetailActivity's layout into the activity's fields and sends clicks
 * on seven of them to the activity's single onClick method. The constructor looks up each required
 * id under the source view, checks it against the declared widget type and stores it on the
 * target. For each clickable view it also keeps the view in a private field, so unbind can later
 * detach the listener it installed. unbind may run once after construction: it clears the target
 * reference first, so a second call throws, and then nulls every field the constructor set.
 */
package com.lantebex.silvertesco.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BusinessDetailActivity target;

  /**
   * These seven fields exist only so unbind can remove the listeners installed here; each holds
   * the same object stored in the matching target field.
   */
  private View backClickView;

  private View stopClickView;

  private View profitNoClickView;

  private View startClickView;

  private View upClickView;

  private View downClickView;

  private View clearClickView;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // Convenience form for an activity: it binds against the window's decor view, so every id in
    // the content view can be found, provided the layout is already inflated, for example after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this field and method description, if
    // the id is absent; castView then fails in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    backClickView = view;
    // Every listener in this constructor forwards to the same target.onClick, which must tell the
    // seven sources apart by view id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound with a typed lookup and no listener, so unbind only has to null
    // their fields.
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mTvBusinessDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_title, "field 'mTvBusinessDetailTitle'", TextView.class);
    target.mTvItemPositionFgData = Utils.findRequiredViewAsType(source, R.id.tv_item_position_fg_data, "field 'mTvItemPositionFgData'", TextView.class);
    target.mTvBusinessDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_info, "field 'mTvBusinessDetailInfo'", TextView.class);
    target.mTvBusinessDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_amount, "field 'mTvBusinessDetailAmount'", TextView.class);
    target.mTvBusinessDetailProfit = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_profit, "field 'mTvBusinessDetailProfit'", TextView.class);
    target.mTvBusinessDetailCreatePrice = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_createPrice, "field 'mTvBusinessDetailCreatePrice'", TextView.class);
    target.mTvBusinessDetailCreatePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_createPrice2, "field 'mTvBusinessDetailCreatePrice2'", TextView.class);
    target.mTvBusinessDetailCoast = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_coast, "field 'mTvBusinessDetailCoast'", TextView.class);
    target.mTvBusinessDetailCoast2 = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_coast2, "field 'mTvBusinessDetailCoast2'", TextView.class);
    target.mTvBusinessDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_date, "field 'mTvBusinessDetailDate'", TextView.class);
    // The stop, profitNo, start, up, down and clear views follow the back button's pattern: bind
    // the field, remember the view for unbind, and forward clicks.
    view = Utils.findRequiredView(source, R.id.tv_business_detail_stop, "field 'mTvBusinessDetailStop' and method 'onClick'");
    target.mTvBusinessDetailStop = Utils.castView(view, R.id.tv_business_detail_stop, "field 'mTvBusinessDetailStop'", TextView.class);
    stopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_detail_profitNo, "field 'mTvBusinessDetailProfitNo' and method 'onClick'");
    target.mTvBusinessDetailProfitNo = Utils.castView(view, R.id.tv_business_detail_profitNo, "field 'mTvBusinessDetailProfitNo'", TextView.class);
    profitNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_detail_start, "field 'mTvBusinessDetailStart' and method 'onClick'");
    target.mTvBusinessDetailStart = Utils.castView(view, R.id.tv_business_detail_start, "field 'mTvBusinessDetailStart'", TextView.class);
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_detail_up, "field 'mTvBusinessDetailUp' and method 'onClick'");
    target.mTvBusinessDetailUp = Utils.castView(view, R.id.tv_business_detail_up, "field 'mTvBusinessDetailUp'", TextView.class);
    upClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_detail_down, "field 'mTvBusinessDetailDown' and method 'onClick'");
    target.mTvBusinessDetailDown = Utils.castView(view, R.id.tv_business_detail_down, "field 'mTvBusinessDetailDown'", TextView.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_detail_clear, "field 'mTvBusinessDetailClear' and method 'onClick'");
    target.mTvBusinessDetailClear = Utils.castView(view, R.id.tv_business_detail_clear, "field 'mTvBusinessDetailClear'", TextView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last, but it is a plain display field with no click handler.
    target.mTvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_buyType, "field 'mTvBuyType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailActivity target = this.target;
    // Because target is nulled before anything else, a second unbind sees null here and throws
    // instead of dereferencing the cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null, so activity code that runs after unbind
    // must not use them.
    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mTvBusinessDetailTitle = null;
    target.mTvItemPositionFgData = null;
    target.mTvBusinessDetailInfo = null;
    target.mTvBusinessDetailAmount = null;
    target.mTvBusinessDetailProfit = null;
    target.mTvBusinessDetailCreatePrice = null;
    target.mTvBusinessDetailCreatePrice2 = null;
    target.mTvBusinessDetailCoast = null;
    target.mTvBusinessDetailCoast2 = null;
    target.mTvBusinessDetailDate = null;
    target.mTvBusinessDetailStop = null;
    target.mTvBusinessDetailProfitNo = null;
    target.mTvBusinessDetailStart = null;
    target.mTvBusinessDetailUp = null;
    target.mTvBusinessDetailDown = null;
    target.mTvBusinessDetailClear = null;
    target.mTvBuyType = null;

    // Each anonymous listener captured the target, so the listener is removed from the view as
    // well as the field being nulled.
    backClickView.setOnClickListener(null);
    backClickView = null;
    stopClickView.setOnClickListener(null);
    stopClickView = null;
    profitNoClickView.setOnClickListener(null);
    profitNoClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
    upClickView.setOnClickListener(null);
    upClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
  }
}
