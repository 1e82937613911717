/*
 * Shows each voucher's amount followed by a yuan sign and its expiry time after a "到期时间: " label,
 * one row per voucher.
 */
package com.lantebex.silvertesco.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.model.me.Voucher;

import java.util.List;

public class MyCashCouponAdapter extends BaseQuickAdapter<Voucher.ListBean, BaseViewHolder> {


    public MyCashCouponAdapter(int layoutResId, @Nullable List<Voucher.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Voucher.ListBean item) {

        //设置优惠券的金额和时间
        helper.setText(R.id.tv_item_my_cash_coupon_amount, item.getAmount() + "¥")
                .setText(R.id.tv_item_my_cash_coupon_date, "到期时间: " + item.getOverdueTime());
    }
}
