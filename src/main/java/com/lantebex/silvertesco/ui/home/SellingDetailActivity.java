/*
 * Shows one closed trade's details: setUpView reads the trade id and an origin tag from the
 * launching Intent, initData fetches the record with the stored token, and initInterface writes
 * its codes and numbers into the bound text views. The id and the origin tag stay in fields
 * because later clicks reuse them. The detail link passes the id to StoreCoastActivity, and the
 * share button posts it back to the server. The origin tag "profit" keeps both the detail link and
 * the share button from being made visible.
 */
package com.lantebex.silvertesco.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.home.BusinessDetail;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.HashMap;

public class SellingDetailActivity extends BaseActivity {

    @BindView(R.id.tv_selling_detail_buyStatus)
    TextView mTvBuyStatus;
    @BindView(R.id.tv_selling_detail_style)
    TextView mTvSellingDetailStyle;
    @BindView(R.id.tv_selling_detail_profit)
    TextView mTvSellingDetailProfit;
    @BindView(R.id.tv_selling_detail_oprationPrice)
    TextView mTvSellingDetailOprationPrice;
    @BindView(R.id.tv_selling_detail_oprationDate)
    TextView mTvSellingDetailOprationDate;
    @BindView(R.id.tv_selling_detail_closePrice)
    TextView mTvSellingDetailClosePrice;
    @BindView(R.id.tv_selling_detail_closeDate)
    TextView mTvSellingDetailCloseDate;
    @BindView(R.id.tv_selling_detail_costCreate)
    TextView mTvSellingDetailCostCreate;
    @BindView(R.id.tv_selling_detail_costManager)
    TextView mTvSellingDetailCostManager;
    @BindView(R.id.tv_selling_detail_buyStyle)
    TextView mTvSellingDetailBuyStyle;
    @BindView(R.id.tv_selling_detail_closeStyle)
    TextView mTvSellingDetailCloseStyle;
    @BindView(R.id.btn_selling_detail_share)
    Button mBtnShare;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTitle;
    @BindView(R.id.tv_selling_detail_Principal)
    TextView mTvSellingDetailPrincipal;

