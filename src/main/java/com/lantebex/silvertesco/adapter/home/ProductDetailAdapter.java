/*
 * Shows a list of image addresses, one per row: each string is passed to GlideManager.loadImgError
 * with drawable image3 and loaded into the row's image view. Nothing else is bound.
 */
package com.lantebex.silvertesco.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.manager.GlideManager;

import java.util.List;

public class ProductDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_item_product_detail_icon);
        GlideManager.getInstance().loadImgError(mContext,item,img, R.drawable.image3);
    }
}
