/*
 * Shows a paged list of IntegralDetail rows fetched with the stored token and member id, with
 * pull-to-refresh and a load-more footer. setUpView builds the list and adapter, loads page 1,
 * then hooks up load-more and refresh. initData asks for page mPage and appends the reply to
 * mData, the list the adapter reads. onLoadMoreRequested raises mPage until it reaches mPages, and
 * refresh resets mPage to 1. When a request fails, the page counter is stepped back so that a
 * retry asks for the same page.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.home.IntegralDetailAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.home.IntegralDetail;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.rv_integral_detail_list)
    RecyclerView mRvIntegralDetailList;
    @BindView(R.id.srl_integral_detail_refresh)
    SwipeRefreshLayout mSrl;
    private IntegralDetailAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so it is changed in place and the adapter is
     * notified after each change.
     */
    private ArrayList<IntegralDetail.ListBean> mData;
    /**
     * Total page count from the last reply; it is 0 until the first reply lands, so a load-more
     * request before then goes straight to loadMoreEnd.
     */
    private int mPages;

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("明细");
        mRvIntegralDetailList.setHasFixedSize(true);
        mRvIntegralDetailList.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new IntegralDetailAdapter(R.layout.item_integral_detail, mData);
        mRvIntegralDetailList.setAdapter(mAdapter);
        initData();
        mAdapter.setOnLoadMoreListener(this, mRvIntegralDetailList);
        mSrl.setColorSchemeColors(ContextCompat.getColor(this, R.color.blueTitle));
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace the rows, because _onNext clears
                // mData while the spinner is showing.
                mPage = 1;
                initData();
            }
        });

    }

    private void initData() {
        Api.getApiService()
                .getIntegralDetail(SPKUtils.getS("token"), SPKUtils.getS("memberId"), mPage)
                .compose(bindToLifecycle())
                .compose(RxUtils.<IntegralDetail>handleResult())
                .subscribe(new RxSubUtils<IntegralDetail>(this) {
                    @Override
                    protected void _onNext(IntegralDetail integralDetail) {
                        // A showing spinner marks a refresh reply, so old rows are cleared only
                        // then and a load-more reply is appended. For example, with 10 rows from
                        // page 1, page 2 adds its rows to make 20, while a refresh reply leaves
                        // only its own rows.
                        if (mSrl.isRefreshing()) {
                            mSrl.setRefreshing(false);
                            mData.clear();
                        }
                        mPages = integralDetail.getPages();

                        List<IntegralDetail.ListBean> list = integralDetail.getList();
                        mData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        // Lets the footer fire onLoadMoreRequested again for the next page.
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        super._onError(message, code);
                        // On failure the spinner is stopped and the rows stay. A failed further
                        // page is given back, and the footer offers to ask for it again.
                        if (mSrl.isRefreshing()) {
                            mSrl.setRefreshing(false);
                        } else if (mPage > 1) {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * The 1-based page last asked for; load-more raises it, refresh resets it and a failed further
     * page lowers it again.
     */
    int mPage = 1;

    @OnClick(R.id.iv_top_title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {

        // Trace: with mPages 3, successive requests take mPage from 1 to 2, then 2 to 3, and the
        // next request ends the footer; with mPage 1 and mPages 1, the footer ends at once.
        if (!(mPage == 1 && mPages == 1)) {
            if (mPage < mPages) {
                mPage++;
                initData();
            } else {
                mAdapter.loadMoreEnd();
            }

        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }
}
