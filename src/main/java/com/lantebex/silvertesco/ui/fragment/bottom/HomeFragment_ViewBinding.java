/*
 * Connects HomeFragment to its view tree. The constructor looks up each id under source, assigns
 * the views to the fragment's fields, and gives 17 click targets a listener that calls
 * target.onClick(View). Each click target is also kept in its own field here. unbind() must follow
 * the constructor once. It clears this binding's target, sets the fragment's 26 view fields to
 * null, then removes every listener and drops the kept views.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.widget.AutoTextView;
import com.youth.banner.Banner;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds HomeFragment's fields and click targets to the views under source, and clears them again
 * in unbind(). Every lookup is required, so a layout missing one of these ids throws while
 * binding.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. It is set for the whole time between the constructor and
   * unbind(), and unbind() treats null here as "already cleared".
   */
  private HomeFragment target;

  /**
   * Each click target is kept so unbind() can remove its listener. Six of these views also have a
   * fragment field; the other eleven exist only here.
   */
  private View viewIvFgHomeTalk;

  private View viewIvFgHomePlay;

  private View viewIvFgHomePalyIcon;

  private View viewRlFgHomeOil;

  private View viewRlFgHomeCopper;

  private View viewRlFgHomeSilver;

  private View viewIvFgHomeInvest;

  private View viewIvFgHomeSchool;

  private View viewIvFgHomeProfit;

  private View viewIvFgHomeConsult;

  private View viewIvFgHomeOptional;

  private View viewIvFgHomeAssets;

  private View viewIvFgHomeBusiness;

  private View viewIvFgHomeShop;

  private View viewTvFgHomeMore;

  private View viewRlFgHomeProfit;

  private View viewTvFgHomeMoreChances;

  /**
   * Lookups run in the order written. If one throws, the fields and listeners set before it stay
   * in place and the later ones are never set.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The listeners capture the final constructor parameter, not this field. Clearing this field
    // alone would therefore not release the fragment; unbind() also has to remove the listeners.
    this.target = target;

    // This variable is reused for each click target: the view is found, cast when the fragment has
    // a field for it, kept in this binding, then given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step. A view of a different class under this
    // id fails with an error that names the field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_fg_home_banner, "field 'mBanner'", Banner.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_fg_home_vp, "field 'mVp'", ViewPager.class);
    target.mCi = Utils.findRequiredViewAsType(source, R.id.ci_fg_home_ci, "field 'mCi'", CircleIndicator.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_fg_home_list, "field 'mRvList'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_fg_home_talk, "field 'mIvTalk' and method 'onClick'");
    // The view is cast separately because the same view also receives a listener; the field and
    // the kept view refer to the same object.
    target.mIvTalk = Utils.castView(view, R.id.iv_fg_home_talk, "field 'mIvTalk'", ImageView.class);
    viewIvFgHomeTalk = view;
    // The debouncing listener ignores a repeated tap that arrives before the current click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target shares this one handler, and the fragment tells them apart only by
        // the id of p0.
        target.onClick(p0);
      }
    });
    // Views that take no clicks are bound with a single call and get no listener.
    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_fg_home_play, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_fg_home_play, "field 'mIvPlay'", ImageView.class);
    viewIvFgHomePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fg_home_palyIcon, "field 'mIvPalyIcon' and method 'onClick'");
    target.mIvPalyIcon = Utils.castView(view, R.id.iv_fg_home_palyIcon, "field 'mIvPalyIcon'", ImageView.class);
    viewIvFgHomePalyIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views receive values filled in by the fragment; nothing here listens to them.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_phone, "field 'mTvPhone'", TextView.class);
    target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_profit, "field 'mTvProfit'", TextView.class);
    target.mAtvPhone = Utils.findRequiredViewAsType(source, R.id.atv_fg_home_phone, "field 'mAtvPhone'", AutoTextView.class);
    target.mAtvProfit = Utils.findRequiredViewAsType(source, R.id.atv_fg_home_profit, "field 'mAtvProfit'", AutoTextView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_fg_home_refresh, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_fg_home_appbr, "field 'mAppbar'", AppBarLayout.class);
    target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_fg_home_notice, "field 'mIvNotice'", ImageView.class);
    // The oil, copper and silver rows are clickable containers cast to RelativeLayout. Changing
    // their type in the layout makes this cast fail.
    view = Utils.findRequiredView(source, R.id.rl_fg_home_oil, "field 'mRlOil' and method 'onClick'");
    target.mRlOil = Utils.castView(view, R.id.rl_fg_home_oil, "field 'mRlOil'", RelativeLayout.class);
    viewRlFgHomeOil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_home_copper, "field 'mRlCopper' and method 'onClick'");
    target.mRlCopper = Utils.castView(view, R.id.rl_fg_home_copper, "field 'mRlCopper'", RelativeLayout.class);
    viewRlFgHomeCopper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_home_silver, "field 'mRlSilver' and method 'onClick'");
    target.mRlSilver = Utils.castView(view, R.id.rl_fg_home_silver, "field 'mRlSilver'", RelativeLayout.class);
    viewRlFgHomeSilver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This binds the number and percent views of each row, plus two extra text views for silver,
    // all without listeners.
    target.mTvOilNum = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_oilNum, "field 'mTvOilNum'", TextView.class);
    target.mTvOilPercent = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_oilPercent, "field 'mTvOilPercent'", TextView.class);
    target.mTvCopperNum = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_copperNum, "field 'mTvCopperNum'", TextView.class);
    target.mTvCopperPercent = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_copperPercent, "field 'mTvCopperPercent'", TextView.class);
    target.mTvSilverNum = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_silverNum, "field 'mTvSilverNum'", TextView.class);
    target.mTvSilverPercent = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_silverPercent, "field 'mTvSilverPercent'", TextView.class);
    target.mTvSilverCreate = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_silverCreate, "field 'mTvSilverCreate'", TextView.class);
    target.mTvSilverClose = Utils.findRequiredViewAsType(source, R.id.tv_fg_home_silverClose, "field 'mTvSilverClose'", TextView.class);
    // The views below are bound only for clicks; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_fg_home_invest, "method 'onClick'");
    // The view is kept only so unbind() can detach its listener.
    viewIvFgHomeInvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fg_home_school, "method 'onClick'");
    viewIvFgHomeSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_fg_home_profit and rl_fg_home_profit are separate views with separate ids. Both reach the
    // same onClick, which can distinguish them only by id.
    view = Utils.findRequiredView(source, R.id.iv_fg_home_profit, "method 'onClick'");
    viewIvFgHomeProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fg_home_consult, "method 'onClick'");
    viewIvFgHomeConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fg_home_optional, "method 'onClick'");
    viewIvFgHomeOptional = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fg_home_assets, "method 'onClick'");
    viewIvFgHomeAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fg_home_business, "method 'onClick'");
    viewIvFgHomeBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fg_home_shop, "method 'onClick'");
    viewIvFgHomeShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_home_more, "method 'onClick'");
    viewTvFgHomeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_home_profit, "method 'onClick'");
    viewRlFgHomeProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. Once it returns, all 17 listeners are installed.
    view = Utils.findRequiredView(source, R.id.tv_fg_home_moreChances, "method 'onClick'");
    viewTvFgHomeMoreChances = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three stages: first this binding's target, then the fragment's
   * fields, then each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so that this.target can be cleared before the fields are
    // reset.
    HomeFragment target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call hits the check above even if an
    // earlier call stopped partway.
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so the views can be
    // freed while the fragment object lives on. Code that reads these fields afterwards gets null.
    target.mBanner = null;
    target.mVp = null;
    target.mCi = null;
    target.mRvList = null;
    target.mIvTalk = null;
    target.mWv = null;
    target.mIvPlay = null;
    target.mIvPalyIcon = null;
    target.mTvPhone = null;
    target.mTvProfit = null;
    target.mAtvPhone = null;
    target.mAtvProfit = null;
    target.mSrl = null;
    target.mAppbar = null;
    target.mIvNotice = null;
    target.mRlOil = null;
    target.mRlCopper = null;
    target.mRlSilver = null;
    target.mTvOilNum = null;
    target.mTvOilPercent = null;
    target.mTvCopperNum = null;
    target.mTvCopperPercent = null;
    target.mTvSilverNum = null;
    target.mTvSilverPercent = null;
    target.mTvSilverCreate = null;
    target.mTvSilverClose = null;

    // Removing the listeners drops the views' references to the fragment through target.
    viewIvFgHomeTalk.setOnClickListener(null);
    // The kept reference is dropped as well, so this binding holds no views once unbind() returns.
    viewIvFgHomeTalk = null;
    viewIvFgHomePlay.setOnClickListener(null);
    viewIvFgHomePlay = null;
    viewIvFgHomePalyIcon.setOnClickListener(null);
    viewIvFgHomePalyIcon = null;
    viewRlFgHomeOil.setOnClickListener(null);
    viewRlFgHomeOil = null;
    viewRlFgHomeCopper.setOnClickListener(null);
    viewRlFgHomeCopper = null;
    viewRlFgHomeSilver.setOnClickListener(null);
    viewRlFgHomeSilver = null;
    viewIvFgHomeInvest.setOnClickListener(null);
    viewIvFgHomeInvest = null;
    viewIvFgHomeSchool.setOnClickListener(null);
    viewIvFgHomeSchool = null;
    viewIvFgHomeProfit.setOnClickListener(null);
    viewIvFgHomeProfit = null;
    viewIvFgHomeConsult.setOnClickListener(null);
    viewIvFgHomeConsult = null;
    viewIvFgHomeOptional.setOnClickListener(null);
    viewIvFgHomeOptional = null;
    viewIvFgHomeAssets.setOnClickListener(null);
    viewIvFgHomeAssets = null;
    viewIvFgHomeBusiness.setOnClickListener(null);
    viewIvFgHomeBusiness = null;
    viewIvFgHomeShop.setOnClickListener(null);
    viewIvFgHomeShop = null;
    viewTvFgHomeMore.setOnClickListener(null);
    viewTvFgHomeMore = null;
    viewRlFgHomeProfit.setOnClickListener(null);
    viewRlFgHomeProfit = null;
    viewTvFgHomeMoreChances.setOnClickListener(null);
    viewTvFgHomeMoreChances = null;
  }
}
