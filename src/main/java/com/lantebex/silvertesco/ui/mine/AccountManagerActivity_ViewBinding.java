/*
 * Wires AccountManagerActivity. The back icon, title, avatar image and three text views are found
 * under a root view and stored in the activity's fields. Taps on the back icon and on the
 * nickname, password and real-name rows all go through debouncing listeners to the single
 * target.onClick. Each clicked view is also kept in a private field so unbind can detach its
 * listener after the activity's fields are nulled. Construction must follow setting the layout,
 * and unbind may run only once.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

/**
 * Binds AccountManagerActivity's views and sends taps on back and the three rows to
 * target.onClick, which switches on the view id.
 */
public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private AccountManagerActivity target;

  private View viewIvTopTitleBack;

  /**
   * The three row views are held only here, so unbind can still reach them to remove their
   * listeners.
   */
  private View viewLlAccountManagerNickname;

  private View viewLlAccountManagerPwd;

  private View viewLlAccountManagerReal;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    viewIvTopTitleBack = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across listeners and
    // re-enables it with a post to the main thread. A second tap that comes before that post runs
    // is dropped, even on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mIvAccountManagerHeader = Utils.findRequiredViewAsType(source, R.id.iv_account_manager_header, "field 'mIvAccountManagerHeader'", ImageView.class);
    target.mTvAccountManagerNickname = Utils.findRequiredViewAsType(source, R.id.tv_account_manager_nickname, "field 'mTvAccountManagerNickname'", TextView.class);
    target.mTvAccountManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_manager_phone, "field 'mTvAccountManagerPhone'", TextView.class);
    target.mTvAccountManagerReal = Utils.findRequiredViewAsType(source, R.id.tv_account_manager_real, "field 'mTvAccountManagerReal'", TextView.class);
    // The views below are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_account_manager_nickname, "method 'onClick'");
    viewLlAccountManagerNickname = view;
    // Each listener passes the tapped view on unchanged, which is what lets one onClick method
    // serve all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_manager_pwd, "method 'onClick'");
    viewLlAccountManagerPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_manager_real, "method 'onClick'");
    viewLlAccountManagerReal = view;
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
    AccountManagerActivity target = this.target;
    // target is read and cleared before any view is touched, so a second call throws here instead
    // of failing on already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mIvAccountManagerHeader = null;
    target.mTvAccountManagerNickname = null;
    target.mTvAccountManagerPhone = null;
    target.mTvAccountManagerReal = null;

    // Removing each listener releases the anonymous class that captures target, so the views no
    // longer hold the activity.
    viewIvTopTitleBack.setOnClickListener(null);
    viewIvTopTitleBack = null;
    viewLlAccountManagerNickname.setOnClickListener(null);
    viewLlAccountManagerNickname = null;
    viewLlAccountManagerPwd.setOnClickListener(null);
    viewLlAccountManagerPwd = null;
    viewLlAccountManagerReal.setOnClickListener(null);
    viewLlAccountManagerReal = null;
  }
}
