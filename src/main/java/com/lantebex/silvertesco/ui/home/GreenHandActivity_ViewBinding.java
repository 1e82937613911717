/*
 * Binds GreenHandActivity's three view fields from a root view and wires the back button to the
 * activity's no-argument onClick. unbind clears those fields and detaches the listener kept in
 * view7f09011f, and it throws if it is called a second time.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class GreenHandActivity_ViewBinding implements Unbinder {
	private GreenHandActivity target;

	private View view7f09011f;

	@UiThread
	public GreenHandActivity_ViewBinding(GreenHandActivity target) {
		// Uses the window's decor view as the root, so the activity's content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GreenHandActivity_ViewBinding(final GreenHandActivity target, View source) {
		this.target = target;

		View view;
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTitle'", TextView.class);
		target.mTvTopTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_top_title_right, "field 'mTvTopTitleRight'", TextView.class);
		target.mLLOuter = Utils.findRequiredViewAsType(source, R.id.ll_green_hand_outer, "field 'mLLOuter'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
		view7f09011f = view;
		// Debounced so that a rapid double tap on back reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is not passed on, because onClick takes no argument.
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		GreenHandActivity target = this.target;
		// Throws when the bindings were already cleared by an earlier call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mTvTopTitleRight = null;
		target.mLLOuter = null;

		view7f09011f.setOnClickListener(null);
		view7f09011f = null;
	}
}
