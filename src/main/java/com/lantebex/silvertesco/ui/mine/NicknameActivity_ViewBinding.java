/*
 * Connects NicknameActivity's annotated fields to views in its layout and routes the three
 * clickable views to its onClick method. The constructor looks up each view by id and assigns it
 * to the activity. Each clickable view is also kept in a private field. unbind later uses those
 * fields to remove the listeners, and it nulls the activity's view fields, so it can run only once
 * per binding.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  private View view2131296543;

  private View view2131296514;

  private View view2131297163;

  /**
   * This form searches the whole window, so it must run after the activity's content view is set.
   */
  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // appears in that error, so every bound id must exist in activity_nickname.
    view = Utils.findRequiredView(source, R.id.iv_top_title_back, "field 'mIvTopTitleBack' and method 'onClick'");
    target.mIvTopTitleBack = Utils.castView(view, R.id.iv_top_title_back, "field 'mIvTopTitleBack'", ImageView.class);
    view2131296543 = view;
    // The DebouncingOnClickListener ignores a click that arrives while the previous one is still
    // being dispatched, then hands the view to onClick, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTopTitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_title_right, "field 'mTvTopTitleRight' and method 'onClick'");
    target.mTvTopTitleRight = Utils.castView(view, R.id.tv_top_title_right, "field 'mTvTopTitleRight'", TextView.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtNicknameNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname_nickname, "field 'mEtNicknameNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_nickname_close, "field 'mIvNicknameClose' and method 'onClick'");
    target.mIvNicknameClose = Utils.castView(view, R.id.iv_nickname_close, "field 'mIvNicknameClose'", ImageView.class);
    view2131296514 = view;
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
    NicknameActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopTitleBack = null;
    target.mTvTopTitleTitle = null;
    target.mTvTopTitleRight = null;
    target.mEtNicknameNickname = null;
    target.mIvNicknameClose = null;

    // Removing the listeners from the stored views drops the inner classes' references to the
    // activity, which would otherwise stay reachable from those views.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
