/*
 * Binds BusinessChanceDetailActivity's annotated fields to views found under a root view, and
 * routes clicks on the like text and the back button to the activity's onClick(View). The
 * constructor looks each view up by id and casts it to the declared type. It keeps the two
 * clickable views in view7f09025d and view7f09011f so unbind can detach their listeners. unbind
 * nulls the activity's view fields and those listeners, and it can run only once per binding.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.widget.VSViewTest;

public class BusinessChanceDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; unbind sets it to null, which marks this binding as cleared.
	 */
	private BusinessChanceDetailActivity target;

	/**
	 * Holds the like text view; it is kept only so unbind can remove its click listener.
	 */
	private View view7f09025d;
	/**
	 * Holds the back button, kept for the same reason.
	 */
	private View view7f09011f;

	@UiThread
	public BusinessChanceDetailActivity_ViewBinding(BusinessChanceDetailActivity target) {
		// Uses the window's decor view as the root, so the activity's content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BusinessChanceDetailActivity_ViewBinding(final BusinessChanceDetailActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is not found under source or the view has the
		// wrong type, and its message includes the quoted field description.
		target.mVs = Utils.findRequiredViewAsType(source, R.id.vt_business_chance_detail_vs, "field 'mVs'", VSViewTest.class);
		target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_top_title_title, "field 'mTvTitle1'", TextView.class);
		target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_business_chance_detail_header, "field 'mIvHeader'", ImageView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_title, "field 'mTvTitle'", TextView.class);
		target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_date, "field 'mTvDate'", TextView.class);
		target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_product, "field 'mTvProduct'", TextView.class);
		target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_status, "field 'mTvStatus'", TextView.class);
		target.mTvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_msg1, "field 'mTvMsg1'", TextView.class);
		target.mTvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_suggest, "field 'mTvSuggest'", TextView.class);
		target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_buy, "field 'mTvBuy'", TextView.class);
		target.mTvSell = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_sell, "field 'mTvSell'", TextView.class);
		target.mTvParseTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_parseTitle, "field 'mTvParseTitle'", TextView.class);
		target.mTvParseStatus = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_parseStatus, "field 'mTvParseStatus'", TextView.class);
		target.mTvParseContent = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_parseContent, "field 'mTvParseContent'", TextView.class);
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_itContent, "field 'mTvContent'", TextView.class);
		// Looked up once and then cast, because the same view serves both the mTvLaud field and
		// the onClick method, as the description names.
		view = Utils.findRequiredView(source, R.id.tv_business_chance_detail_laud, "field 'mTvLaud' and method 'onClick'");
		target.mTvLaud = Utils.castView(view, R.id.tv_business_chance_detail_laud, "field 'mTvLaud'", TextView.class);
		view7f09025d = view;
		// DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
		// double tap on the like text reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Passes the clicked view through so onClick can switch on its id.
				target.onClick(p0);
			}
		});
		target.mTvEveluate = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_eveluate, "field 'mTvEveluate'", TextView.class);
		target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_business_chance_detail_list, "field 'mRvList'", RecyclerView.class);
		target.mRvIcon = Utils.findRequiredViewAsType(source, R.id.rv_business_chance_detail_iocn, "field 'mRvIcon'", RecyclerView.class);
		target.mRlPercent = Utils.findRequiredViewAsType(source, R.id.rl_business_chance_detail_percent, "field 'mRlPercent'", RelativeLayout.class);
		target.mRlNotice = Utils.findRequiredViewAsType(source, R.id.rl_business_chance_detail_notice, "field 'mRlNotice'", RelativeLayout.class);
		target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_business_chance_detail_top, "field 'mRlTop'", RelativeLayout.class);
		target.mLlDown = Utils.findRequiredViewAsType(source, R.id.ll_business_chance_detail_down, "field 'mLlDown'", LinearLayout.class);
		target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_msg, "field 'mTvMsg'", TextView.class);
		target.mTvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_business_chance_detail_date2, "field 'mTvDate2'", TextView.class);
		target.notice_dialog = Utils.findRequiredViewAsType(source, R.id.notice_dialog, "field 'notice_dialog'", RelativeLayout.class);
		// The back button is bound for its click only and gets no field in the activity.
		view = Utils.findRequiredView(source, R.id.iv_top_title_back, "method 'onClick'");
		view7f09011f = view;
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
		BusinessChanceDetailActivity target = this.target;
		// A second call throws here because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing each field drops the activity's references to the bound views.
		target.mVs = null;
		target.mTvTitle1 = null;
		target.mIvHeader = null;
		target.mTvTitle = null;
		target.mTvDate = null;
		target.mTvProduct = null;
		target.mTvStatus = null;
		target.mTvMsg1 = null;
		target.mTvSuggest = null;
		target.mTvBuy = null;
		target.mTvSell = null;
		target.mTvParseTitle = null;
		target.mTvParseStatus = null;
		target.mTvParseContent = null;
		target.mTvContent = null;
		target.mTvLaud = null;
		target.mTvEveluate = null;
		target.mRvList = null;
		target.mRvIcon = null;
		target.mRlPercent = null;
		target.mRlNotice = null;
		target.mRlTop = null;
		target.mLlDown = null;
		target.mTvMsg = null;
		target.mTvDate2 = null;
		target.notice_dialog = null;

		// Removing the listeners breaks the link from the views back to the listeners and, through
		// them, to the activity.
		view7f09025d.setOnClickListener(null);
		view7f09025d = null;
		view7f09011f.setOnClickListener(null);
		view7f09011f = null;
	}
}
