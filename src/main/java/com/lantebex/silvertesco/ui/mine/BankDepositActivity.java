/*
 * Shows the bank-card deposit page in a WebView. setUpView builds the payment URL from the bank
 * code, amount and member id stored in SPKUtils under "bankCode", "BankTotalfee" and "memberId",
 * and loads it. Any link the page follows stays in the same view, and JavaScript is turned on.
 */
package com.lantebex.silvertesco.ui.mine;

import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.utils.SPKUtils;

/**
 * 银行卡充值
 */
public class BankDepositActivity extends BaseActivity {


    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.wv_bank_deposit)
    WebView wvBankDeposit;
    String bankCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_deposit;
    }

    @Override
    protected void setUpView() {
        bankCode = getIntent().getStringExtra("bankCode");
        mTvTopTitleTitle.setText("银行卡充值");

        wvBankDeposit.loadUrl(Api.url("/api/open/pay/bank?bankcode=" + SPKUtils.getS("bankCode") + "&totalfee=" + SPKUtils.getS("BankTotalfee") + "&memberId=" + SPKUtils.getS("memberId")));
        Log.i("SLL:", Api.url("/api/open/pay/bank?bankcode=" + bankCode + "&totalfee=" + SPKUtils.getS("BankTotalfee") + "&memberId=" + SPKUtils.getS("memberId")));
        wvBankDeposit.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every redirect and link of the payment
            // flow inside this screen, so none of it is handed to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        WebSettings webSettings = wvBankDeposit.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }
}
