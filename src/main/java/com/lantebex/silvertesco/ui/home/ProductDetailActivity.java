/*
 * Shows one goods item from the goods id, level and integral in the launching Intent, and lets the
 * user pick a quantity in a bottom popup before moving on to the recipient screen. setUpView reads
 * the extras, prepares the image list and starts initData. initData stores the response in
 * mGoodsDetail and renders it through initInterface. showPeExchange is reached from the exchange
 * button, or from a delayed call when isShow is true, and needs mGoodsDetail to be set. Its plus
 * and minus buttons rewrite the quantity text and recompute the total through
 * calculationTotalIntegral, and the confirm button parses both numbers back out of the popup's
 * text.
 */
package com.lantebex.silvertesco.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lantebex.mylibrary.PopupUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.home.ProductDetailAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.home.GoodsDetail;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.iv_product_detail_icon)
    ImageView mIvProductDetailIcon;
    @BindView(R.id.iv_product_detail_back)
    ImageView mIvProductDetailBack;
    @BindView(R.id.tv_product_detail_price)
    TextView mTvProductDetailPrice;
    @BindView(R.id.tv_product_detail_integral)
    TextView mTvProductDetailIntegral;
    @BindView(R.id.rv_product_detail_list)
    RecyclerView mRvProductDetailList;
    @BindView(R.id.tv_product_detail_title)
    TextView mTvTitle;

    private ProductDetailAdapter mAdapter;
    private boolean mIsShow;
    private String mGoodsId;
    /**
     * Member level from the Intent, default 0; calculationTotalIntegral picks its discount from
     * it, and any value outside 1 to 7 gives a total of 0.
     */
    private int mLevel;
    /**
     * Points the user holds, from the Intent; it is only displayed in the popup as the user's
     * balance.
     */
    private int mIntegral;
    /**
     * Backing list handed to the adapter; initInterface appends to this same list, so the adapter
     * sees the change after notifyDataSetChanged.
     */
    private ArrayList<String> mData;
    /**
     * Stays null until the detail request succeeds; showPeExchange and calculationTotalIntegral
     * read the price, name and id from it.
     */
    GoodsDetail mGoodsDetail;

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void setUpView() {
        Intent intent = getIntent();

        mIsShow = intent.getBooleanExtra("isShow", false);
        mGoodsId = intent.getStringExtra("goodsId");
        mLevel = intent.getIntExtra("level", 0);
        mIntegral = intent.getIntExtra("integral", 0);

        // The list does not take part in nested scrolling with its parent.
        mRvProductDetailList.setNestedScrollingEnabled(false);
        mRvProductDetailList.setHasFixedSize(true);
        mRvProductDetailList.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new ProductDetailAdapter(R.layout.item_product_detail, mData);
        mRvProductDetailList.setAdapter(mAdapter);
        // When isShow is set, the popup is requested 500 ms later; showPeExchange returns without
        // showing anything if the detail request has not filled mGoodsDetail by then.
        if (mIsShow) {
            mRvProductDetailList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPeExchange();
                }
            }, 500);
        }
        initData();
    }

    private void initData() {
        // The token comes from SPKUtils storage, bindToLifecycle ties the request to this
        // activity's lifecycle, and handleResult yields the GoodsDetail that _onNext receives.
        Api.getApiService().getGoodsDetail(SPKUtils.getS("token"), mGoodsId)
                .compose(bindToLifecycle())
                .compose(RxUtils.<GoodsDetail>handleResult())
                .subscribe(new RxSubUtils<GoodsDetail>(this) {
                    @Override
                    protected void _onNext(GoodsDetail goodsDetail) {
                        // Stored before rendering so the popup can later read the name, price and
                        // id.
                        mGoodsDetail = goodsDetail;
                        initInterface(goodsDetail);
                    }
                });
    }

    private void initInterface(GoodsDetail goodsDetail) {
        //Glide加载商品图片
        GlideManager.getInstance().loadImgError(this, goodsDetail.getGoodsImg(), mIvProductDetailIcon, R.drawable.image3);
        mTvTitle.setText(goodsDetail.getGoodsName());
        mTvProductDetailPrice.setText("市场价：￥ " + goodsDetail.getMarketValue());
        // The large integral text shows the per-unit price, which is the same value
        // calculationTotalIntegral multiplies by the quantity.
        mTvProductDetailIntegral.setText(goodsDetail.getPrice() + "");
        List<String> images = goodsDetail.getExhibitionImg();
        // Images are appended, not replaced, so each call adds to whatever mData already holds.
        mData.addAll(images);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_product_detail_back, R.id.tv_product_detail_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_product_detail_back:
                finish();
                break;
            case R.id.tv_product_detail_exchange:
                showPeExchange();
                break;
            default:
                break;
        }
    }

    //弹出兑换窗口
    @SuppressLint("SetTextI18n")
    private void showPeExchange() {
        if (mGoodsDetail == null)
            return;
        // A new popup is built on each call, and the views and listeners below belong to that
        // instance only.
        PopupUtils popupUtils = new PopupUtils(this, R.layout.pw_product_detail);
        popupUtils.setAnimationStyle(R.style.PushInBottom);
        popupUtils.showBottom(this);
        TextView tvPwTitle = popupUtils.getItemView(R.id.tv_pw_product_detail_title);
        TextView tvPwNum = popupUtils.getItemView(R.id.tv_pw_product_detail_num);
        TextView tvPwIntegralTotal = popupUtils.getItemView(R.id.tv_pw_product_detail_integralTotal);
        TextView tvPwIntegralTotalOld = popupUtils.getItemView(R.id.tv_pw_product_detail_integralTotalOld);
        TextView tvPwMyIntegral = popupUtils.getItemView(R.id.tv_pw_product_detail_myIntegral);
        FrameLayout flPwIntegral = popupUtils.getItemView(R.id.fl_pw_product_detail_integral);
        View ivPwAdd = popupUtils.getItemView(R.id.iv_pw_product_detail_add);
        View ivPwReduce = popupUtils.getItemView(R.id.iv_pw_product_detail_reduce);
        View btnPwExchange = popupUtils.getItemView(R.id.btn_pw_product_detail_exchange);
        tvPwMyIntegral.setText(mIntegral + "积分");
        tvPwTitle.setText(mGoodsDetail.getGoodsName());

        //初始化积分总数
        calculationTotalIntegral(1,tvPwIntegralTotal , flPwIntegral, tvPwIntegralTotalOld);

        //数量事件监听
        ivPwAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is kept only as the TextView's text, so that text must hold a plain
                // integer for parseInt.
                int num = Integer.parseInt(tvPwNum.getText().toString())+1;
                tvPwNum.setText(num+"");
                calculationTotalIntegral(num,tvPwIntegralTotal , flPwIntegral, tvPwIntegralTotalOld);
            }
        });
        ivPwReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity is clamped at 1, so pressing minus at 1 leaves it at 1.
                int num = Integer.parseInt(tvPwNum.getText().toString())-1;
                if (num<1) {
                    num=1;
                }
                tvPwNum.setText(num+"");
                calculationTotalIntegral(num,tvPwIntegralTotal , flPwIntegral, tvPwIntegralTotalOld);
            }
        });
        btnPwExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int goodsId = mGoodsDetail.getGoodsId();
                String num = tvPwNum.getText().toString();
                String integralTotal = tvPwIntegralTotal.getText().toString();
                // Strips the unit suffix that calculationTotalIntegral appends so the number
                // parses, e.g. "285积分" becomes "285".
                integralTotal = integralTotal.replaceAll("积分", "");
                Intent intent = new Intent(ProductDetailActivity.this, RecipientInfoActivity.class);
                intent.putExtra("integral",Integer.parseInt(integralTotal));
                // num goes as a String while integral and goodsId go as ints, so the receiver must
                // read each with the matching type.
                intent.putExtra("num",num);
                intent.putExtra("goodsId",goodsId);
                startActivity(intent);
                popupUtils.dismiss();
            }
        });
    }

    //计算兑换总积分
    @SuppressLint("SetTextI18n")
    private void calculationTotalIntegral(int num,TextView integral_total, FrameLayout fl_integral, TextView tv_integral_old) {
        // The total is price times quantity, scaled by level and truncated by the int cast. Price
        // 100, quantity 3 and level 2 give 300 * 0.95 = 285. Price 33, quantity 1 and level 2 give
        // 31.35, shown as 31.
        int integral = mGoodsDetail.getPrice();
        int total =  num * integral;
        switch (mLevel) {
            // Level 1 pays the full price and hides the frame holding the original per-unit price.
            case 1:
                integral_total.setText(total+"积分");
                tv_integral_old.setText("("+integral+"积分)");
                fl_integral.setVisibility(View.GONE);
                break;
            // Levels 2 to 7 apply factors 0.95, 0.9, 0.8, 0.7, 0.6 and 0.5 and show the frame with
            // the per-unit price.
            case 2://95
                total = (int) (total * 0.95);
                integral_total.setText(total+"积分");
                tv_integral_old.setText("("+integral+"积分)");
                fl_integral.setVisibility(View.VISIBLE);
                break;
            case 3://9
                total= (int) (total * 0.9);
                integral_total.setText(total+"积分");
                tv_integral_old.setText("("+integral+"积分)");
                fl_integral.setVisibility(View.VISIBLE);
                break;
            case 4://8
                total= (int) (total * 0.8);
                integral_total.setText(total+"积分");
                tv_integral_old.setText("("+integral+"积分)");
                fl_integral.setVisibility(View.VISIBLE);
                break;
            case 5://7
                total= (int) (total * 0.7);
                integral_total.setText(total+"积分");
                tv_integral_old.setText("("+integral+"积分)");
                fl_integral.setVisibility(View.VISIBLE);
                break;
            case 6://6
                total= (int) (total * 0.6);
                integral_total.setText(total+"积分");
                tv_integral_old.setText("("+integral+"积分)");
                fl_integral.setVisibility(View.VISIBLE);
                break;
            case 7://5
                total= (int) (total * 0.5);
                integral_total.setText(total+"积分");
                tv_integral_old.setText("("+integral+"积分)");
                fl_integral.setVisibility(View.VISIBLE);
                break;
            // Any other level, including the default 0, sets the total to 0 and leaves the frame's
            // visibility as it was.
            default:
                total = 0;
                integral_total.setText(total+"积分");
                tv_integral_old.setText("("+integral+"积分)");
                break;
        }
    }
}
