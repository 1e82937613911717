/*
 * Connects MessageDetailActivity to its layout. It writes the title, the right-hand text and the
 * three message text views into the activity's fields, and sends clicks on the right-hand text and
 * the back button to the activity's onClick. The back button gets a listener but no field, and
 * both clickable views are kept for unbind.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View rightView;

  private View backView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // With no view given, the lookups run against the activity's window decor view, so the layout
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_title_right, "field 'mTvTopTitleRight' and method 'onClick'");
    target.mTvTopTitleRight = Utils.castView(view, R.id.tv_top_title_right, "field 'mTvTopTitleRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMessageDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_title, "field 'mTvMessageDetailTitle'", TextView.class);
    target.mTvMessageDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_date, "field 'mTvMessageDetailDate'", TextView.class);
    target.mTvMessageDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_content, "field 'mTvMessageDetailContent'", TextView.class);
    // The back button has no matching field, so it is looked up without a cast and only wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
    backView = view;
    // This listener is debounced like the right-hand one, and both call the activity's onClick,
    // which tells them apart by id.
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
    MessageDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitleTitle = null;
    target.mTvTopTitleRight = null;
    target.mTvMessageDetailTitle = null;
    target.mTvMessageDetailDate = null;
    target.mTvMessageDetailContent = null;

    // Detaching both listeners releases their captured reference to the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
