/*
 * Shows the user's open positions in a pull-to-refresh list and keeps it current by polling the
 * server while the fragment is visible to the user. setUpView builds the adapter over mData, makes
 * item taps open BusinessDetailActivity, and stores balance and voucherNum from getUserInfo
 * through SPKUtils. initData fetches the list and is reached from the Handler's repeating message
 * 80, from pull-to-refresh and from a RESULT_OK return of the detail screen. Each reply replaces
 * mData when the spinner is showing or isClearData is set, and is appended otherwise. The clear
 * button calls clearAllCang and empties the list once it succeeds.
 */
package com.lantebex.silvertesco.ui.fragment.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.lantebex.silvertesco.adapter.business.PositionAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseFragment2;
import com.lantebex.silvertesco.model.business.PositionList;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.ui.business.BusinessDetailActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 持仓
 */
public class PositionFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.tv_fg_positiom_clear)
    TextView mTvFgPositiomClear;
    @BindView(R.id.rv_fg_position_list)
    RecyclerView mRvFgPositionList;
    @BindView(R.id.srl_fg_position_refresh)
    SwipeRefreshLayout mSrl;
    private PositionAdapter mAdapter;
    /**
     * The adapter's backing list; it is changed in place and each change is followed by
     * notifyDataSetChanged so the rows match it.
     */
    private ArrayList<PositionList> mData;

    /**
     * timeTask.handle
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 80 is the polling tick: each one requests the list and posts the next tick 5
            // s later, so the chain repeats every 5 s until removeMessages(80) cuts it.
            if(msg.what == 80){
                // Set so the reply replaces the list; appending would show every position again on
                // each tick.
                isClearData = true;
                initData();
                mHandler.sendEmptyMessageDelayed(80, 5 * 1000);
            }
        }
    };
    /**
     * Once true, every later reply clears mData before adding; nothing here sets it back to false.
     */
    boolean isClearData = false;
    /**
     * Core pool of five threads, used only by startTimerTask and shut down in onDestroyView.
     */
    ScheduledThreadPoolExecutor stpe = new ScheduledThreadPoolExecutor(5);

    /**
     * 从详情页面返回 刷新页面
     */
    public static final int BUSINESS_DETAIL = 98;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_position;
    }

    @Override
    protected void setUpView() {
        // Fixed size tells the RecyclerView that content changes do not alter its own size, so it
        // can skip re-measuring itself.
        mRvFgPositionList.setHasFixedSize(true);
        mRvFgPositionList.setLayoutManager(new LinearLayoutManager(getContext()));
        mData = new ArrayList<>();
        // The adapter shares the same mData instance, so additions and clears show after a notify
        // call.
        mAdapter = new PositionAdapter(R.layout.item_fg_position, mData);
        mRvFgPositionList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mData directly.
                PositionList positionList = mData.get(position);
                int transactionId = mData.get(position).getTransactionId();
                Intent intent = new Intent(getContext(), BusinessDetailActivity.class);
                intent.putExtra("transactionId", transactionId);
                intent.putExtra("data", positionList);
                // The request code is BUSINESS_DETAIL so that onActivityResult can tell this
                // return apart and reload the list.
                startActivityForResult(intent, BUSINESS_DETAIL);
            }
        });
        mSrl.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blueTitle));
        mSrl.setOnRefreshListener(this);
        // Refreshes the cached balance and voucher count each time the view is set up.
        getUserInfo();
    }

    private void getUserInfo(){
        Api.getApiService().getUserInfo(SPKUtils.getS("token"),
                SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<UserInfo>(getContext(), false) {
                    @Override
                    protected void _onNext(UserInfo userInfo) {
                        // Both values are saved as strings by concatenation, so a balance of 12.5
                        // is stored as "12.5".
                        SPKUtils.saveS("balance", userInfo.getBalance() + "");
                        SPKUtils.saveS("voucherNum", userInfo.getVoucherNum() + "");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            // The spinner is turned on before the request so that _onNext sees isRefreshing,
            // clears mData and then stops the spinner.
            if(requestCode == BUSINESS_DETAIL){
                mSrl.setRefreshing(true);
                initData();
            }
        }
    }

    private void initData(){
        Api.getApiService().getPositionList(SPKUtils.getS("token"),
                SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<List<PositionList>>(getContext(), false) {
                    @Override
                    protected void _onNext(List<PositionList> positionLists) {
                        // mSrl is null once the bindings are cleared, so a reply that arrives
                        // after the view is gone is dropped.
                        if(mSrl == null){
                            return;
                        }
                        // With three positions shown and a reply of three, clearing first leaves
                        // three rows; without it the list would grow to six.
                        if(mSrl.isRefreshing() || isClearData){
                            mData.clear();
                            mSrl.setRefreshing(false);
                        }
                        mData.addAll(positionLists);
                        mAdapter.notifyDataSetChanged();
                    }

                    // Only stops the spinner; the list keeps what it showed before the failed
                    // request.
                    @Override
                    protected void _onError(String message, int code) {
                        // Dropped as in _onNext when the views are already unbound.
                        if(mSrl != null){
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    private void startTimerTask(){
        if(stpe != null){
            try{
                // The task first runs 5 s after scheduling, then 4 s after each run ends, on a
                // pool thread.
                stpe.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        isClearData = true;
                        initData();
                    }
                }, 5, 4, TimeUnit.SECONDS);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(isVisibleToUser);
        // Becoming visible sends tick 80 at once, starting the 5 s chain; becoming hidden removes
        // the pending tick and so ends it.
        if(isVisibleToUser){
            mHandler.sendEmptyMessage(80);
        }else{
            mHandler.removeMessages(80);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After shutdown the pool accepts no new tasks, so a later startTimerTask call ends in the
        // catch above.
        stpe.shutdown();
        // The polling chain ends with the view; the next visible hint starts it again.
        mHandler.removeMessages(80);
    }

    @OnClick(R.id.tv_fg_positiom_clear)
    public void onClick() {
        // Closes all positions on the server; on success the list is emptied locally without
        // fetching it again.
        Api.getApiService().clearAllCang(
                SPKUtils.getS("token"),
                SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(getContext(), "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        toast("一键平仓成功");
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner; isClearData is set as well so the reply
        // replaces the list.
        isClearData = true;
        initData();
    }
}
