/*
 * Binds balance-detail records to list rows: BaseQuickAdapter calls convert for each row it shows,
 * and convert hands the row and its record to initInterface. The style given at construction
 * decides which views appear. With style 2 the name and first date are hidden and the second date
 * is shown; with any other value it is the reverse.
 */
package com.lantebex.silvertesco.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.model.business.BalanceDetail;

import java.util.List;

public class BusinessRecordAdapter extends BaseQuickAdapter<BalanceDetail.ListBean, BaseViewHolder> {
    int mStyle;

    public BusinessRecordAdapter(int layoutResId, @Nullable List<BalanceDetail.ListBean> data, int style) {
        super(layoutResId, data);
        mStyle = style;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetail.ListBean item) {
        initInterface(helper, item);
    }

    private void initInterface(BaseViewHolder helper, BalanceDetail.ListBean item) {
        TextView account_name = helper.getView(R.id.tv_item_voucher_business_name);
        TextView date = helper.getView(R.id.tv_item_voucher_business_date);
        TextView date2 = helper.getView(R.id.tv_item_voucher_business_date2);
        TextView amount = helper.getView(R.id.tv_item_voucher_business_amount);
        // style 2 shows only the second date view
        account_name.setVisibility(mStyle == 2 ? View.GONE : View.VISIBLE);
        date.setVisibility(mStyle == 2 ? View.GONE : View.VISIBLE);
        date2.setVisibility(mStyle == 2 ? View.VISIBLE : View.GONE);
        account_name.setText(item.getEventName());
        // Both date views receive the same text whatever the style, so the visibility settings
        // above alone choose which one the user sees; the + "" turns each value into its text
        // form.
        date.setText(item.getCreateTime() + "");
        date2.setText(item.getCreateTime() + "");
        amount.setText(item.getAmount() + "");


    }
}
