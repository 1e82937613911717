/*
 * Lists the member's vouchers one page at a time. setUpView builds the list and requests page 1
 * with isShow true. After that, pull-to-refresh and load-more call initData with false. mPage
 * holds the page being requested and mPages the page count from the latest response. _onNext
 * either replaces the rows or appends to them. _onError steps mPage back after a failed further
 * page, so the footer can ask for that page again.
 */
package com.lantebex.silvertesco.ui.mine;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.mine.MyCashCouponAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.me.Voucher;
import com.lantebex.silvertesco.ui.home.GreenHandActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的代金券: the member's vouchers, paged, with pull-to-refresh and load-more. The title's right
 * link opens the voucher rules.
 */
public class MyCashCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_top_title_right)
    TextView mTvTopTitleRight;
    @BindView(R.id.rv_my_cash_coupon_list)
    RecyclerView mRvMyCashCouponList;
    @BindView(R.id.srl_my_cash_coupon_refresh)
    SwipeRefreshLayout mSrl;
    private MyCashCouponAdapter mAdapter;
    private ArrayList<Voucher.ListBean> mData;
    /**
     * The page number is 1-based. It is moved before each request is sent, so during a request it
     * already names the page being fetched.
     */
    int mPage = 1;
    /**
     * Stays 0 until the first response arrives, so a load-more request before then ends the list
     * at once.
     */
    private int mPages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cash_coupon;
    }

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("我的代金券");
        mTvTopTitleRight.setText("使用规则");
        mTvTopTitleRight.setTextColor(ContextCompat.getColor(this, R.color.blueTitle));
        mTvTopTitleRight.setVisibility(View.VISIBLE);
        mRvMyCashCouponList.setLayoutManager(new LinearLayoutManager(this));

        mSrl.setColorSchemeColors(ContextCompat.getColor(this, R.color.blueTitle));
        mSrl.setOnRefreshListener(this);
        mData = new ArrayList<>();
        mAdapter = new MyCashCouponAdapter(R.layout.item_my_cash_coupon, mData);
        mRvMyCashCouponList.setAdapter(mAdapter);
        initData(true);
        // The load-more listener is attached only after page 1 has been requested, which leaves
        // mPages to be set by that response.
        mAdapter.setOnLoadMoreListener(this, mRvMyCashCouponList);
    }

    private void initData(boolean isShow) {
        // The request carries the saved token, memberId and the current mPage.
        Api.getApiService().getMyVoucher(SPKUtils.getS("token"), SPKUtils.getS("memberId"), mPage)
                .compose(this.<Voucher>bindToLifecycle())
                .compose(RxUtils.<Voucher>handleResult())
                .subscribe(new RxSubUtils<Voucher>(this, isShow) {

                    @Override
                    protected void _onNext(Voucher voucher) {
                        // Taken from every response, so the last page can change between requests.
                        mPages = voucher.getPages();
                        List<Voucher.ListBean> list = voucher.getList();
                        // A refresh replaces the rows; a further page is appended to them.
                        if (mSrl.isRefreshing() || mPage == 1) {
                            mData.clear();
                            mSrl.setRefreshing(false);
                        }
                        // A null list counts as an empty page. On a refresh the old rows are still
                        // cleared.
                        if (list != null) {
                            mData.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Marks this load-more as finished so the adapter can ask for the next
                        // page.
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        super._onError(message, code);
                        // A failed further page is given back, and the footer offers to ask for
                        // it again.
                        if (!mSrl.isRefreshing() && mPage > 1) {
                            // Example: a request for page 3 fails, so mPage drops back to 2 and
                            // the next load-more asks for page 3 again.
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                        // Stops the refresh spinner on any error, including a failed page 1.
                        mSrl.setRefreshing(false);
                    }
                });
    }

    @OnClick({R.id.iv_top_title_back, R.id.tv_top_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                onBackPressed();
                break;
            // Opens GreenHandActivity with the rules title passed as the "title" extra.
            case R.id.tv_top_title_right:
                Intent intent = new Intent(this, GreenHandActivity.class);
                intent.putExtra("title", "代金券使用规则");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page. _onNext then sees mPage == 1, clears the old rows and stops
        // the spinner.
        mPage = 1;
        initData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mPages 3, mPage 2 moves to 3 and loads it. When mPage is already 3, the
        // footer shows the end of the list.
        if (mPage < mPages) {
            mPage++;
            initData(false);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
