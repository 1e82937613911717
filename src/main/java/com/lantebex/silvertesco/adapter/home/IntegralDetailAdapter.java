/*
 * Binds points-history rows through chained setText calls, showing each entry's event name,
 * creation time and point amount.
 */
package com.lantebex.silvertesco.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.model.home.IntegralDetail;

import java.util.List;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetail.ListBean, BaseViewHolder> {
    public IntegralDetailAdapter(int layoutResId, @Nullable List<IntegralDetail.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetail.ListBean item) {
        // The amount is the getIntegralNum() value with 积分 appended, so 50 shows as "50积分".
        helper.setText(R.id.tv_item_integral_detail_name, item.getEventName())
                .setText(R.id.tv_item_integral_detail_date, item.getCreateTime())
                .setText(R.id.tv_item_integral_detail_amount, item.getIntegralNum() + "积分");
    }
}
