/*
 * Shows one message, passed in as a serialized MessageCenter.ListBean under "data", with its list
 * position under "pos". Opening the screen marks the message read on the server, and on success
 * posts a "readmsg" event. The right title button deletes the message on the server, posts
 * "deleteMsg" with the position so the message list can remove that row, and closes the screen.
 */
package com.lantebex.silvertesco.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.EventModel;
import com.lantebex.silvertesco.model.me.MessageCenter;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_top_title_right)
    TextView mTvTopTitleRight;
    @BindView(R.id.tv_message_detail_title)
    TextView mTvMessageDetailTitle;
    @BindView(R.id.tv_message_detail_date)
    TextView mTvMessageDetailDate;
    @BindView(R.id.tv_message_detail_content)
    TextView mTvMessageDetailContent;
    private MessageCenter.ListBean mData;
    private int mPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("消息详情");
        mTvTopTitleRight.setVisibility(View.VISIBLE);
        mTvTopTitleRight.setText("删除");
        // Callers must pass "data", because the id and every text on this screen are read from it.
        mData = (MessageCenter.ListBean) getIntent().getSerializableExtra("data");
        // Defaults to 0 when absent. It is used only as the position in the "deleteMsg" event.
        mPos = getIntent().getIntExtra("pos", 0);
        // readMessage takes the id as a string, while deleteMessage below passes it unchanged. The
        // texts below are filled at once from the intent data, without waiting for this call.
        Api.getApiService().readMessage(SPKUtils.getS("token"), mData.getId() + "")
                .compose(this.<Object>bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this) {

                    @Override
                    protected void _onNext(Object o) {
                        // The event carries no position, and the message list reacts only by
                        // hiding its adapter's ivNotice view.
                        EventBus.getDefault().post(new EventModel("readmsg", 0, null));
                    }
                });
        mTvMessageDetailTitle.setText(mData.getTitle());
        mTvMessageDetailDate.setText(mData.getCreateTime());
        mTvMessageDetailContent.setText(mData.getContent());

    }

    @OnClick({R.id.iv_top_title_back, R.id.tv_top_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                onBackPressed();
                break;
            case R.id.tv_top_title_right:
                deleteMsg();
                break;
        }
    }

    private void deleteMsg() {
        Api.getApiService().deleteMessage(SPKUtils.getS("token"), mData.getId())
                .compose(this.<Object>bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, "请稍等...") {

                    @Override
                    protected void _onNext(Object o) {
                        // Passing mPos as the event type lets the message list remove the same row
                        // without reloading.
                        EventBus.getDefault().post(new EventModel("deleteMsg",mPos,null));
                        toast("删除成功");
                        finish();
                    }
                });
    }
}
