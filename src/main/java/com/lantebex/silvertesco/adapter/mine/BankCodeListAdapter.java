/*
 * Lists banks by name; tapping a name saves that bank's code through SPKUtils under the key
 * "bankCode" and then opens BankDepositActivity.
 */
package com.lantebex.silvertesco.adapter.mine;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.model.me.BankCodeBean;
import com.lantebex.silvertesco.ui.mine.BankDepositActivity;
import com.lantebex.silvertesco.utils.SPKUtils;

import java.util.List;

public class BankCodeListAdapter extends BaseQuickAdapter<BankCodeBean, BaseViewHolder> {
    public BankCodeListAdapter(int layoutResId, @Nullable List<BankCodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BankCodeBean item) {
        TextView tvTitle = helper.getView(R.id.tv_bank_code_title);
        tvTitle.setText(item.getBankName());
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so the chosen code reaches the deposit screen only
                // through the value saved here, which is written before the activity starts.
                SPKUtils.saveS("bankCode", item.getBankCode());
                mContext.startActivity(new Intent(mContext, BankDepositActivity.class));
            }
        });
    }
}
