/*
 * Stores the activity's fragment container and bottom navigation view in its fields, using the
 * window's decor view as the root. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.lantebex.silvertesco.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_home_container, "field 'mFlContainer'", FrameLayout.class);
    target.mPnvBottom = Utils.findRequiredViewAsType(source, R.id.pnv_home_bottom, "field 'mPnvBottom'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // The null target marks bindings already cleared, so a second unbind fails instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
    target.mPnvBottom = null;
  }
}
