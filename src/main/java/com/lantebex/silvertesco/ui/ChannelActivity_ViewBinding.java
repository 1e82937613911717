/*
 * Connects a ChannelActivity to the views under a root view: each required id is looked up, cast
 * to the type of the matching activity field, and stored in that field. Five of those views also
 * get debounced click listeners that call the activity's handlers. Those five views are kept in
 * fields here so unbind can remove their listeners. The one-argument constructor uses the window's
 * decor view as the root, and unbind undoes the binding exactly once.
 */
package com.lantebex.silvertesco.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hengyi.fastvideoplayer.library.FastVideoPlayer;
import com.lantebex.silvertesco.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
   */
  private ChannelActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners, because the listeners keep
   * a reference to the activity.
   */
  private View view2131296543;

  private View view2131296563;

  private View view2131297036;

  private View view2131297051;

  private View view2131297035;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // Looks up views from the whole window, so the activity's content view must already be set;
    // findRequiredView fails on any id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    view2131296543 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back icon calls the no-argument onClick, so the handler cannot tell which view was
        // clicked.
        target.onClick();
      }
    });
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    target.mTvTopTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_top_title_right, "field 'mTvTopTitleRight'", TextView.class);
    target.fastvideoPlayer = Utils.findRequiredViewAsType(source, R.id.fastvideo_player, "field 'fastvideoPlayer'", FastVideoPlayer.class);
    target.liveRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'liveRecyclerview'", RecyclerView.class);
    target.liveEtMessage = Utils.findRequiredViewAsType(source, R.id.live_et_message, "field 'liveEtMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.live_send_message, "field 'liveSendMessage' and method 'onViewClicked'");
    target.liveSendMessage = Utils.castView(view, R.id.live_send_message, "field 'liveSendMessage'", Button.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The send button uses the no-argument onViewClicked overload, while the three tabs below
        // pass the clicked view.
        target.onViewClicked();
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top_title_top, "field 'mRlTop'", RelativeLayout.class);
    target.liveTabLayout = Utils.findRequiredViewAsType(source, R.id.live_tab_layout, "field 'liveTabLayout'", TabLayout.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
    target.liveRecyclerviewTwo = Utils.findRequiredViewAsType(source, R.id.live_recyclerview_two, "field 'liveRecyclerviewTwo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onViewClicked'");
    target.tvKf = Utils.castView(view, R.id.tv_kf, "field 'tvKf'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One onViewClicked(View) serves tv_kf, tv_pc and tv_jc, so the handler has to tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pc, "field 'tvPc' and method 'onViewClicked'");
    target.tvPc = Utils.castView(view, R.id.tv_pc, "field 'tvPc'", TextView.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jc, "field 'tvJc' and method 'onViewClicked'");
    target.tvJc = Utils.castView(view, R.id.tv_jc, "field 'tvJc'", TextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local before clearing the field, so the fields below can still
    // be reached.
    ChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no views after unbinding; any later use of
    // these fields will find null.
    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mTvTopTitleRight = null;
    target.fastvideoPlayer = null;
    target.liveRecyclerview = null;
    target.liveEtMessage = null;
    target.liveSendMessage = null;
    target.mRlTop = null;
    target.liveTabLayout = null;
    target.layoutMessage = null;
    target.liveRecyclerviewTwo = null;
    target.tvKf = null;
    target.tvPc = null;
    target.tvJc = null;

    // Removing each listener breaks the link from the view back to the activity, and nulling the
    // field lets the view be collected.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
