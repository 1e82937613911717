/*
 * Binds BusinessFragment's layout views into the fragment's fields and forwards clicks on the talk
 * icon and the three tab labels to the fragment's onClick, which switches pages. The constructor
 * fills all six fields, including the pager, and keeps the four clickable views so unbind can
 * remove their listeners. unbind may run once: it clears the target reference before anything
 * else, so a second call throws IllegalStateException. It then nulls the six fragment fields and
 * the four listener holders.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class BusinessFragment_ViewBinding implements Unbinder {
    /**
     * Nulled on unbind; that null state is the only guard against unbinding twice.
     */
    private BusinessFragment target;

    /**
     * These four fields duplicate fragment fields only so that unbind can still detach the
     * listeners after clearing the target.
     */
    private View talkClickView;
    private View dealClickView;
    private View voucherClickView;
    private View capitalClickView;

    /**
     * source is the fragment's inflated root. Each required lookup throws if the layout lacks that
     * id.
     */
    @UiThread
    public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
        this.target = target;

        // Bound as a plain View with no cast, since the fragment only changes its visibility.
        target.mVFgBusinessStatusbar = Utils.findRequiredView(source, R.id.v_fg_business_statusbar, "field 'mVFgBusinessStatusbar'");
        View view = Utils.findRequiredView(source, R.id.iv_fg_business_talk, "field 'mIvFgBusinessTalk' and method 'onClick'");
        target.mIvFgBusinessTalk = Utils.castView(view, R.id.iv_fg_business_talk, "field 'mIvFgBusinessTalk'", ImageView.class);
        talkClickView = view;
        // All four listeners call the same onClick, which tells them apart by view id; debouncing
        // drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fg_business_deal, "field 'mTvFgBusinessDeal' and method 'onClick'");
        target.mTvFgBusinessDeal = Utils.castView(view, R.id.tv_fg_business_deal, "field 'mTvFgBusinessDeal'", TextView.class);
        dealClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fg_business_voucher, "field 'mTvFgBusinessVoucher' and method 'onClick'");
        target.mTvFgBusinessVoucher = Utils.castView(view, R.id.tv_fg_business_voucher, "field 'mTvFgBusinessVoucher'", TextView.class);
        voucherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fg_business_capital, "field 'mTvFgBusinessCapital' and method 'onClick'");
        target.mTvFgBusinessCapital = Utils.castView(view, R.id.tv_fg_business_capital, "field 'mTvFgBusinessCapital'", TextView.class);
        capitalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The fragment's setUpView dereferences mVp without a check, so this binding must finish
        // before it runs.
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_fg_business_vp, "field 'mVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessFragment target = this.target;
        // The reference is read into a local and nulled before any field is cleared, so a repeated
        // call fails here rather than on the already-null listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVFgBusinessStatusbar = null;
        target.mIvFgBusinessTalk = null;
        target.mTvFgBusinessDeal = null;
        target.mTvFgBusinessVoucher = null;
        target.mTvFgBusinessCapital = null;
        target.mVp = null;

        // Removing each listener releases the captured fragment from the view, and nulling the
        // field releases the view from this binding.
        talkClickView.setOnClickListener(null);
        talkClickView = null;
        dealClickView.setOnClickListener(null);
        dealClickView = null;
        voucherClickView.setOnClickListener(null);
        voucherClickView = null;
        capitalClickView.setOnClickListener(null);
        capitalClickView = null;
    }
}
