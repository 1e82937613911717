/*
 * Binds ranked profit entries into list rows and opens a detail screen when a row is tapped.
 * convert fills each row with a rank number derived from its position, a circular avatar, the
 * nickname, the profit percentage and the reward points. It then hooks the row's outer layout to
 * goToRankDertail, which passes the tapped entry to ProfitRankDetailActivity.
 */
package com.lantebex.silvertesco.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.home.ProfitRank;
import com.lantebex.silvertesco.ui.home.ProfitRankActivity;
import com.lantebex.silvertesco.ui.home.ProfitRankDetailActivity;

import java.util.List;

public class ProfitRankAdapter extends BaseQuickAdapter<ProfitRank, BaseViewHolder> implements View.OnClickListener {


    public ProfitRankAdapter(int layoutResId, @Nullable List<ProfitRank> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ProfitRank item) {
        final int adapterPosition = helper.getAdapterPosition();
        LogUtils.e(adapterPosition);
        // The shown rank is the adapter position plus three, so position 0 reads "3" and position
        // 4 reads "7"; prepending "" makes it text so setText takes the string overload.
        helper.setText(R.id.tv_item_profit_rank_rank, "" + (adapterPosition + 3));

        ImageView ivHeader = helper.getView(R.id.iv_item_profit_rank_header);
        GlideManager.getInstance().loadImgCircle(mContext, item.getMemberHeadimg(), ivHeader, R.mipmap.default_header_big);


        helper.setText(R.id.tv_item_profit_rank_name, item.getMemberNickname())
                .setText(R.id.tv_item_profit_rank_precent, item.getProfit() + "%")
                .setText(R.id.tv_item_profit_rank_integral, item.getRewardIntegral() + "积分");

        helper.getView(R.id.rl_item_profit_rank_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToRankDertail(helper,item);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    private void goToRankDertail(BaseViewHolder helper, ProfitRank item) {
        // The context must be a ProfitRankActivity whose mData holds at least three entries,
        // otherwise the cast or get throws before the detail screen opens.
        ProfitRank first = ((ProfitRankActivity) mContext).mData.get(0);
        ProfitRank second = ((ProfitRankActivity) mContext).mData.get(1);
        ProfitRank third = ((ProfitRankActivity) mContext).mData.get(2);
        //点击排名调到详情页
        Intent intent = new Intent(mContext, ProfitRankDetailActivity.class);
        // The entry travels under the key "data", so the detail screen receives the whole ranked
        // record rather than an id.
        intent.putExtra("data",item);

        mContext.startActivity(intent);

    }
}
