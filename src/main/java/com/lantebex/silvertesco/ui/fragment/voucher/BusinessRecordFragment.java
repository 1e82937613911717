/*
 * Shows a paged list of balance records in a pull-to-refresh RecyclerView, with the record kind
 * chosen by the integer "style" argument. setUpView() configures the list and adapter, then
 * initData() fetches the page numbered by mCurrentPage. onRefresh() resets that page to 1, and
 * onLoadMoreRequested() advances it while pages remain. Responses append to the shared mData list
 * that the adapter renders, but a response that arrives while the swipe spinner is showing
 * replaces the list instead. mPages, read from each response, limits further paging.
 */
package com.lantebex.silvertesco.ui.fragment.voucher;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.BusinessRecordAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseFragment2;
import com.lantebex.silvertesco.model.business.BalanceDetail;
import com.lantebex.silvertesco.ui.home.SellingDetailActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessRecordFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_fg_business_record_list)
    RecyclerView mRvFgBusinessRecordList;
    @BindView(R.id.srl_fg_business_record_refresh)
    SwipeRefreshLayout mSrl;
    private BusinessRecordAdapter mBusinessRecordAdapter;
    /**
     * Page number sent with each request, starting at 1. It is moved before a request and moved
     * back if a further page fails.
     */
    int mCurrentPage = 1;
    private int mStyle;
    /**
     * Page count from the latest response. It is 0 until the first response, so a load-more
     * request before then ends paging.
     */
    private int mPages;
    boolean isShowDialog = false;
    private ArrayList<BalanceDetail.ListBean> mData;


    @Override
    protected void setUpView() {
        mRvFgBusinessRecordList.setHasFixedSize(true);
        mRvFgBusinessRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment needs an arguments bundle. A missing "style" key reads as 0, which also
        // turns on item clicks in setAdapter().
        mStyle = getArguments().getInt("style");
        mSrl.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blueTitle));
        mSrl.setOnRefreshListener(this);
        // mData must exist before setAdapter(), since the adapter is built on this same list and
        // renders whatever is added to it later.
        mData = new ArrayList<>();
        setAdapter();
        initData();

    }

    private void setAdapter() {
        mBusinessRecordAdapter = new BusinessRecordAdapter(R.layout.item_voucher_business, mData, mStyle);
        mRvFgBusinessRecordList.setAdapter(mBusinessRecordAdapter);
        // Only style 0 rows open a detail screen; rows of other styles do nothing when tapped.
        if (mStyle == 0) {
            mBusinessRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The event id is read and sent as a double extra under "id", so the receiving
                    // screen must read it as a double.
                    double eventId = mData.get(position).getEventId();
                    Intent intent = new Intent(getContext(), SellingDetailActivity.class);
                    LogUtils.e("id=" + eventId);
                    intent.putExtra("id", eventId);
                    startActivity(intent);
                }
            });
        }
        // Registering this fragment makes the adapter call onLoadMoreRequested() when the list
        // reaches its load-more footer.
        mBusinessRecordAdapter.setOnLoadMoreListener(this, mRvFgBusinessRecordList);
    }

    /**
     * Style and page are sent as strings, with style shifted by one: style 0 on page 2 is sent as
     * "1" and "2". bindToLifecycle ends the subscription at the fragment's matching lifecycle
     * event.
     */
    private void initData() {
        //余额详情
        Api.getApiService().getAmountDetail(SPKUtils.getS("token"), "" + (mStyle + 1), "" + mCurrentPage, SPKUtils.getS("memberId"))
                .compose(bindToLifecycle()).compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<BalanceDetail>(getContext(), false) {
                    @Override
                    protected void _onNext(BalanceDetail balanceDetail) {
                        mPages = balanceDetail.getPages();
                        LogUtils.e(mPages);
                        List<BalanceDetail.ListBean> list = balanceDetail.getList();
                        // A showing spinner marks a swipe refresh, the only case where old rows
                        // are dropped. The initial load and further pages both append.
                        if (mSrl.isRefreshing()) {
                            mData.clear();
                            mSrl.setRefreshing(false);
                        }
                        mData.addAll(list);
                        // Marking load-more complete lets the footer accept the next load-more
                        // request.
                        mBusinessRecordAdapter.loadMoreComplete();
                        mBusinessRecordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        // On failure the spinner stops and rows already shown stay. A failed
                        // further page is given back, and the footer offers to ask for it again.
                        if (!mSrl.isRefreshing() && mCurrentPage > 1) {
                            mCurrentPage--;
                            mBusinessRecordAdapter.loadMoreFail();
                        }
                        mSrl.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmetn_business_record;
    }


    @Override
    public void onRefresh() {
        isShowDialog = true;
        // Back to the first page. A swipe has already started the spinner, so the response will
        // replace the list.
        mCurrentPage = 1;
        initData();
        LogUtils.e(mCurrentPage + "|||" + mPages);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mPages 3 and page 2 shown, the page becomes 3 and is requested. At page 3
        // the footer instead shows that there is no more data.
        if (mCurrentPage < mPages) {
            isShowDialog = false;
            mCurrentPage++;
            initData();
        } else {
            mBusinessRecordAdapter.loadMoreEnd();
        }
    }
}
