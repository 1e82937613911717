/*
 * Lists open trading positions: each row shows the goods name, price detail, quantity, principal
 * and floating profit, plus a direction label, a per-lot price label and a price colour chosen by
 * float type. Each row's three buttons are wired in threeListener. Closing asks for confirmation
 * in a centred dialog, then closePosition calls the close-position API and drops the row from
 * mData on success. Buying up or down saves the direction in preferences under isUp before opening
 * a Pw popup for the row's item.
 */
package com.lantebex.silvertesco.adapter.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.mylibrary.PopupOneUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.model.business.PositionList;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.lantebex.silvertesco.widget.Pw;

import java.util.List;

public class PositionAdapter extends BaseQuickAdapter<PositionList, BaseViewHolder> {
    public PositionAdapter(int layoutResId, @Nullable List<PositionList> data) {
        super(layoutResId, data);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, PositionList item) {
        // Listeners are reattached on each bind so that a recycled row's buttons capture the item
        // now shown in it.
        threeListener(helper, item);
        // The + "" turns the numeric fields into text before they are set.
        helper.setText(R.id.tv_item_fg_position_title, item.getGoodsName())
                .setText(R.id.tv_item_position_fg_data, item.getPriceDetail())
                .setText(R.id.tv_item_fg_position_num, item.getTransactionNum() + "")
                .setText(R.id.tv_item_fg_position_money, item.getPrincipal() + "")
                .setText(R.id.tv_item_fg_position_profit, item.getFloatProfitAndLoss() + "")
        ;
        TextView tv_type = helper.getView(R.id.tv_item_position_fg_status);
        int transactionType = item.getTransactionType();//交易类型 1买涨 其余买跌
        if (transactionType ==1){
            tv_type.setText("买涨");
        }else {
            tv_type.setText("买跌");

        }
        //价格 1 10元，2 200元，3 500元，4 1000元

        TextView tv_num = helper.getView(R.id.tv_item_position_fg_num);
        int priceType = item.getPriceType();
        // There is no default branch: a price type outside 1 to 4 leaves the view's text
        // unchanged, which in a recycled row is the label of the item shown there before.
        switch (priceType){
            case 1:
                tv_num.setText("10元/手");
                break;
            case 2:
                tv_num.setText("200元/手");

                break;
            case 3:
                tv_num.setText("500元/手");

                break;
            case 4:
                tv_num.setText("1000元/手");
                break;
        }

        //涨跌类型 1 = 涨
        int floatType = item.getFloatType();
        TextView priceDetail = helper.getView(R.id.tv_item_position_fg_data);
        TextView num = helper.getView(R.id.tv_item_fg_position_num);
        TextView money = helper.getView(R.id.tv_item_fg_position_money);
        TextView profit = helper.getView(R.id.tv_item_fg_position_profit);
        // Only the price detail text is recoloured: float type 1 gives red, and any other value
        // gives green.
        if (floatType == 1) { //涨
            priceDetail.setTextColor(ContextCompat.getColor(mContext, R.color.rede340));
        } else {
            priceDetail.setTextColor(ContextCompat.getColor(mContext, R.color.green477));

        }

    }

    private void threeListener(final BaseViewHolder helper, final PositionList item) {
        View clear = helper.getView(R.id.tv_item_fg_position_clear);
        View buyUp = helper.getView(R.id.tv_item_fg_position_up);
        View buyDown = helper.getView(R.id.tv_item_fg_position_down);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showClearPw(item.getTransactionId());

            }
        });
        buyUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction is saved before Pw is constructed, so it is already stored when
                // the popup is created for this item.
                SPKUtils.saveB("isUp", true);
                Pw pw = new Pw(mContext, item);

                pw.setAnimationStyle(R.style.PushInBottom);
                // The context must be an Activity or this cast throws, as with the clear dialog.
                pw.showBottom((Activity) mContext);
            }
        });
        buyDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPKUtils.saveB("isUp", false);
                Pw pw = new Pw(mContext, item);
                pw.setAnimationStyle(R.style.PushInBottom);
                pw.showBottom((Activity) mContext);
            }
        });

    }


    /**
     * Confirming closes the dialog and then sends the request; the cancel callback has an empty
     * body.
     */
    private void showClearPw(final int transactionId) {
        new PopupOneUtils(mContext, new PopupOneUtils.ContentClickListener() {
            @Override
            public void sureClickListener(PopupOneUtils pw) {
                pw.dismiss();
                closePosition(transactionId);
            }

            @Override
            public void cancelClickListener() {

            }
        }).setTitleAndColor("确定平仓?", 0, false)
                .setSureTextAndColor("确定", R.color.blueTitle, 0) //确定
                .setCancelTextAndColor("取消", R.color.blueTitle, 0) //取消
                .showCenter((Activity) mContext);

    }

    /**
     * Sends the stored token with the transaction id. The row is removed only when the result
     * handler delivers a success, and it is found by its transaction id then: the list may have
     * been refreshed or lost other rows while the request ran.
     */
    private void closePosition(final int transactionId) {
        Api.getApiService()
                .closePosition(SPKUtils.getS("token"), transactionId)
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(mContext, "请稍等...") {

                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.showShort("平仓成功");
                        // The scan stops at the first row with a matching id; if none matches, for
                        // example after a refresh already dropped it, the list is left as it is.
                        for (int position = 0; position < mData.size(); position++) {
                            if (mData.get(position).getTransactionId() == transactionId) {
                                mData.remove(position);
                                notifyItemRemoved(position);
                                // Rows after the removed one shift up, so they are rebound: with 5
                                // rows and a match at position 2, the size becomes 4 and positions
                                // 2 and 3 are refreshed.
                                notifyItemRangeChanged(position, mData.size() - position);
                                break;
                            }
                        }

                    }
                });

    }


}
