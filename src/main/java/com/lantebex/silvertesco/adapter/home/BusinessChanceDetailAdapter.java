/*
 * Lists strings in rows of the given layout but binds nothing from them, so each row shows only
 * what the layout itself defines.
 */
package com.lantebex.silvertesco.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessChanceDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BusinessChanceDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
