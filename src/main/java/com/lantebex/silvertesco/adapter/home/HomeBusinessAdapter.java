/*
 * Binds BusinessChance.ListBean items to home-page opportunity rows in the same way as the
 * business list. seeType becomes a rise or fall status, and articleType with goodsType becomes a
 * title tag. The second title line is hidden for announcements.
 */
package com.lantebex.silvertesco.adapter.home;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.model.home.BusinessChance;

import java.util.List;

public class HomeBusinessAdapter extends BaseQuickAdapter<BusinessChance.ListBean, BaseViewHolder> {
    public HomeBusinessAdapter(int layoutResId, @Nullable List<BusinessChance.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessChance.ListBean item) {
        String status = "";
        int seeType = item.getSeeType();
        // seeType 1 maps to 看涨 and 2 to 看跌; other values leave the status blank.
        if (seeType == 1) {
            status = "看涨";
        } else if (seeType == 2) {
            status = "看跌";
        }
        String title = "";
        int articleType = item.getArticleType();
        // articleType 1 gives 公告; articleType 2 uses goods type 1, 2 or 3, and anything else
        // leaves the tag blank.
        if (articleType == 1) {
            title = "公告";
        } else if (articleType == 2) {
            switch (item.getGoodsType()) {
                case 1:
                    title = "银";
                    break;
                case 2:
                    title = "铜";
                    break;
                case 3:
                    title = "油";
                    break;
            }
        }
        // Visibility is reset on each bind, so a recycled announcement row does not keep its
        // second title hidden.
        helper.getView(R.id.tv_item_fghome_business_title2).setVisibility(articleType == 1 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_item_fghome_business_date, item.getPublishTime())
                .setText(R.id.tv_item_fghome_business_status, status)
                .setText(R.id.tv_item_fghome_business_title, title)
                .setText(R.id.tv_item_fghome_business_content, item.getSummary())
                .setText(R.id.tv_item_fghome_business_title2, item.getTitle());
    }
}
