/*
 * Adapter over a list of strings that inflates the given row layout per item but binds nothing,
 * since convert is empty, so rows show only the layout's static content.
 */
package com.lantebex.silvertesco.adapter.quotation;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuotaionFgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuotaionFgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
