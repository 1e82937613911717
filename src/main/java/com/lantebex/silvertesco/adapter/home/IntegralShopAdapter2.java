/*
 * Binds point-shop goods rows with image, name, market price, point price and redeemed count, and
 * opens the product detail screen from each row's exchange button. The launch passes the goods id
 * plus the user's level and points read from the host IntegralShopActivity, so the adapter works
 * only inside that activity.
 */
package com.lantebex.silvertesco.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.home.GoosList;
import com.lantebex.silvertesco.ui.home.IntegralShopActivity;
import com.lantebex.silvertesco.ui.home.ProductDetailActivity;

import java.util.List;

public class IntegralShopAdapter2 extends BaseQuickAdapter<GoosList.ListBean, BaseViewHolder> {
    public IntegralShopAdapter2(int layoutResId, @Nullable List<GoosList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoosList.ListBean item) {
        ImageView img = helper.getView(R.id.iv_item_integral_shop2_icon);
        GlideManager.getInstance().loadImgError(mContext, item.getGoodsImg(), img, R.drawable.image3);

        helper.setText(R.id.tv_item_integral_shop2_title, item.getGoodsName())
                .setText(R.id.tv_item_integral_shop2_price, "市场价: ￥" + item.getMarketValue())
                .setText(R.id.tv_item_integral_shop2_integral, "" + item.getPrice())
                .setText(R.id.tv_item_integral_shop2_num, item.getSalesVolume() + "人已兑");
        helper.getView(R.id.tv_item_integral_shop2_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("isShow", true);
                // goodsId is sent as a String built by concatenation, so the detail screen must
                // read it as a string extra; isShow is always true from here.
                intent.putExtra("goodsId", "" + item.getGoodsId());
                intent.putExtra("level", ((IntegralShopActivity) mContext).mLevel);
                intent.putExtra("integral", ((IntegralShopActivity) mContext).mIntegral);
                mContext.startActivity(intent);
            }
        });
    }
}
