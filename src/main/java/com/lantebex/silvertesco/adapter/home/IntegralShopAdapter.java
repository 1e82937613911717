/*
 * Lists vouchers that can be bought with points and runs the exchange flow for each one. Tapping a
 * row's exchange button opens a bottom popup with the voucher, the user's points and a quantity
 * with plus and minus buttons. Each quantity change recomputes the discounted point total from the
 * member level. Confirming sends the voucher id, quantity and total to the exchange API; on
 * success the popup closes and the host screen is told to refresh. mIntegral, mLevel and
 * refreshInterface are read from the context, so the adapter must be created with an
 * IntegralShopActivity.
 */
package com.lantebex.silvertesco.adapter.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.mylibrary.PopupUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.model.home.VoucherList;
import com.lantebex.silvertesco.ui.home.IntegralShopActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.HashMap;
import java.util.List;

public class IntegralShopAdapter extends BaseQuickAdapter<VoucherList, BaseViewHolder> {
    public IntegralShopAdapter(int layoutResId, @Nullable List<VoucherList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VoucherList item) {
        helper.setText(R.id.tv_item_integral_shop_amount, item.getAmount() + "¥")
                .setText(R.id.tv_item_integral_shop_money, item.getAmount() + "元代金券")
                .setText(R.id.tv_item_integral_shop_integral, "(" + item.getIntegral() + "积分)")
                .setText(R.id.tv_item_integral_shop_number, item.getExchangeNum() + "人已兑换");
        // The listener is reset on every bind, so a recycled row exchanges the item it currently
        // shows.
        helper.getView(R.id.tv_item_integral_shop_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPw(helper, item);
            }
        });
    }

    //展示Popuwindou
    @SuppressLint("SetTextI18n")
    private void showPw(BaseViewHolder helper, final VoucherList item) {
        final int integral = item.getIntegral();//单组积分
        //展示Popuwindou
        final PopupUtils popupUtils = new PopupUtils(mContext, R.layout.pw_integral_shop);
        popupUtils.setAnimationStyle(R.style.PushInBottom);
        popupUtils.showBottom((Activity) mContext);
        TextView tvMoney = popupUtils.getItemView(R.id.tv_pw_integral_shop_money);
        TextView tvIntegral = popupUtils.getItemView(R.id.tv_pw_integral_shop_integral);
        final TextView tvNum = popupUtils.getItemView(R.id.tv_pw_integral_shop_num);
        final TextView tvIntegralTotal = popupUtils.getItemView(R.id.tv_pw_integral_shop_integralTotal);

        TextView tvInt = popupUtils.getItemView(R.id.tv_pw_integral_shop_myIntegral);
        View btnExchange = popupUtils.getItemView(R.id.btn_pw_integral_shop_exchange);
        View ivAdd = popupUtils.getItemView(R.id.iv_pw_integral_shop_add);
        View ivReduse = popupUtils.getItemView(R.id.iv_pw_integral_shop_reduce);

        tvInt.setText(((IntegralShopActivity) mContext).mIntegral + "积分");
        tvMoney.setText(item.getAmount() + "元代金券");
        tvIntegral.setText("(" + integral + "积分)");
        final int level = ((IntegralShopActivity) mContext).mLevel;
        // The starting quantity comes from the text already in tv_pw_integral_shop_num, which must
        // parse as an integer.
        int num = Integer.parseInt(tvNum.getText().toString());
        calculationTotalIntegral(level, num, tvIntegralTotal, integral);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity lives only in the TextView text; each click re-reads it rather than
                // keeping a counter.
                int num = Integer.parseInt(tvNum.getText().toString());
                num++;
                tvNum.setText("" + num);
                calculationTotalIntegral(level, num, tvIntegralTotal, integral);
            }
        });
        ivReduse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements never go below 1: from 1, pressing minus keeps the quantity at 1.
                int num = Integer.parseInt(tvNum.getText().toString());
                num--;
                if (num < 1)
                    num = 1;
                tvNum.setText("" + num);
                calculationTotalIntegral(level, num, tvIntegralTotal, integral);
            }
        });
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read at click time, so it matches what the popup last showed.
                int id = item.getId();
                int num = Integer.parseInt(tvNum.getText().toString());
                exchangeListener(popupUtils, id, num, tvIntegralTotal);
            }
        });
    }

    //兑换
    private void exchangeListener(final PopupUtils popupUtils, int id, int num, TextView tvTotal) {
        // The total is taken from the label by dropping its last two characters, the 积分 suffix
        // added in calculationTotalIntegral, so "180积分" sends "180"; both formats must stay in
        // step.
        String totlal = tvTotal.getText().toString();
        String integralTotal = totlal.substring(0, totlal.length() - 2);

        HashMap<String, Object> map = new HashMap<>();
        // memberId and token both come from SPKUtils storage; the total is sent as a string.
        map.put("memberId", SPKUtils.getS("memberId"));
        map.put("voucherId", id);
        map.put("number", num);
        map.put("integralTotal", integralTotal);
        Api.getApiService().exchangeVoucher(SPKUtils.getS("token"), map)
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(mContext, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        // Only _onNext is overridden; on success the popup is dismissed and the
                        // host activity's refreshInterface is called.
                        ToastUtils.showShort("兑换成功");
                        popupUtils.dismiss();
                        ((IntegralShopActivity) mContext).refreshInterface();
                    }
                });

    }

    /**
     * 根据会员等级计算积分话费
     */
    private void calculationTotalIntegral(int level, int num, TextView tv, int integral) {
        // Example: quantity 2 at 100 points is 200; level 3 multiplies by 0.9 to 180. The cast
        // truncates, so quantity 1 at 15 points on level 2 gives 14.25 and shows 14.
        int total = num * integral;
        // Levels 2-7 get rates 0.95 down to 0.5, level 1 pays full price, and any other level
        // yields 0.
        switch (level) {
            case 7:
                total = (int) (total * 0.5);

                break;
            case 6:
                total = (int) (total * 0.6);

                break;
            case 5:
                total = (int) (total * 0.7);

                break;
            case 4:
                total = (int) (total * 0.8);

                break;
            case 3:
                total = (int) (total * 0.9);

                break;
            case 2:
                total = (int) (total * 0.95);

                break;
            case 1:
                break;
            default:
                total = 0;
                break;
        }
        tv.setText(total + "积分");
    }

}
