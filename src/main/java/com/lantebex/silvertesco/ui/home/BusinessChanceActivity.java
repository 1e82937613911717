/*
 * Lists paged business-chance entries in a pull-to-refresh RecyclerView and opens a detail screen
 * for a tapped row. setUpView() builds the list around the shared mData list and starts the first
 * request. onRefresh() resets mPage to 1 and onLoadMoreRequested() advances it while mPages
 * allows; both go through initData(). Each response appends its page to mData, except while the
 * swipe spinner is showing, when it replaces the list. The back arrow finishes the activity.
 */
package com.lantebex.silvertesco.ui.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.home.BusinessChanceAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.home.BusinessChance;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.lantebex.silvertesco.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BusinessChanceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_top_title_title)
    TextView mTvTitle;
    @BindView(R.id.rv_business_chance_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_business_chance_refresh)
    SwipeRefreshLayout mSrl;
    private BusinessChanceAdapter mChanceAdapter;
    /**
     * Backing list shared with the adapter: rows are added here and then the adapter is notified.
     */
    private ArrayList<BusinessChance.ListBean> mData;
    /**
     * Total pages from the latest response. It is 0 before any response, so a load-more request
     * then ends paging.
     */
    private int mPages;

    @Override
    protected void setUpView() {
        mTvTitle.setText("交易机会");

        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mChanceAdapter = new BusinessChanceAdapter(R.layout.item_business_chance, mData);
        mRvList.setAdapter(mChanceAdapter);
        mChanceAdapter.openLoadAnimation();
        // A custom footer view takes the place of the adapter's default load-more indicator.
        mChanceAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSrl.setColorSchemeColors(ContextCompat.getColor(this, R.color.blueTitle));
        mSrl.setOnRefreshListener(this);
        mChanceAdapter.setOnLoadMoreListener(this, mRvList);
        mChanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The article id goes out as a string extra and the type as an int extra, so the
                // detail screen must read each with the matching type.
                int articleId = mData.get(position).getArticleId();
                int articleType = mData.get(position).getArticleType();
                Intent intent = new Intent(BusinessChanceActivity.this, BusinessChanceDetailActivity.class);
                intent.putExtra("articleId", "" + articleId);
                intent.putExtra("articleType", articleType);
                startActivity(intent);
            }
        });
        initData();

    }

    private void initData() {
        // Only the token and page number are sent. The page is read from mPage at call time, so
        // callers update mPage before calling initData().
        Api.getApiService().getBusinessChances(SPKUtils.getS("token"), mPage)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<BusinessChance>(this) {
                    @Override
                    protected void _onNext(BusinessChance businessChance) {
                        // A showing spinner marks a swipe refresh, and only then are old rows
                        // dropped; the first load and further pages append.
                        if (mSrl.isRefreshing()) {
                            mData.clear();
                            mSrl.setRefreshing(false);
                        }
                        mPages = businessChance.getPages();
                        List<BusinessChance.ListBean> list = businessChance.getList();
                        // Only the new page is reversed; the rows already shown keep their order.
                        Collections.reverse(list);
                        mData.addAll(list);
                        mChanceAdapter.notifyDataSetChanged();
                        mChanceAdapter.loadMoreComplete();
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        // The base handler runs first. Then the spinner is stopped if a refresh
                        // was in progress; a failed further page is given back, and the footer
                        // offers to ask for it again.
                        super._onError(message, code);
                        if (mSrl.isRefreshing()) {
                            mSrl.setRefreshing(false);
                        } else if (mPage > 1) {
                            mPage--;
                            mChanceAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_chance;
    }

    @OnClick(R.id.iv_top_title_back)
    public void onClick() {
        // Tapping the back arrow closes the screen; the binding class routes that click here.
        finish();
    }

    /**
     * Page to request, starting at 1. It is moved forward before a further request and back when
     * that request fails.
     */
    int mPage = 1;

    @Override
    public void onRefresh() {
        // A swipe has already started the spinner when this runs, so the page-1 response replaces
        // the list.
        mPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mPages 4 and mPage 4, no request is sent and the footer shows the end.
        // With mPage 2, it becomes 3 and that page is fetched.
        if (mPage < mPages) {
            mPage++;
            initData();
        } else {
            LogUtils.e("loadmore");
            mChanceAdapter.loadMoreEnd();
        }
    }
}
