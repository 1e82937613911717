/*
 * Lists the member's bank cards with masked numbers, a default-card selector and a delete button.
 * Both actions call the API with the token read through SPKUtils and change the local list only in
 * the success callback. mDefaultPos ties them together: convert records the row of the default
 * card when it binds it, setDefaultBank uses it to clear the old default, and deleteListener
 * shifts it when a row above it is removed.
 */
package com.lantebex.silvertesco.adapter.mine;

import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.model.me.BankInfo;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.List;

public class MyBankAdapter extends BaseQuickAdapter<BankInfo, BaseViewHolder> {

    public MyBankAdapter(int layoutResId, @Nullable List<BankInfo> data) {
        super(layoutResId, data);

    }

    /**
     * Index of the current default card in mData, or -1 when none is known; it is set only while
     * binding, so it stays -1 until the default row has been shown.
     */
    int mDefaultPos = -1;

    @Override
    protected void convert(final BaseViewHolder helper, final BankInfo item) {
        helper.setText(R.id.tv_item_my_bank_name, item.getBank());

        String bankCardNumber = item.getBankCardNumber();
        //用正则表达式进行银行卡号处理
        String masked = bankCardNumber.replaceAll("(?<=[\\d]{4})\\d(?=[\\d]{4})", "*");
        helper.setText(R.id.tv_item_my_bank_num, masked);

        final View view = helper.getView(R.id.tv_item_my_bank_cb);

        if (item.isWhetherDefault()) {
            view.setSelected(true);
            mDefaultPos = helper.getAdapterPosition();

        } else {
            view.setSelected(false);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultBank(item.getBankCardId(), true, helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.tv_item_my_bank_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener(helper, item);
            }
        });

    }

    private void setDefaultBank(final int bankCardId, final boolean flag, final int position) {
        Api.getApiService()
                .setDefaultBankCard(SPKUtils.getS("token"), "" + bankCardId, flag, SPKUtils.getS("memberId"))
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(mContext, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        LogUtils.e("设置完" + flag);
                        ToastUtils.showShort("设置成功");
                        // With flag false only the toast shows and the list is left unchanged.
                        if (flag) {
                            mData.get(position).setWhetherDefault(flag);
                            // only clear the previous default if there was one and it is another card
                            if (mDefaultPos >= 0 && mDefaultPos != position) {
                                mData.get(mDefaultPos).setWhetherDefault(false);
                            }
                            // Rebinding lets convert store the new default's index in mDefaultPos
                            // as each row binds.
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    private void deleteListener(final BaseViewHolder helper, final BankInfo info) {
        int bankCardId = info.getBankCardId();

        Api.getApiService()
                .deleteBankCard(SPKUtils.getS("token"), "" + bankCardId)
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(mContext, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.showShort("删除成功");

                        //删除后再重新刷新界面
                        // The row is found by its card at reply time: the holder may have been
                        // recycled or moved while the request ran.
                        int adapterPosition = mData.indexOf(info);
                        // indexOf relies on BankInfo equality; the card must still be in mData,
                        // since -1 would make remove throw.
                        mData.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // The default row keeps its index when a row above it goes, or is gone.
                        if (adapterPosition == mDefaultPos) {
                            mDefaultPos = -1;
                        } else if (adapterPosition < mDefaultPos) {
                            mDefaultPos--;
                        }
                        //删除后更新position
                        notifyItemRangeChanged(adapterPosition, mData.size() - adapterPosition);
                    }
                });
    }
}
