/*
 * Shows the user's points and level, along with two lists: vouchers loaded in a single call and
 * goods loaded page by page. Tapping one of two tab labels switches which list is visible.
 * setUpView builds both RecyclerViews and their adapters, then starts the user-info, voucher and
 * goods requests. The handlers for those replies fill mIntegral and mLevel, mData and mData2. A
 * tap on a goods row opens ProductDetailActivity with the goods id and the stored points and
 * level. refreshInterface reloads the points, level and vouchers but leaves the goods list alone.
 * Goods paging runs through mCurrentPage and mPages, and a failed page is stepped back so that a
 * retry asks for it again.
 */
package com.lantebex.silvertesco.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.home.IntegralShopAdapter;
import com.lantebex.silvertesco.adapter.home.IntegralShopAdapter2;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.home.GoosList;
import com.lantebex.silvertesco.model.home.VoucherList;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_top_title_right)
    TextView mTvTopTitleRight;
    @BindView(R.id.tv_integral_shop_integral)
    TextView mTvIntegralShopIntegral;
    @BindView(R.id.tv_integral_shop_gradle)
    TextView mTvIntegralShopGradle;
    @BindView(R.id.rv_integral_shop_voucher)
    RecyclerView mRvIntegralShopVoucher;
    @BindView(R.id.rv_integral_shop_object)
    RecyclerView mRvIntegralShopObject;
    @BindView(R.id.tv_integral_shop_Voucher)
    TextView mTvIntegralShopVoucher;
    @BindView(R.id.tv_integral_shop_object)
    TextView mTvIntegralShopObject;
    /**
     * Both stay 0 until the user-info reply arrives, so a goods tap before then passes 0 to the
     * detail screen.
     */
    public int mLevel;//会员等级
    public int mIntegral;//积分
    /**
     * The voucher rows read by mShopAdapter, replaced wholesale on each voucher reply.
     */
    private ArrayList<VoucherList> mData;
    private IntegralShopAdapter mShopAdapter;
    private IntegralShopAdapter2 mShopAdapter2;
    /**
     * The goods rows read by mShopAdapter2; each page is appended and nothing here ever clears the
     * list.
     */
    private ArrayList<GoosList.ListBean> mData2;


    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("积分商城");
        mTvTopTitleRight.setText("积分规则");
        mTvTopTitleRight.setVisibility(View.VISIBLE);
        // These build the lists and adapters that the reply handlers below write into.
        initVoucher();
        initObject();
        initUserInfo();
        initVoucherData();
        initObjectData();
    }

    private void initObjectData() {
        Api.getApiService()
                .getGoodsList(SPKUtils.getS("token"), mCurrentPage)
                .compose(bindToLifecycle())
                .compose(RxUtils.<GoosList>handleResult())
                .subscribe(new RxSubUtils<GoosList>(this,false) {
                    @Override
                    protected void _onNext(GoosList goosList) {
                        // Refreshed on every page reply, so onLoadMoreRequested always compares
                        // against the latest total.
                        mPages = goosList.getPages();
                        List<GoosList.ListBean> list = goosList.getList();
                        // Appending keeps page n's rows after page n-1's; this list is never
                        // refetched from page 1.
                        mData2.addAll(list);
                        mShopAdapter2.notifyDataSetChanged();
                        mShopAdapter2.loadMoreComplete();
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        super._onError(message, code);
                        // A failed further page is given back, and the footer offers to ask for
                        // it again.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                            mShopAdapter2.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * Reloads the points, level and vouchers; the goods list and its page counter are left as they
     * are.
     */
    public void refreshInterface() {
        initUserInfo();
        initVoucherData();
    }

    private void initVoucherData() {
        Api.getApiService()
                .voucherList(SPKUtils.getS("token"))
                .compose(bindToLifecycle())
                .compose(RxUtils.<List<VoucherList>>handleResult())
                .subscribe(new RxSubUtils<List<VoucherList>>(this) {
                    @Override
                    protected void _onNext(List<VoucherList> voucherLists) {
                        // Clearing first makes a repeated call replace the vouchers rather than
                        // duplicate them.
                        mData.clear();
                        mData.addAll(voucherLists);
                        mShopAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initUserInfo() {
        Api.getApiService()
                .getUserInfo(SPKUtils.getS("token"), SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.<UserInfo>handleResult())
                .subscribe(new RxSubUtils<UserInfo>(this,false) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void _onNext(UserInfo userInfo) {
                        mIntegral = userInfo.getIntegral();
                        // The int becomes text through string concatenation; the level is shown
                        // with a suffix, so level 3 displays as "3级".
                        mTvIntegralShopIntegral.setText(mIntegral + "");
                        mLevel = userInfo.getLevel();
                        mTvIntegralShopGradle.setText(mLevel + "级");

                    }
                });

    }

    private void initVoucher() {
        mRvIntegralShopVoucher.setHasFixedSize(true);
        mRvIntegralShopVoucher.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mShopAdapter = new IntegralShopAdapter(R.layout.item_integral_shop, mData);
        mRvIntegralShopVoucher.setAdapter(mShopAdapter);
        mShopAdapter.openLoadAnimation();
    }

    private void initObject() {
        mRvIntegralShopObject.setHasFixedSize(true);
        mRvIntegralShopObject.setLayoutManager(new LinearLayoutManager(this));
        mData2 = new ArrayList<>();
        mShopAdapter2 = new IntegralShopAdapter2(R.layout.item_integral_shop2, mData2);
        mRvIntegralShopObject.setAdapter(mShopAdapter2);
        mShopAdapter2.openLoadAnimation();
        // Only the goods list pages; the voucher list arrives in one reply.
        mShopAdapter2.setOnLoadMoreListener(this, mRvIntegralShopObject);
        mShopAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData2 directly. The id travels as a String extra while
                // level and integral are int extras, so goods id 42 is sent as "42".
                int goodsId = mData2.get(position).getGoodsId();
                Intent intent = new Intent(IntegralShopActivity.this, ProductDetailActivity.class);
                intent.putExtra("goodsId", "" + goodsId);
                intent.putExtra("level", mLevel);
                intent.putExtra("integral", mIntegral);
                startActivity(intent);
            }
        });
    }
    /**
     * mCurrentPage is the 1-based goods page last asked for; mPages is the total from the last
     * reply, 0 until the first one.
     */
    int mCurrentPage = 1;
    private int mPages;

    @OnClick({R.id.iv_top_title_back, R.id.tv_top_title_right, R.id.tv_integral_shop_detail, R.id.tv_integral_shop_Voucher, R.id.tv_integral_shop_object})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.tv_top_title_right:
                Intent intent = new Intent(this, GreenHandActivity.class);
                // The rules screen takes its title from this extra.
                intent.putExtra("title", "积分规则");
                startActivity(intent);
                break;
            case R.id.tv_integral_shop_detail:
                goToNext(IntegralDetailActivity.class);
                break;
            case R.id.tv_integral_shop_Voucher:
                // The disabled label marks the chosen tab, and only the matching list is visible.
                mTvIntegralShopVoucher.setEnabled(false);
                mTvIntegralShopObject.setEnabled(true);
                mRvIntegralShopObject.setVisibility(View.GONE);
                mRvIntegralShopVoucher.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_integral_shop_object:
                mTvIntegralShopVoucher.setEnabled(true);
                mTvIntegralShopObject.setEnabled(false);
                mRvIntegralShopObject.setVisibility(View.VISIBLE);
                mRvIntegralShopVoucher.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Trace: with mPages 2, the first request takes the page from 1 to 2 and the next ends the
        // footer; before any reply, mPages is 0 and the footer ends at once. The true argument
        // hides the end footer instead of showing a no-more view.
        if (mCurrentPage < mPages) {
            mCurrentPage++;
            initObjectData();
        } else {
            mShopAdapter2.loadMoreEnd(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_shop;
    }
}
