/*
 * Links ProfitRankActivity's title, right-title and list fields to views under a source view and
 * sends clicks on the back view to the activity's no-argument onClick. A missing view makes the
 * constructor fail. unbind may run only once; it clears those fields and the back view's listener,
 * and a second call throws. The header views are found by the activity itself, not here.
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

public class ProfitRankActivity_ViewBinding implements Unbinder {
  private ProfitRankActivity target;

  private View view2131296543;

  @UiThread
  public ProfitRankActivity_ViewBinding(ProfitRankActivity target) {
    // With only the activity given, its window's decor view is the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitRankActivity_ViewBinding(final ProfitRankActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mTvTopTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_top_title_right, "field 'mTvTopTitleRight'", TextView.class);
    target.mRvProfitRankList = Utils.findRequiredViewAsType(source, R.id.rv_profit_rank_list, "field 'mRvProfitRankList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    view2131296543 = view;
    // The debounced click is forwarded without the view, since onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitRankActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitleTitle = null;
    target.mTvTopTitleRight = null;
    target.mRvProfitRankList = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // handler.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
