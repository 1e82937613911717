/*
 * Binds each string row to a status TextView and styles it by whether the row's adapter position
 * is even or odd; the string item itself is never read.
 */
package com.lantebex.silvertesco.adapter.quotation;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;

import java.util.List;

public class AddQuotationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AddQuotationAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        TextView textView = helper.getView(R.id.tv_item_add_quotation_status);
        // Position alone picks the style: rows 0, 2, 4 get white text, the blue rounded background
        // and the add label, while rows 1, 3, 5 get dark text, the outlined background and the
        // delete label, whatever the item holds.
        if (position % 2 == 0) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            textView.setBackgroundResource(R.drawable.bg_blue_radiu);
            textView.setText("添加自选");
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black3333));
            textView.setBackgroundResource(R.drawable.bg_white_blue_storke);
            textView.setText("删除自选");
        }
    }
}
