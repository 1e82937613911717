/*
 * Binds chat messages to rows: the content goes into a bubble view, and Glide loads the avatar
 * with a default header placeholder. A trailing digit on the sender name is read as a rank. It is
 * cut off the shown name, shown as "V" plus the digit, and mapped to a color index that picks the
 * color filled into the round rank view. Names without a trailing digit clear both rank views.
 */
package com.lantebex.silvertesco.adapter.direct;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.library.bubbleview.BubbleTextView;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.model.direct.MessageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 聊天信息列表
 */

public class MessageAdapter extends BaseQuickAdapter<MessageBean,BaseViewHolder> {

    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        TextView tvName= helper.getView(R.id.message_live_name);
        BubbleTextView bubbleTextView= helper.getView(R.id.message_live_content);
        bubbleTextView.setText(item.getContent());
        CircleImageView imageView= helper.getView(R.id.avatar);
        Glide.with(mContext).load(item.getAvatar()).
                placeholder(R.mipmap.default_header_big).
                into(imageView);
        TextView tvRank= helper.getView(R.id.tv_rank);
        CircleImageView ivRank= helper.getView(R.id.iv_rank);

        // name must be non-null and at least one character long, because the last character is
        // taken with substring(length - 1, length).
        String name=item.getName();
        String lastChar = name.substring(name.length() - 1, name.length());
        //判断名字末位是否为等级数字
        String nonDigits=lastChar.replaceAll("[0-9]","");
        // Removing every ASCII digit from the one-character string leaves it empty only when that
        // character is 0-9, so this branch runs exactly for names ending in a digit.
        if (nonDigits.length()==0){
            // Example: "Lily3" shows "Lily" as the name and "V3" as the rank.
            tvName.setText(name.substring(0, name.length() - 1));
            tvRank.setText("V"+lastChar);
            int color = 1;
            // Digits 1-7 map to color indexes 0-6; 0, 8 and 9 fall to -1.
            switch (lastChar){
                case "1":
                    color = 0;
                    break;
                case "2":
                    color = 1;
                    break;
                case "3":
                    color = 2;
                    break;
                case "4":
                    color = 3;
                    break;
                case "5":
                    color = 4;
                    break;
                case "6":
                    color = 5;
                    break;
                case "7":
                    color = 6;
                    break;
                default:
                    color = -1;
                    break;
            }
            // Each case passes the same color resource as both the load source and the placeholder
            // for the rank circle, so for "Lily3" index 2 fills it with yellowfcda.
            switch (color){
                case 0:
                    Glide.with(mContext).
                            load(R.color.redbb27).
                            placeholder(R.color.redbb27)
                            .into(ivRank);
                    break;
                case 1:
                    Glide.with(mContext).
                            load(R.color.chense).
                            placeholder(R.color.chense)
                            .into(ivRank);
                    break;
                case 2:
                    Glide.with(mContext).
                            load(R.color.yellowfcda).
                            placeholder(R.color.yellowfcda)
                            .into(ivRank);
                    break;
                case 3:
                    Glide.with(mContext).
                            load(R.color.green477).
                            placeholder(R.color.green477)
                            .into(ivRank);
                    break;
                case 4:
                    Glide.with(mContext).
                            load(R.color.qinse).
                            placeholder(R.color.qinse)
                            .into(ivRank);
                    break;
                case 5:
                    Glide.with(mContext).
                            load(R.color.blue1a7f).
                            placeholder(R.color.blue1a7f)
                            .into(ivRank);

                    break;
                case 6:
                    Glide.with(mContext).
                            load(R.color.zise).
                            placeholder(R.color.zise)
                            .into(ivRank);

                    break;
                // Index -1 (digits 0, 8, 9) uses redbb27, the same color as rank 1.
                default:
                    Glide.with(mContext).
                            load(R.color.redbb27).
                            placeholder(R.color.redbb27)
                            .into(ivRank);
                    break;
            }

        }else {
            tvName.setText(item.getName());
            // A recycled row may still show another message's rank.
            tvRank.setText("");
            // Clearing the Glide request stops a pending color load for the previous item from
            // landing in this view after it is reset.
            Glide.with(mContext).clear(ivRank);
            ivRank.setImageDrawable(null);
        }

    }
}
