/*
 * Connects MeFragment's annotated fields and click handler to the inflated layout, in the form of
 * ButterKnife-generated binding code. The constructor looks up each view by id and assigns the
 * fourteen view fields. It gives each of the twelve clickable views a debouncing listener that
 * forwards to MeFragment.onClick. unbind reverses all of this and may run only once per binding.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private MeFragment target;

  /**
   * These twelve fields keep each clickable view so unbind can remove its listener later.
   */
  private View view2131296491;

  private View view2131296489;

  private View view2131296911;

  private View view2131296915;

  private View view2131296709;

  private View view2131296716;

  private View view2131296714;

  private View view2131296711;

  private View view2131296706;

  private View view2131296713;

  private View view2131296715;

  private View view2131297177;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.mVFgMeStatusbar = Utils.findRequiredView(source, R.id.v_fg_me_statusbar, "field 'mVFgMeStatusbar'");
    target.mTvFgMeName = Utils.findRequiredViewAsType(source, R.id.tv_fg_me_name, "field 'mTvFgMeName'", TextView.class);
    target.mTvFgMeDis = Utils.findRequiredViewAsType(source, R.id.tv_fg_me_dis, "field 'mTvFgMeDis'", TextView.class);
    target.mTvFgMeLevel = Utils.findRequiredViewAsType(source, R.id.tv_fg_me_level, "field 'mTvFgMeLevel'", TextView.class);
    target.mTvFgMePos = Utils.findRequiredViewAsType(source, R.id.tv_fg_me_pos, "field 'mTvFgMePos'", TextView.class);
    target.mTvFgMeTotal = Utils.findRequiredViewAsType(source, R.id.tv_fg_me_total, "field 'mTvFgMeTotal'", TextView.class);
    target.mTvFgMeBalance = Utils.findRequiredViewAsType(source, R.id.tv_fg_me_balance, "field 'mTvFgMeBalance'", TextView.class);
    target.mTvFgMeVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_fg_me_voucherNum, "field 'mTvFgMeVoucherNum'", TextView.class);
    // The header is both a bound field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_fg_me_header, "field 'mIvHeader' and method 'onClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_fg_me_header, "field 'mIvHeader'", ImageView.class);
    view2131296489 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_fg_me_refresh, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fg_me_version, "field 'mTvVersion'", TextView.class);
    target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_fg_me_notice, "field 'mIvNotice'", ImageView.class);
    target.IvMeRank = Utils.findRequiredViewAsType(source, R.id.iv_me_rank, "field 'IvMeRank'", CircleImageView.class);
    target.TvMeRank = Utils.findRequiredViewAsType(source, R.id.tv_me_rank, "field 'TvMeRank'", TextView.class);
    // The remaining click views have no field in MeFragment. Only their listener and the view kept
    // for unbind are set.
    view = Utils.findRequiredView(source, R.id.iv_fg_me_talk, "method 'onClick'");
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_me_recharge, "method 'onClick'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_me_withdraw, "method 'onClick'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_me_bank, "method 'onClick'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_me_voucher, "method 'onClick'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_me_task, "method 'onClick'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_me_message, "method 'onClick'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_me_about, "method 'onClick'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_me_online, "method 'onClick'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fg_me_version, "method 'onClick'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fg_me_person, "method 'onClick'");
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call nulled target. Otherwise
   * it clears everything the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding old views after its view hierarchy is
    // gone.
    target.mVFgMeStatusbar = null;
    target.mTvFgMeName = null;
    target.mTvFgMeDis = null;
    target.mTvFgMeLevel = null;
    target.mTvFgMePos = null;
    target.mTvFgMeTotal = null;
    target.mTvFgMeBalance = null;
    target.mTvFgMeVoucherNum = null;
    target.mIvHeader = null;
    target.mSrl = null;
    target.mTvVersion = null;
    target.mIvNotice = null;
    target.IvMeRank = null;
    target.TvMeRank = null;

    // Each forwarding listener captures the fragment, so removing the listeners drops those
    // references as well.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
  }
}
