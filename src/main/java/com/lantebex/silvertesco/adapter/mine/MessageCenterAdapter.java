/*
 * Binds message-center entries to rows showing a title, a date, the content and an unread marker.
 * convert wires a tap on the row's outer layout to open MessageDetailActivity with the entry and
 * its current position, and records that row's notice view in the public ivNotice field.
 * initInterface then fills the texts and the marker.
 */
package com.lantebex.silvertesco.adapter.mine;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.model.me.MessageCenter;
import com.lantebex.silvertesco.ui.mine.MessageDetailActivity;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenter.ListBean, BaseViewHolder> {


    /**
     * Notice view of the row tapped most recently; null until a row is tapped.
     */
    public View ivNotice;

    public MessageCenterAdapter(int layoutResId, @Nullable List<MessageCenter.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageCenter.ListBean item) {

        helper.getView(R.id.rl_item_message_center_outer)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ivNotice = helper.getView(R.id.iv_item_message_center_notice);

                        Intent intent = new Intent(mContext, MessageDetailActivity.class);
                        intent.putExtra("data", item);
                        // The position is read at tap time, not when the row was bound, so it
                        // matches the entry's place in the list even after rows above it moved.
                        intent.putExtra("pos",helper.getAdapterPosition());

                        mContext.startActivity(intent);
                    }
                });

        initInterface(helper, item);

    }

    private void initInterface(BaseViewHolder helper, MessageCenter.ListBean item) {

        View noticeView = helper.getView(R.id.iv_item_message_center_notice);

        helper.setText(R.id.tv_item_message_center_title, item.getTitle())
                .setText(R.id.tv_item_message_center_date, item.getCreateTime())
                .setText(R.id.tv_item_message_center_content, item.getContent());

        // Both branches set visibility because row views are recycled: a read entry bound to a
        // view that showed an unread marker must hide it again.
        noticeView.setVisibility(item.isIsRead() ? View.GONE : View.VISIBLE);


    }
}