    /**
     * Read with getDoubleExtra, so a caller must put the id as a double; if the extra is missing
     * or stored as another type, the id is 0. It is cast to long for the detail request and to int
     * for sharing, so 12.0 becomes 12 in both.
     */
    private double mId;
    @BindView(R.id.tv_selling_detail_detail)
    TextView mTvSellingDetailDetail;
    private String mFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selling_detail;
    }

    @Override
    protected void setUpView() {
        mTvTitle.setText("平仓详情");
        mId = getIntent().getDoubleExtra("id", 0);
        mFrom = getIntent().getStringExtra("from");
        LogUtils.e(mId);
        initData();
        // Runs right after the request is sent, not after it returns. This is the only place the
        // link is made visible, so with origin "profit" it keeps the visibility the layout gives
        // it.
        if (!TextUtils.equals("profit", mFrom)) {
            mTvSellingDetailDetail.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        // Only _onNext is overridden, so a failed request is left to RxSubUtils' own error
        // handling and the views keep their layout text.
        Api.getApiService().getBusinessDetail(SPKUtils.getS("token"), (long) mId)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<BusinessDetail>(this) {
                    @Override
                    protected void _onNext(BusinessDetail businessDetail) {
                        initInterface(businessDetail);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initInterface(BusinessDetail businessDetail) {
        LogUtils.e("profit--->"+JSON.toJSONString(businessDetail));
        // Type code 1 shows the buy-up label and any other code, 0 included, shows buy-down;
        // purchase type 1 likewise picks the account-balance label and any other code picks the
        // voucher label.
        if (businessDetail.getTransactionType() == 1) {
            mTvBuyStatus.setText("买涨");

        } else {
            mTvBuyStatus.setText("买跌");

        }

        if (businessDetail.getPurchaseType() == 1) {
            mTvSellingDetailBuyStyle.setText("账号余额");
        } else {
            mTvSellingDetailBuyStyle.setText("抵用券");
        }

        // Status codes 1 to 6 each set their own close label; any other code falls to default and
        // leaves the view's text unchanged.
        switch (businessDetail.getTransactionStatus()) {
            case 1:
                mTvSellingDetailCloseStyle.setText("持仓");
                break;
            case 2:
                mTvSellingDetailCloseStyle.setText("平仓");
                break;
            case 3:
                mTvSellingDetailCloseStyle.setText("强制平仓");
                break;
            case 4:
                mTvSellingDetailCloseStyle.setText("止盈");
                break;
            case 5:
                mTvSellingDetailCloseStyle.setText("止损");
                break;
            case 6:
                mTvSellingDetailCloseStyle.setText("一键平仓");
                break;
            default:
                break;

        }

        String priceType = null;
        // Price type codes 1 to 4 map to a per-lot price text; other codes leave priceType null.
        switch (businessDetail.getPriceType()) {
            case 1:
                priceType = "10元/手";
                break;
            case 2:
                priceType = "200元/手";
                break;
            case 3:
                priceType = "500元/手";
                break;
            case 4:
                priceType = "1000元/手";
                break;
            default:
                break;
        }
        String goodsType = businessDetail.getGoodsType();
        if (TextUtils.equals("1", goodsType) || TextUtils.equals("2", goodsType)) {
        } else if (TextUtils.equals("3", goodsType)) {
        }
        // Joins the goods type and the price text with two tabs, e.g. goods type "1" with price
        // type 2 gives "1", two tabs, then "200元/手".
        mTvSellingDetailStyle.setText(goodsType + "\t\t" + priceType);


        // A close price of exactly 0 clears the view; any other value prints in Java's double
        // form, e.g. 4.5 as "4.5".
        double pingcangPrice = businessDetail.getPingcangPrice();
        if (TextUtils.isEmpty(String.valueOf(pingcangPrice)) || pingcangPrice == 0) {
            mTvSellingDetailClosePrice.setText("");
        } else {
            mTvSellingDetailClosePrice.setText(pingcangPrice + "" );
        }

        mTvSellingDetailOprationPrice.setText(businessDetail.getJiancangPrice() + "");

        mTvSellingDetailOprationDate.setText(businessDetail.getJiancangTime());

        String pingcangTime = businessDetail.getPingcangTime();
        if (TextUtils.isEmpty(pingcangTime)) {
            mTvSellingDetailCloseDate.setText("");
        } else {
            mTvSellingDetailCloseDate.setText(pingcangTime);
        }

        businessDetail.getProfit();
        double profitAmount = businessDetail.getProfitAmount();

        if (TextUtils.isEmpty(String.valueOf(profitAmount))) {
            mTvSellingDetailProfit.setText("");
        } else {
            mTvSellingDetailProfit.setText(profitAmount + "");
        }

        mTvSellingDetailCostManager.setText(businessDetail.getWarehousing() + "");
        mTvSellingDetailCostCreate.setText(businessDetail.getServiceCharge() + "");
        mTvSellingDetailPrincipal.setText(businessDetail.getPrincipal() + "");
        // A profit of zero or less always hides the share button. A positive profit makes it
        // visible only when the origin is not "profit"; otherwise its visibility stays as it was.
        if (profitAmount <= 0) {
            mBtnShare.setVisibility(View.GONE);
        } else {
            if (!TextUtils.equals("profit", mFrom)) {
                mBtnShare.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_top_title_back, R.id.tv_selling_detail_detail, R.id.btn_selling_detail_share})
    public void onClick(View view) {
        // Only these three ids have listeners attached by the binding; any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.tv_selling_detail_detail:
                Intent intent = new Intent(SellingDetailActivity.this, StoreCoastActivity.class);
                // Put as a double because StoreCoastActivity reads it back with getDoubleExtra.
                intent.putExtra("id", mId);
                startActivity(intent);
                break;
            case R.id.btn_selling_detail_share:
                shareListener();
                break;
        }
    }

    //晒单
    private void shareListener() {
        // Sends the id as an int with theSun set to true; the success callback only shows a toast,
        // so the screen itself stays as it is after sharing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", (int)mId);
        map.put("theSun", true);
        Api.getApiService().updateTransaction(SPKUtils.getS("token"),map)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this,"请稍等...") {
                    @Override
                    protected void _onNext(Object shareInfo) {
                        toast("晒单成功");
                    }
                });
    }
}
