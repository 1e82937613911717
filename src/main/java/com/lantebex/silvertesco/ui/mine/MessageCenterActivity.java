/*
 * Lists the member's messages page by page, with pull-to-refresh and a load-more footer. initData
 * fetches page mPage and appends it, or replaces the list during a refresh. onRefresh resets to
 * page 1, and onLoadMoreRequested advances mPage until it reaches mPages from the last reply. An
 * EventBus subscription, registered in setUpView and removed in onDestroy, handles the "readmsg"
 * and "deleteMsg" events posted by the detail screen. The right title button clears all messages
 * on the server and closes the screen.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.mine.MessageCenterAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.EventModel;
import com.lantebex.silvertesco.model.me.MessageCenter;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final int MSG_DETAIL = 110;
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_top_title_right)
    TextView mTvTopTitleRight;
    @BindView(R.id.rv_message_center_list)
    RecyclerView mRvMessageCenterList;
    @BindView(R.id.srl_message_center_refresh)
    SwipeRefreshLayout mSrl;
    private MessageCenterAdapter mAdapter;
    private ArrayList<MessageCenter.ListBean> mData;
    /**
     * Page number sent with the next request. It starts at 1, and only refresh, load-more and the
     * error path change it.
     */
    int mPage = 1;
    /**
     * Total page count from the latest reply. It stays 0 until the first reply arrives.
     */
    private int mPages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void setUpView() {
        EventBus.getDefault().register(this);
        mTvTopTitleTitle.setText("消息中心");
        mTvTopTitleRight.setText("清空");
        mTvTopTitleRight.setVisibility(View.VISIBLE);
        mRvMessageCenterList.setLayoutManager(new LinearLayoutManager(this));

        mSrl.setColorSchemeColors(ContextCompat.getColor(this, R.color.blueTitle));
        mSrl.setOnRefreshListener(this);
        mData = new ArrayList<>();
        mAdapter = new MessageCenterAdapter(R.layout.item_message_center, mData);
        mRvMessageCenterList.setAdapter(mAdapter);
        // The first load passes true to RxSubUtils, while refresh and load-more pass false. The
        // load-more listener is attached after this first request has started.
        initData(true);
        mAdapter.setOnLoadMoreListener(this, mRvMessageCenterList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readMsg(EventModel eventModel) {
        if (eventModel != null && TextUtils.equals("readmsg", eventModel.getMsg())) {
            // A "readmsg" event only hides the adapter's ivNotice view and leaves the list data
            // unchanged.
            mAdapter.ivNotice.setVisibility(View.GONE);
        }
        if (eventModel!=null&&TextUtils.equals("deleteMsg",eventModel.getMsg())){
            // For "deleteMsg", the event's type carries the list position the detail screen was
            // opened with. The row at that index is removed locally, without a reload.
            int pos = eventModel.getType();
            mData.remove(pos);
            mAdapter.notifyItemRemoved(pos);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData(boolean isShow) {
        Api.getApiService().getMessageList(SPKUtils.getS("token"), SPKUtils.getS("memberId"), mPage)
                .compose(this.<MessageCenter>bindToLifecycle())
                .compose(RxUtils.<MessageCenter>handleResult())
                .subscribe(new RxSubUtils<MessageCenter>(this, isShow) {

                    @Override
                    protected void _onNext(MessageCenter messageCenter) {
                        mPages = messageCenter.getPages();
                        List<MessageCenter.ListBean> messageList = messageCenter.getList();
                        // Only a refresh replaces the list. The first load and every further page
                        // are appended, so the list grows as pages 1, 2 and 3 arrive.
                        if (mSrl.isRefreshing()) {
                            mData.clear();
                            mSrl.setRefreshing(false);
                        }
                        mData.addAll(messageList);
                        mAdapter.notifyDataSetChanged();
                        // Ends the footer's loading state so the next scroll to the bottom can ask
                        // for another page.
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        super._onError(message, code);
                        // A failed further page is given back, and the footer offers to ask for
                        // it again.
                        if (!mSrl.isRefreshing() && mPage > 1) {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                        // Stops the spinner in every error case. A failed refresh therefore leaves
                        // the old rows in place.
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
            case R.id.tv_top_title_right:
                clearMsg();
                break;
        }
    }

    private void clearMsg() {
        Api.getApiService().emptyMessage(SPKUtils.getS("token"), SPKUtils.getS("memberId"))
                .compose(this.<Object>bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, "请稍等...") {

                    @Override
                    protected void _onNext(Object o) {
                        toast("清空成功");
                        // The screen closes instead of emptying mData, so the cleared list is
                        // never shown here.
                        finish();
                    }
                });
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        initData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mPages at 3, the next two load-more calls request pages 2 and 3. The third
        // call finds mPage equal to 3 and marks the footer as ended.
        if (mPage < mPages) {
            mPage++;
            initData(false);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
