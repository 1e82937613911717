/*
 * Runs a top-up screen where the user picks one of eight preset amounts or types an amount, then
 * pays through Alipay, WeChat or a bank page. Preset taps go through changeInterface, which keeps
 * at most one preset disabled and records its index in mCurrent, while mAmount holds the preset's
 * value. Payment taps go to handlerAmount, which reads the typed text only when no preset is
 * selected and then dispatches to getAliPayInfo, getWechat or payUpp. The Alipay and WeChat paths
 * ask the server for order data and pass it to the matching SDK. The UnionPay path has runnable
 * fetch a transaction number on a worker thread and post it to mHandler, whose callback is
 * handleMessage.
 */
package com.lantebex.silvertesco.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.me.AliPay;
import com.lantebex.silvertesco.model.me.WXRecharge;
import com.lantebex.silvertesco.utils.AlipayUtils;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.Utils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements Handler.Callback {

    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_recharge_10)
    TextView mTvRecharge10;
    @BindView(R.id.tv_recharge_50)
    TextView mTvRecharge50;
    @BindView(R.id.tv_recharge_100)
    TextView mTvRecharge100;
    @BindView(R.id.tv_recharge_500)
    TextView mTvRecharge500;
    @BindView(R.id.tv_recharge_1000)
    TextView mTvRecharge1000;
    @BindView(R.id.tv_recharge_2000)
    TextView mTvRecharge2000;
    @BindView(R.id.tv_recharge_3000)
    TextView mTvRecharge3000;
    @BindView(R.id.tv_recharge_5000)
    TextView mTvRecharge5000;
    @BindView(R.id.et_recharge_text)
    EditText mEtRechargeText;
    /**
     * Preset views indexed 0 to 7 in the order setUpView adds them. These indexes must match the
     * positions onClick passes to changeInterface.
     */
    private ArrayList<TextView> mTvList;
    /**
     * Whole-unit amount set by a preset. With no preset selected, handlerAmount reads the amount
     * typed into mEtRechargeText into it instead.
     */
    int mAmount;
    /**
     * Index into mTvList of the selected, disabled preset, or -1 when none is selected. A negative
     * value makes handlerAmount read the typed amount.
     */
    int mCurrent = -1;

    private static final String TN_URL_01 = "http://101.231.204.84:8091/sim/getacptn";

    /**
     * Passed unchanged as the mode argument of UPPayAssistEx.startPay in handleMessage.
     */
    private final String mMode = "01";

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("充值");
        mTvList = new ArrayList<>();
        mTvList.add(mTvRecharge10);
        mTvList.add(mTvRecharge50);
        mTvList.add(mTvRecharge100);
        mTvList.add(mTvRecharge500);
        mTvList.add(mTvRecharge1000);
        mTvList.add(mTvRecharge2000);
        mTvList.add(mTvRecharge3000);
        mTvList.add(mTvRecharge5000);

        LogUtils.e("packname--" + getPackageName());


        // The handler takes this activity as its callback, so messages posted from runnable are
        // handled by handleMessage on the thread that ran setUpView. runnable dereferences
        // mHandler, so it must not run before this line.
        mHandler = new Handler(this);
    }


    @OnClick({R.id.iv_top_title_back, R.id.tv_recharge_10, R.id.tv_recharge_50, R.id.tv_recharge_100,
            R.id.tv_recharge_500, R.id.tv_recharge_1000, R.id.tv_recharge_2000, R.id.tv_recharge_3000,
            R.id.tv_recharge_5000, R.id.et_recharge_text,
            R.id.rl_recharge_zfb, R.id.rl_recharge_wechat, R.id.rl_recharge_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            // Each preset moves the selection first and then sets its amount. For example, tapping
            // 500 disables index 3, re-enables any earlier preset and sets mAmount to 500.
            case R.id.tv_recharge_10:
                changeInterface(0);
                mAmount = 10;
                break;
            case R.id.tv_recharge_50:
                changeInterface(1);
                mAmount = 50;
                break;
            case R.id.tv_recharge_100:
                changeInterface(2);
                mAmount = 100;
                break;
            case R.id.tv_recharge_500:
                changeInterface(3);
                mAmount = 500;
                break;
            case R.id.tv_recharge_1000:
                changeInterface(4);
                mAmount = 1000;
                break;
            case R.id.tv_recharge_2000:
                changeInterface(5);
                mAmount = 2000;
                break;
            case R.id.tv_recharge_3000:
                changeInterface(6);
                mAmount = 3000;
                break;
            case R.id.tv_recharge_5000:
                changeInterface(7);
                mAmount = 5000;
                break;
            // Tapping the edit field drops any preset, so handlerAmount reads the typed text.
            case R.id.et_recharge_text:
                mAmount = 0;
                // Re-enables the previously chosen preset so it can be tapped again.
                if (mCurrent >= 0) {
                    mTvList.get(mCurrent).setEnabled(true);
                    mCurrent = -1;
                }
                mEtRechargeText.setSelected(true);
                break;

            // The pay types 1, 2 and 3 passed here are the cases handlerAmount switches on.
            case R.id.rl_recharge_zfb:
                handlerAmount(1);
                break;
            case R.id.rl_recharge_wechat:
                handlerAmount(2);
                break;
            case R.id.rl_recharge_bank:

                handlerAmount(3);
                break;
        }
    }

    private void getWechat() {

        // Builds the WeChat order request. totalfee is mAmount times 100, so 50 is sent as 5000,
        // while getAliPayInfo sends mAmount unscaled.
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", SPKUtils.getS("memberId"));
        params.put("totalfee", mAmount * 100);
        params.put("body", "1");
        params.put("title", "账户充值");
        Api.getApiService()
                .wxPay(params)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<WXRecharge>(this, "请稍等...") {
                    @Override
                    protected void _onNext(WXRecharge data) {
                        // A null response ends the flow with no payment and no message.
                        if (data != null) {
                            wxPay(data);
                        }
                    }
                });
    }

    /**
     * The app id comes from the server response rather than a constant, so the WeChat API object
     * is created and registered on each payment before the request is sent.
     */
    private void wxPay(WXRecharge data) {

        String appId = data.getAppId();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appId);

        msgApi.registerApp(appId);

        SPKUtils.saveS("appid", appId);

        // Every PayReq field is copied from the same server response. The signature in sign is
        // sent as received and is not computed on the device.
        PayReq request = new PayReq();

        request.appId = appId;
        request.prepayId = data.getPrepay_id();
        request.nonceStr = data.getNonceStr();
        request.sign = data.getPaySign();
        request.timeStamp = data.getTimeStamp();
        request.partnerId = data.getPartnerId();
        request.packageValue = data.getPackages();

        msgApi.sendReq(request);
    }

    /**
     * When a preset is selected, mAmount already holds its value, so the pay type is dispatched at
     * once and the text field is ignored.
     */
    private void handlerAmount(int payType) {

        // The text field is read on each payment while no preset is selected, so an edited amount
        // replaces the one paid before.
        if (mCurrent < 0) {
            String text = mEtRechargeText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                toast("请选择充值金额");
                return;
            }
            // Text "200" gives mAmount 200. Text "abc" fails to parse and falls to the zero check
            // below.
            int amount;
            try {
                amount = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            // Zero, negative and too large input get the same prompt as empty input.
            if (amount <= 0) {
                toast("请选择充值金额");
                return;
            }
            mAmount = amount;
        }

        switch (payType) {

            case 1://支付宝
                getAliPayInfo();
                break;
            case 2://微信
                // The WeChat order is requested only when Utils.isWeixinAvilible reports true.
                // Otherwise the user only sees a toast.
                if (Utils.isWeixinAvilible(this)) {
                    getWechat();
                } else {
                    toast("请安装微信");
                }
                break;
            case 3://银联
                payUpp();

                break;
        }

    }

    private void getUppTn() {
        new Thread(runnable).start();
    }

    //银联
    Handler mHandler;

    /**
     * Reads the whole response from TN_URL_01 one byte at a time into a string. Any exception
     * leaves tn null, and a message is still posted, so handleMessage always hears back and can
     * report failure.
     */
    Runnable runnable = () -> {
        String tn = null;
        InputStream is;
        try {
            URL myURL = new URL(TN_URL_01);
            URLConnection ucon = myURL.openConnection();
            // The connect timeout is 120000 ms, which is 120 seconds. No read timeout is set, so
            // reading can block longer.
            ucon.setConnectTimeout(120000);
            is = ucon.getInputStream();
            int i;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 将资料读取到baos中
            while ((i = is.read()) != -1) {
                baos.write(i);
            }

            tn = baos.toString();
            is.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // obtainMessage takes a Message from the shared pool instead of allocating a new one.
        Message msg = mHandler.obtainMessage();
        msg.obj = tn;
        mHandler.sendMessage(msg);
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void payUpp() {

        // The amount is stored unscaled as a decimal string before the bank page opens. For
        // example, 100 is stored as "100".
        SPKUtils.saveS("BankTotalfee", mAmount + "");

        startActivity(new Intent(this,BankCodeListActivity.class));
    }

    private void getAliPayInfo() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", SPKUtils.getS("memberId"));
        // Unlike the WeChat request, totalfee here is the whole-unit mAmount itself.
        params.put("totalfee", mAmount);
        params.put("body", "1");
        params.put("title", "账户充值");
        Api.getApiService()
                .aliPay(params)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<AliPay>(this, "请稍等...") {
                    @Override
                    protected void _onNext(AliPay data) {

                        startAlipay(data);
                    }
                });
    }

    private void startAlipay(AliPay aliPay) {

        // The success callback only shows a toast and does not refresh any state on this screen.
        AlipayUtils alipayUtils = new AlipayUtils(this,() -> this.toast("支付成功"));
        // Only the body string from the server response and this app's package name are handed to
        // AlipayUtils.
        alipayUtils.alipay(aliPay.getBody(), getPackageName());
    }


    /**
     * Keeps exactly one preset disabled, clears and deselects the edit field and hides the
     * keyboard. For example, with mCurrent 2, tapping index 5 disables 5, re-enables 2 and sets
     * mCurrent to 5.
     */
    private void changeInterface(int position) {
        mTvList.get(position).setEnabled(false);
        mEtRechargeText.setSelected(false);
        mEtRechargeText.setText("");
        KeyboardUtils.hideSoftInput(this);
        if (mCurrent < 0) {
            mCurrent = position;
            return;
        }

        mTvList.get(mCurrent).setEnabled(true);
        mCurrent = position;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // A null or empty transaction number, such as after a failed fetch in runnable, shows a
        // failure toast instead of starting UnionPay.
        String tn = (String) msg.obj;
        LogUtils.e("tn=" + tn);
        if (msg.obj == null || ((String) msg.obj).length() == 0) {
            toast("失败");
        } else {

            UPPayAssistEx.startPay(this, null, null, tn, mMode);
        }
        // Returning false lets the Handler's own handleMessage run afterwards, and the plain
        // Handler built in setUpView does nothing there.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
