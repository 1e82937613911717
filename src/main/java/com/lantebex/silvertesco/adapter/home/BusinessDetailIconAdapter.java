/*
 * Shows one image per row: each string item is passed as the source to GlideManager.loadImgError,
 * along with drawable image3, which loads it into the row's icon view. No text or click handling
 * is bound.
 */
package com.lantebex.silvertesco.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.manager.GlideManager;

import java.util.List;

public class BusinessDetailIconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BusinessDetailIconAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.iv_item_business_detail_icon_iocon);
        GlideManager.getInstance().loadImgError(mContext,item,view,R.drawable.image3);
    }
}
