/*
 * Shows the list of banks fetched from the server under the title 选择银行. setUpView sets up the
 * RecyclerView around an empty mData and then calls initData. initData asks the API for the bank
 * list with the saved token, and on success refills mData and redraws the list. The back icon only
 * finishes the activity.
 */
package com.lantebex.silvertesco.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.mine.BankCodeListAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.me.BankCodeBean;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank picker for a card recharge. RechargeActivity has saved the amount under "BankTotalfee";
 * tapping a bank (BankCodeListAdapter) saves its code under "bankCode" and opens
 * BankDepositActivity, which reads both.
 */
public class BankCodeListActivity extends BaseActivity {
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.rv_bank_code_list_list)
    RecyclerView mRvBankCodeListList;
    /**
     * This is the list handed to the adapter in setUpView; it is refilled in place and never
     * replaced.
     */
    private ArrayList<BankCodeBean> mData;
    private BankCodeListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_code_list;
    }

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("选择银行");
        mRvBankCodeListList.setHasFixedSize(true);
        mRvBankCodeListList.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new BankCodeListAdapter(R.layout.item_bank_code_list, mData);
        mRvBankCodeListList.setAdapter(mAdapter);
        // Runs after the adapter is attached, so the first response already has a list to fill.
        initData();
    }

    private void initData() {
        // A token that was never saved is sent as an empty string, because getS returns "" for a
        // missing key.
        Api.getApiService().bankCodeList(SPKUtils.getS("token"))
                .compose(this.<List<BankCodeBean>>bindToLifecycle())
                .compose(RxUtils.<List<BankCodeBean>>handleResult())
                .subscribe(new RxSubUtils<List<BankCodeBean>>(this) {
                    @Override
                    protected void _onNext(List<BankCodeBean> bankCodeBeans) {
                        // Clearing before addAll means a second load shows the new rows once
                        // instead of appending duplicates.
                        mData.clear();
                        mData.addAll(bankCodeBeans);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.iv_top_title_back)
    public void onClick(View view) {
        finish();
    }
}
