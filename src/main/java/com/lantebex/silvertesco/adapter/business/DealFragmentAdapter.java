/*
 * Lists strings in rows whose rise and fall buttons each open a bottom trading popup built from
 * pw_business_deal. Both buttons call showPw, differing only in the isRise flag; showPw creates a
 * new popup per click, shows it and passes it to handlerPwView. handlerPwView looks up the popup's
 * views, adjusts the rise and fall options when opened from the fall button, and links the
 * recharge text to RechargeActivity. convert sets no text on the row itself.
 */
package com.lantebex.silvertesco.adapter.business;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.mylibrary.PopupUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.ui.mine.RechargeActivity;

import java.util.List;

public class DealFragmentAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public DealFragmentAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Listeners are set on every bind; because setOnClickListener replaces the previous one, a
        // recycled row's buttons always act on the item bound to it now.
        dealAdd(helper, item);
        dealReduce(helper, item);
    }

    /**
     * Wires the fall button; a click opens the popup with isRise false, which makes handlerPwView
     * disable the fall option.
     */
    private void dealReduce(final BaseViewHolder helper, final String item) {

        helper.getView(R.id.tv_item_deal_fg_fall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPw(helper, item, false);

            }
        });
    }

    private void dealAdd(final BaseViewHolder helper, final String item) {
        helper.getView(R.id.tv_item_deal_fg_rise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPw(helper, item, true);
            }
        });

    }


    /**
     * A fresh popup is built on each click, so nothing from an earlier popup carries over. The
     * cast requires the adapter's context to be an Activity; any other context throws
     * ClassCastException here. The popup is shown before handlerPwView fills in its views.
     */
    private void showPw(BaseViewHolder helper, String item, boolean isRise) {
        PopupUtils mPopupDeal = new PopupUtils(mContext, R.layout.pw_business_deal);
        mPopupDeal.setAnimationStyle(R.style.PushInBottom);
        mPopupDeal.showBottom((Activity) mContext);
        handlerPwView(isRise,mPopupDeal);
    }

    private void handlerPwView(boolean isRise, PopupUtils popupUtils) {
        TextView title = popupUtils.getItemView(R.id.tv_pw_business_deal_title);
        TextView rise = popupUtils.getItemView(R.id.tv_pw_business_deal_rise);
        TextView fall = popupUtils.getItemView(R.id.tv_pw_business_deal_fall);
        TextView deal1 = popupUtils.getItemView(R.id.tv_pw_business_deal_1);
        TextView deal2 = popupUtils.getItemView(R.id.tv_pw_business_deal_2);
        TextView deal3 = popupUtils.getItemView(R.id.tv_pw_business_deal_3);
        TextView deal4 = popupUtils.getItemView(R.id.tv_pw_business_deal_4);
        popupUtils.getItemView(R.id.iv_pw_business_deal_add);
        popupUtils.getItemView(R.id.iv_pw_business_deal_reduce);
        popupUtils.getItemView(R.id.iv_pw_business_deal_stopAdd);
        popupUtils.getItemView(R.id.iv_pw_business_deal_stopReduce);
        popupUtils.getItemView(R.id.iv_pw_business_deal_profitAdd);
        popupUtils.getItemView(R.id.iv_pw_business_deal_ProfitReduce);

        CheckBox cb_pw_business_deal_num = popupUtils.getItemView(R.id.cb_pw_business_deal_num);
        TextView tv_pw_business_deal_num = popupUtils.getItemView(R.id.tv_pw_business_deal_num);
        TextView tv_pw_business_deal_balance = popupUtils.getItemView(R.id.tv_pw_business_deal_balance);
        TextView tv_pw_business_deal_recharge = popupUtils.getItemView(R.id.tv_pw_business_deal_recharge);
        TextView tv_pw_business_deal_stopNum = popupUtils.getItemView(R.id.tv_pw_business_deal_stopNum);
        TextView tv_pw_business_deal_stopNum2 = popupUtils.getItemView(R.id.tv_pw_business_deal_stopNum2);
        TextView tv_pw_business_deal_profitNum = popupUtils.getItemView(R.id.tv_pw_business_deal_profitNum);
        TextView tv_pw_business_deal_profitNum2 = popupUtils.getItemView(R.id.tv_pw_business_deal_profitNum2);
        TextView tv_pw_business_deal_rule = popupUtils.getItemView(R.id.tv_pw_business_deal_rule);
        TextView tv_pw_business_deal_height = popupUtils.getItemView(R.id.tv_pw_business_deal_height);
        TextView tv_pw_business_deal_cost = popupUtils.getItemView(R.id.tv_pw_business_deal_cost);
        TextView tv_pw_business_deal_cost2 = popupUtils.getItemView(R.id.tv_pw_business_deal_cost2);
        TextView tv_pw_business_deal_total = popupUtils.getItemView(R.id.tv_pw_business_deal_total);


        // Opened from the fall button, the rise option is enabled and the fall one disabled; when
        // isRise is true neither is touched, so both keep the states set in the layout.
        if (!isRise){
            rise.setEnabled(true);
            fall.setEnabled(false);
        }
       // Recharge starts RechargeActivity from the adapter's context; this listener does not
       // dismiss the popup.
       tv_pw_business_deal_recharge.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(mContext, RechargeActivity.class);
               mContext.startActivity(intent);
           }
       });


    }
}
