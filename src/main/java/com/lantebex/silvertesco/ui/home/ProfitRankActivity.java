/*
 * Shows a profit ranking: the first three entries fill a header with avatar, nickname, profit
 * percentage and reward points, and the rest fill the list below. setUpView creates both lists,
 * attaches the header and finds its views before initdata runs, because the response handler
 * writes into those views. initdata keeps every entry in mData for the header clicks, which open
 * ProfitRankDetailActivity for positions 0 to 2. It gives the adapter only the entries from the
 * fourth on, through mDataAll.
 */
package com.lantebex.silvertesco.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.home.ProfitRankAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.home.ProfitRank;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfitRankActivity extends BaseActivity {

    @BindView(R.id.rv_profit_rank_list)
    RecyclerView mRvProfitRankList;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_top_title_right)
    TextView mTvTopTitleRight;
    /**
     * The adapter's list, holding only the entries after the top three.
     */
    private ArrayList<ProfitRank> mDataAll;
    /**
     * All entries in server order; header clicks index into it.
     */
    public  ArrayList<ProfitRank> mData;
    private ProfitRankAdapter mRankAdapter;

    /**
     * Header date label, set from the first entry's close time.
     */
    private TextView mTvDate;
    ImageView   ivheader1;
    ImageView   ivheader2;
    ImageView   ivheader3;
    TextView mTvName1;
    TextView mTvName2;
    TextView mTvName3;
    TextView mTvProfit1;
    TextView mTvProfit2;
    TextView mTvProfit3;
    TextView mTvIntegral1;
    TextView mTvIntegral2;
    TextView mTvIntegral3;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_rank;
    }

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("盈利榜");
        mRvProfitRankList.setHasFixedSize(true);
        mRvProfitRankList.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mDataAll = new ArrayList<>();
        // The adapter holds mDataAll itself, so a later addAll followed by notifyDataSetChanged
        // updates the rows.
        mRankAdapter = new ProfitRankAdapter(R.layout.item_profit_rank, mDataAll);
        mRvProfitRankList.setAdapter(mRankAdapter);
        mRankAdapter.openLoadAnimation();
        // The header is inflated without a parent and handed to the adapter, which shows it above
        // the rows.
        View headerView = getLayoutInflater().inflate(R.layout.header_profit_rank, null);
        mRankAdapter.setHeaderView(headerView);
        // Must run before initdata and threeRankListener, because both use the header view fields.
        getHeaderView(headerView);
        initdata();
        threeRankListener();
    }

    private void threeRankListener() {

        ivheader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each avatar opens details only if that rank exists; with two entries, the third
                // avatar does nothing.
                if(mData.size()<1) return;
                goToRankDetail(0);
            }
        });
        ivheader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData.size()<2) return;
                goToRankDetail(1);
            }
        });
        ivheader3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData.size()<3) return;
                goToRankDetail(2);
            }
        });
    }

    private void goToRankDetail(int i) {
        if(mData==null ||mData.isEmpty()){
            return;
        }
        Intent intent = new Intent(this,ProfitRankDetailActivity.class);
        // The whole ProfitRank entry goes into the Intent under "data".
        intent.putExtra("data",mData.get(i));
        startActivity(intent);
    }

    private void getHeaderView(View headerView) {
        ivheader1 = headerView.findViewById(R.id.iv_header_profit_rank_header1);
        ivheader2 = headerView.findViewById(R.id.iv_header_profit_rank_header2);
        ivheader3 = headerView.findViewById(R.id.iv_header_profit_rank_header3);
        mTvName1 = headerView.findViewById(R.id.tv_header_profit_rank_name1);
        mTvName2 = headerView.findViewById(R.id.tv_header_profit_rank_name2);
        mTvName3 = headerView.findViewById(R.id.tv_header_profit_rank_name3);
        mTvProfit1 = headerView.findViewById(R.id.tv_header_profit_rank_profit1);
        mTvProfit2 = headerView.findViewById(R.id.tv_header_profit_rank_profit2);
        mTvProfit3 = headerView.findViewById(R.id.tv_header_profit_rank_profit3);
        mTvIntegral1 = headerView.findViewById(R.id.tv_header_profit_rank_integral1);
        mTvIntegral2 = headerView.findViewById(R.id.tv_header_profit_rank_integral2);
        mTvIntegral3 = headerView.findViewById(R.id.tv_header_profit_rank_integral3);
        mTvDate = headerView.findViewById(R.id.tv_header_profit_rank_date);
    }
    private void   initdata() {
        Api.getApiService().getProfitRank(SPKUtils.getS("token"))
                .compose(bindToLifecycle())
                .compose(RxUtils.<List<ProfitRank>>handleResult())
                .subscribe(new RxSubUtils<List<ProfitRank>>(this) {
                    @Override
                    protected void _onNext(List<ProfitRank> profitRanks) {
                        // All entries are copied into mData before the top three are removed
                        // below, so header clicks can still reach them.
                        mData.addAll(profitRanks);
                        initHeaderView(profitRanks);
                        LogUtils.e(profitRanks.size());
                        // With more than three entries, the first three are removed from the
                        // response list itself and the rest go to the adapter. Of 5 entries, 0 to
                        // 2 fill the header and 3 and 4 fill the list. With three or fewer, the
                        // list stays empty.
                        if (profitRanks.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                profitRanks.remove(0);
                            }
                            mDataAll.addAll(profitRanks);
                            mRankAdapter.notifyDataSetChanged();
                        }
                        // The date is shown only when the first entry has a non-empty close time.
                        if(!mData.isEmpty()&&mData.get(0).getPingcangTime()!=null&&!mData.get(0).getPingcangTime().isEmpty())
                            mTvDate.setText(mData.get(0).getPingcangTime());
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initHeaderView(List<ProfitRank> ranks) {
        // Header slots beyond the number of entries keep their layout defaults.
        if(ranks.size()<1)
            return;
        if(ranks.size()>=3){
            GlideManager.getInstance().loadImgCircle(ProfitRankActivity.this,ranks.get(0).getMemberHeadimg(),ivheader1,R.mipmap.default_header_big);
            GlideManager.getInstance().loadImgCircle(ProfitRankActivity.this,ranks.get(1).getMemberHeadimg(),ivheader2,R.mipmap.default_header_big);
            GlideManager.getInstance().loadImgCircle(ProfitRankActivity.this,ranks.get(2).getMemberHeadimg(),ivheader3,R.mipmap.default_header_big);
            mTvName1.setText(ranks.get(0).getMemberNickname());
            mTvName2.setText(ranks.get(1).getMemberNickname());
            mTvName3.setText(ranks.get(2).getMemberNickname());
            mTvProfit1.setText(ranks.get(0).getProfit()+"%");
            mTvProfit2.setText(ranks.get(1).getProfit()+"%");
            mTvProfit3.setText(ranks.get(2).getProfit()+"%");
            mTvIntegral1.setText(ranks.get(0).getRewardIntegral()+"积分");
            mTvIntegral2.setText(ranks.get(1).getRewardIntegral()+"积分");
            mTvIntegral3.setText(ranks.get(2).getRewardIntegral()+"积分");
        }else if(ranks.size()==1){
            GlideManager.getInstance().loadImgCircle(ProfitRankActivity.this,ranks.get(0).getMemberHeadimg(),ivheader1,R.mipmap.default_header_big);
            mTvName1.setText(ranks.get(0).getMemberNickname());
            mTvProfit1.setText(ranks.get(0).getProfit()+"%");
            mTvIntegral1.setText(ranks.get(0).getRewardIntegral()+"积分");
        }else if(ranks.size()==2){
            GlideManager.getInstance().loadImgCircle(ProfitRankActivity.this,ranks.get(0).getMemberHeadimg(),ivheader1,R.mipmap.default_header_big);
            GlideManager.getInstance().loadImgCircle(ProfitRankActivity.this,ranks.get(1).getMemberHeadimg(),ivheader2,R.mipmap.default_header_big);
            mTvName1.setText(ranks.get(0).getMemberNickname());
            mTvName2.setText(ranks.get(1).getMemberNickname());
            mTvProfit1.setText(ranks.get(0).getProfit()+"%");
            mTvProfit2.setText(ranks.get(1).getProfit()+"%");
            mTvIntegral1.setText(ranks.get(0).getRewardIntegral()+"积分");
            mTvIntegral2.setText(ranks.get(1).getRewardIntegral()+"积分");

        }


    }



    @OnClick(R.id.iv_top_title_back)
    public void onClick() {
        finish();
    }
}
