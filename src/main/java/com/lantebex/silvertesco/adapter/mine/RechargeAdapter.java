/*
 * Shows recharge options as text rows and marks the tapped one by disabling its TextView. mPos
 * holds the selected index, -1 for none; a tap stores its row's position and rebinds every row, so
 * only that row stays disabled.
 */
package com.lantebex.silvertesco.adapter.mine;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public RechargeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    int mPos = -1;

    @Override
    protected void convert(final BaseViewHolder helper, String item) {

        final TextView tvOuter = helper.getView(R.id.tv_item_recharge_text);
        EditText etOuter = helper.getView(R.id.et_item_recharge_text);
        tvOuter.setText(item);

        // Captured at bind time, so the click handler depends on a rebind after any list change to
        // stay current.
        final int position = helper.getAdapterPosition();

        if (mPos == position) {
            tvOuter.setEnabled(false);
        } else {
            tvOuter.setEnabled(true);
        }

        tvOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping any row but the last hides the soft keyboard; the last leaves it as it
                // is.
                if (position != mData.size() - 1) {
                    KeyboardUtils.hideSoftInput(v);
                }

                mPos = position;
                notifyDataSetChanged();
            }
        });


    }
}
