package com.lantebex.silvertesco.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.HashMap;

/**
 * Adds a bank card in the verified member's name. The name and ID number arrive as the "name" and
 * "idcard" extras (MyBankActivity) and are only shown; the member types bank, sub-branch and card
 * number. Success returns RESULT_OK.
 */
public class AddBankActivity extends BaseActivity {
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_add_bank_name)
    TextView mTvAddBankName;
    @BindView(R.id.tv_add_bank_idcard)
    TextView mTvAddBankIdcard;
    @BindView(R.id.et_add_bank_bank)
    EditText mEtAddBankBank;
    @BindView(R.id.et_add_bank_branch)
    EditText mEtAddBankBranch;
    @BindView(R.id.et_add_bank_num)
    EditText mEtAddBankNum;
    @BindView(R.id.btn_add_bank_add)
    Button mBtnAddBankAdd;

    private String mName;
    private String mIdCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("添加银行卡");
        mName = getIntent().getStringExtra("name");
        mIdCard = getIntent().getStringExtra("idcard");
        mTvAddBankName.setText(mName);
        mTvAddBankIdcard.setText(mIdCard);
    }

    @OnClick({R.id.iv_top_title_back, R.id.btn_add_bank_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.btn_add_bank_add:
                addListener();
                break;
        }
    }

    private void addListener() {
        String bank = mEtAddBankBank.getText().toString().trim();
        String branch = mEtAddBankBranch.getText().toString().trim();
        // Spaces typed between digit groups are dropped: "6222 0000 1111 2222" → "6222000011112222".
        String num = mEtAddBankNum.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(bank)) {
            toast("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(branch)) {
            toast("请输入开户支行");
            return;
        }
        // Card numbers are 12 to 19 digits; the card list masks all but the ends.
        if (!num.matches("\\d{12,19}")) {
            toast("请输入正确的银行卡号");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", SPKUtils.getS("memberId"));
        params.put("bank", bank);
        params.put("subBranch", branch);
        params.put("bankCardNumber", num);
        // Retrofit refuses null values in a query map, so a missing extra is sent empty.
        params.put("realName", mName == null ? "" : mName);
        params.put("idCard", mIdCard == null ? "" : mIdCard);
        Api.getApiService().addBankCard(SPKUtils.getS("token"), params)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        toast("添加成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
