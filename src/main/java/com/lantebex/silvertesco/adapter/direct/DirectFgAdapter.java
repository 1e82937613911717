/*
 * Binds each ChannelList entry to a live-room row: the cover is loaded with rounded corners
 * through GlideManager, the analyst name is shown as the room name, and a badge shows a status
 * word plus the start time. The badge background is green477 only for status 1 and black80 for
 * statuses 0, 2 and 3.
 */
package com.lantebex.silvertesco.adapter.direct;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.ChannelList;

import java.util.List;

/**
 * 直播大厅页面Adapter
 */

public class DirectFgAdapter extends BaseQuickAdapter<ChannelList,BaseViewHolder> {
    public DirectFgAdapter( int layoutResId, @Nullable List<ChannelList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelList item) {
        //加载直播间封面图
        ImageView icon=helper.getView(R.id.iv_item_direct_fg_icon);
        GlideManager.getInstance().loadImgRound(mContext,item.getBroadcastImg(),icon,R.drawable.image3,20);
        //设置聊天室名字
        helper.setText(R.id.tv_item_direct_fg_name,item.getAnalystName());
        TextView tvNum=helper.getView(R.id.tv_item_direct_fg_num);
        //直播间状态 0.空闲 1.直播中 2禁用 3直播录制
        int status=item.getStatus();
        switch (status){
            case 0:
                // Badge text is the status word, a tab, then getBeginToShowTime(), so an idle room
                // reads as the idle word followed by its start time.
                tvNum.setText("空闲\t"+item.getBeginToShowTime());
                tvNum.setBackgroundColor(mContext.getResources().getColor(R.color.black80));
                break;
            case 1:
                tvNum.setText("直播\t"+item.getBeginToShowTime());
                // Only the live state gets the green background.
                tvNum.setBackgroundColor(mContext.getResources().getColor(R.color.green477));
                break;
            case 2:
                tvNum.setText("禁用\t"+item.getBeginToShowTime());
                tvNum.setBackgroundColor(mContext.getResources().getColor(R.color.black80));
                break;
            case 3:
                tvNum.setText("直播录制\t"+item.getBeginToShowTime());
                tvNum.setBackgroundColor(mContext.getResources().getColor(R.color.black80));
                break;
        }

    }
}
