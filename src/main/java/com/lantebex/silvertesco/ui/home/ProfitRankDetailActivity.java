/*
 * Shows the full record of one trade picked from a profit ranking. setUpView reads a ProfitRank
 * from the intent, and initData uses its transaction id and the stored token to request that
 * trade's BusinessDetail. The request is bound to the activity lifecycle and passed through
 * handleResult, so only a successful result reaches _onNext, which hands it to initInterface to
 * fill every view. mData must be set before initData runs, because initData reads its transaction
 * id straight away. The back arrow just finishes the activity.
 */
package com.lantebex.silvertesco.ui.home;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.home.BusinessDetail;
import com.lantebex.silvertesco.model.home.ProfitRank;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

public class ProfitRankDetailActivity extends BaseActivity {


    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTitle;
    @BindView(R.id.tv_profit_rank_detail_date)
    TextView mTvDate;
    @BindView(R.id.iv_profit_rank_detail_header1)
    ImageView mIvHeader1;
    @BindView(R.id.tv_profit_rank_detail_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_profit_rank_detail_style)
    TextView mTvStyle;
    @BindView(R.id.tv_profit_rank_detail_oprationPrice)
    TextView mTvOprationPrice;
    @BindView(R.id.tv_profit_rank_detail_oprationDate)
    TextView mTvOprationDate;
    @BindView(R.id.tv_profit_rank_detail_closePrice)
    TextView mTvClosePrice;
    @BindView(R.id.tv_profit_rank_detail_closeDate)
    TextView mTvCloseDate;
    @BindView(R.id.tv_profit_rank_detail_closeStyle)
    TextView mTvCloseStyle;
    @BindView(R.id.tv_profit_rank_detail_name)
    TextView mTvName;
    @BindView(R.id.tv_profit_rank_detail_profit)
    TextView mTvProfit;
    @BindView(R.id.tv_profit_rank_detail_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_profit_rank_detail_integer)
    TextView mTvIntegral;

    private ProfitRank mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_rank_detail;
    }

    @Override
    protected void setUpView() {
        mTvTitle.setText("盈利详情");
        // The extra under the key "data" must be a ProfitRank parcelable; initData is called only
        // after it has been read.
        mData = getIntent().getParcelableExtra("data");
        initData();
    }

    private void initData() {
        int transactionId = mData.getTransactionId();
        // The lifecycle binding is composed before handleResult, so the request is tied to this
        // screen before any result is unwrapped and passed to the subscriber.
        Api.getApiService().getBusinessDetail(SPKUtils.getS("token"),transactionId)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<BusinessDetail>(this) {

                    @Override
                    protected void _onNext(BusinessDetail result) {

                        initInterface(result);

                    }
                });

    }

    @SuppressLint("SetTextI18n")
    private void initInterface(BusinessDetail detail) {
        // Only transactionType 1 gets the buy-up label; every other value, 0 included, gets the
        // buy-down label.
        if (detail.getTransactionType() == 1){
            mTvBuy.setText("买涨");
        }else {
            mTvBuy.setText("买跌");
        }

        // Statuses 1 to 6 each map to a position label. Any other value matches no case, so the
        // view keeps whatever text the layout gave it.
        switch (detail.getTransactionStatus()) {
            case 1:
                mTvCloseStyle.setText("持仓");
                break;
            case 2:
                mTvCloseStyle.setText("平仓");
                break;
            case 3:
                mTvCloseStyle.setText("强制平仓");
                break;
            case 4:
                mTvCloseStyle.setText("止盈");

                break;
            case 5:
                mTvCloseStyle.setText("止损");

                break;
            case 6:
                mTvCloseStyle.setText("一键平仓");

                break;
        }

        // price starts empty, so a priceType outside 1 to 4 shows the goods type followed only by
        // two tabs. For example, priceType 3 with goods type X gives "X\t\t500元/手".
        String price = "";
        switch (detail.getPriceType()) {
            case 1:
                price = "10元/手";
                break;
            case 2:
                price = "200元/手";
                break;
            case 3:
                price = "500元/手";
                break;
            case 4:
                price = "1000元/手";
                break;
        }
        mTvStyle.setText(detail.getGoodsType() + "\t" + "\t" + price);

        // Concatenating with "" turns the value into a String before it goes to setText.
        mTvClosePrice.setText(detail.getPingcangPrice() + "");
        mTvOprationPrice.setText(detail.getJiancangPrice() + "");
        mTvOprationDate.setText(detail.getJiancangTime());
        mTvCloseDate.setText(detail.getPingcangTime().toString());

        // Loads the member avatar cropped to a circle, with the large default header image as the
        // placeholder.
        GlideManager.getInstance().loadImgCircle(this, detail.getMemberHeadimg(), mIvHeader1, R.mipmap.default_header_big);
        mTvName.setText(detail.getMemberNickName());

        // The profit is shown with a percent sign, the reward integral as a bare number and the
        // profit amount with a yuan suffix.
        mTvProfit.setText(detail.getProfit() + "%");
        mTvIntegral.setText(detail.getRewardIntegral() + "");
        mTvAmount.setText(detail.getProfitAmount() + "元");

    }

    /**
     * The method takes no View because only the back arrow is bound to it.
     */
    @OnClick({R.id.iv_top_title_back})
    public void onClick() {

        finish();

    }
}
