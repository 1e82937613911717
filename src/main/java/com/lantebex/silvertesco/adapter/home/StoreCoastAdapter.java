/*
 * Shows one balance record per row, its creation time and its amount, with convert handing the
 * binding to initInterface.
 */
package com.lantebex.silvertesco.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.model.business.BalanceDetail;

import java.util.List;

public class StoreCoastAdapter extends BaseQuickAdapter<BalanceDetail.ListBean, BaseViewHolder> {

    public StoreCoastAdapter(int layoutResId, @Nullable List<BalanceDetail.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BalanceDetail.ListBean data) {

        initInterface(helper, data);
    }

    private void initInterface(BaseViewHolder helper, BalanceDetail.ListBean data) {
        // Prepending "" turns the amount into text whatever its numeric type, so setText uses the
        // string overload and an int is never taken as a resource id.
        helper.setText(R.id.tv_item_store_coast_date, data.getCreateTime())
                .setText(R.id.tv_item_store_coast_amount, "" + data.getAmount());
    }
}
