/*
 * Lists the storage-fee entries for one trade, page by page. setUpView reads the trade id,
 * attaches an adapter over mData and loads page 1. The adapter's load-more callback then asks for
 * later pages until the page count from the server is reached. mPage, mPages and mData are shared
 * between the request callbacks and onLoadMoreRequested, and each response appends to mData.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.home.StoreCoastAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.business.BalanceDetail;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreCoastActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.rv_store_coast_list)
    RecyclerView mRvStoreCoastList;
    private StoreCoastAdapter mAdapter;
    private ArrayList<BalanceDetail.ListBean> mData;
    int mPage = 1;
    private int mPages;
    /**
     * Read as a double, matching how SellingDetailActivity puts it; if it is missing, it is 0. It
     * is sent to the server as a long.
     */
    private double mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_coast;
    }

    @Override
    protected void setUpView() {
        mId = getIntent().getDoubleExtra("id", 0);
        mTvTopTitleTitle.setText("储仓管理费");
        mRvStoreCoastList.setHasFixedSize(true);
        mRvStoreCoastList.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new StoreCoastAdapter(R.layout.item_store_coast, mData);
        mRvStoreCoastList.setAdapter(mAdapter);
        // Page 1 passes true as the RxSubUtils flag; later pages pass false.
        initData(true);
        mAdapter.setOnLoadMoreListener(this, mRvStoreCoastList);
    }

    private void initData(boolean isShow) {
        Api.getApiService().getAmountDetail2(SPKUtils.getS("token"), "6", mPage,
                (long) mId,
                SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<BalanceDetail>(this,isShow) {
                    @Override
                    protected void _onNext(BalanceDetail balanceDetail) {

                        // mPages is refreshed on every response, and new items are appended after
                        // the rows of earlier pages.
                        mPages = balanceDetail.getPages();
                        List<BalanceDetail.ListBean> list = balanceDetail.getList();
                        mData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        // Ends this load-more round so the adapter can request the next page when
                        // the list is scrolled again.
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        super._onError(message, code);
                        // A failed further page is given back, and the footer offers to ask for
                        // it again.
                        if (mPage > 1) {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }


    @OnClick(R.id.iv_top_title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // With mPages 3, requests made after pages 1 and 2 fetch pages 2 and 3; once mPage is 3,
        // the adapter is told there is no more.
        if (mPage < mPages) {
            mPage = mPage + 1;
            initData(false);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
