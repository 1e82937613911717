/*
 * Connects StoreCoastActivity to its layout for ButterKnife. The constructor finds the title and
 * list views, stores them in the activity's fields and routes back-icon clicks to onClick through
 * a debouncing listener. unbind reverses this and may run only once.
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

public class StoreCoastActivity_ViewBinding implements Unbinder {
  private StoreCoastActivity target;

  private View backView;

  @UiThread
  public StoreCoastActivity_ViewBinding(StoreCoastActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCoastActivity_ViewBinding(final StoreCoastActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mRvStoreCoastList = Utils.findRequiredViewAsType(source, R.id.rv_store_coast_list, "field 'mRvStoreCoastList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCoastActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitleTitle = null;
    target.mRvStoreCoastList = null;

    // The back icon is reached through backView because the activity holds no field for it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
