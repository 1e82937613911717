/*
 * Shows a quotation page in a WebView with JavaScript on. The page comes either from a "url" extra
 * or from the server's futures list, matched by the "type" extra. The title bar text is read from
 * the URL's second query pair. The buttons end the screen with a "go" result extra that tells the
 * caller which section to open next.
 */
package com.lantebex.silvertesco.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.FutureDetail;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.Utils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.List;

public class QuotationDetail extends BaseActivity {

    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.btn_quotation_detail_business)
    Button mBtnQuotationDetailBusiness;
    @BindView(R.id.btn_quotation_detail_check)
    Button mBtnQuotationDetailCheck;
    @BindView(R.id.wv_quotation_detail_wv)
    WebView mWebView;

    /**
     * The three values below are read from the launching intent in setUpView; mFrom and mType are
     * used again later, in onClick and getUrl.
     */
    private String mUrl;
    private String mFrom;
    private int mType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_detail;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("行情详情");
        mUrl = getIntent().getStringExtra("url");
        mFrom = getIntent().getStringExtra("from");
        // A missing type gives 0, so without a URL nothing is loaded and the page stays blank.
        mType = getIntent().getIntExtra("type",0);
        // JavaScript is turned on before any loadUrl call on this page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        if (!TextUtils.isEmpty(mUrl)){
            mWebView.loadUrl(mUrl);
            LogUtils.e(mUrl);
            // The title comes from the value of the second "&"-separated pair. For
            // "p?a=1&n=Ab%20C", pairs[1] is "n=Ab%20C" and pair[1], "Ab%20C", is passed to
            // decodeUrl. A pair without a value keeps the placeholder title.
            final String[] pairs = mUrl.split("&");
            if (pairs.length>=2){
                String[] pair = pairs[1].split("=");
                LogUtils.e(pair.length);
                LogUtils.e(pair[0]);
                if (pair.length>=2){
                    LogUtils.e(pair[1]);
                    String encodedTitle = pair[1];
                    LogUtils.e(encodedTitle);
                    mTvTopTitleTitle.setText(Utils.decodeUrl(encodedTitle));
                }
            }
        }else {
            // Only types 1, 2 and 3 fetch a URL from the server; other values leave the WebView
            // empty.
            if (mType==1 || mType==2 || mType== 3){
                getUrl();
            }
        }


        // The wide-viewport, overview and zoom settings are applied in both the URL and fetch
        // cases.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);


    }

    /**
     * Every button except back sets RESULT_OK with a "go" extra before finishing. Back finishes
     * with no result set, so the caller gets RESULT_CANCELED.
     */
    @OnClick({R.id.iv_top_title_back,R.id.iv_top_title_tv, R.id.btn_quotation_detail_business, R.id.btn_quotation_detail_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.btn_quotation_detail_business:
                Intent businessIntent = new Intent();
                // The result is go=business whatever the value of mFrom.
                if (TextUtils.equals("quotation", mFrom)) {
                    businessIntent.putExtra("go", "business");
                    setResult(RESULT_OK, businessIntent);
                    finish();
                } else {
                    businessIntent.putExtra("go", "business");
                    setResult(RESULT_OK, businessIntent);
                    finish();
                }
                break;
            case R.id.btn_quotation_detail_check:
                Intent checkIntent = new Intent();
                checkIntent.putExtra("go", "businessChiChang");
                setResult(RESULT_OK, checkIntent);
                finish();
                break;
            case R.id.iv_top_title_tv:
                Intent tvIntent = new Intent();
                tvIntent.putExtra("go", "liveTv");
                setResult(RESULT_OK, tvIntent);
                finish();
                break;
        }
    }
    /**
     * Requests the futures list with the saved token. bindToLifecycle ties the request to this
     * activity's lifecycle, so the result is not delivered after the activity has ended.
     */
    private void getUrl(){
        Api.getApiService().getFuturesDetail(SPKUtils.getS("token"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<List<FutureDetail>>(this) {
                    @Override
                    protected void _onNext(List<FutureDetail> futureDetails) {
                        // Each entry whose type equals mType loads its URL, so if several match,
                        // the last one's page and title are the ones left. If none match, nothing
                        // changes.
                        for (int i = 0; i < futureDetails.size(); i++) {
                            if (futureDetails.get(i).getType()==mType){
                                String url = futureDetails.get(i).getUrl();
                                mWebView.loadUrl(url);
                                // Uses the same second-pair title parsing as setUpView.
                                final String[] pairs = url.split("&");
                                if (pairs.length>=2){
                                    String[] pair = pairs[1].split("=");
                                    LogUtils.e(pair.length);
                                    LogUtils.e(pair[0]);
                                    if (pair.length>=2){
                                        LogUtils.e(pair[1]);
                                        String encodedTitle = pair[1];
                                        LogUtils.e(encodedTitle);
                                        String title = Utils.decodeUrl(encodedTitle);
                                        LogUtils.e(title);
                                        mTvTopTitleTitle.setText(title);
                                    }
                                }
                            }
                        }

                    }
                });
    }
}
