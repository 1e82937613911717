/*
 * Shows the phone number, requests an SMS code on demand and passes a typed code forward. All
 * state comes from the launching intent, read once in setUpView; mFrom decides which method name
 * goes to sendCode. A successful send disables the send link for a 60-second countdown, and
 * onDestroy cancels that timer so it stops touching the views after the screen closes.
 */
package com.lantebex.silvertesco.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.Map;

/**
 * SMS step shared by registration and password reset. "from" equal to "forget" sends a reset code;
 * any other value, null included, sends a registration code. The typed code is handed on to
 * SetPwdActivity together with "from", "phone" and "tuiguang".
 */
public class InputCodeActivity extends BaseActivity {
    @BindView(R.id.tv_input_code_phone)
    TextView mTvInputCodePhone;
    @BindView(R.id.et_input_code_code)
    EditText mEtInputCodeCode;
    @BindView(R.id.tv_input_code_send)
    TextView mTvInputCodeSend;
    @BindView(R.id.btn_input_code_next)
    Button mBtnInputCodeNext;

    /**
     * These are read once in setUpView and used later by the click handlers; each is null if the
     * caller left its extra out.
     */
    private String mFrom;
    private String mPhone;
    private String mTuiguang;
    /**
     * The timer is null until the first successful send, and each later send replaces it with a
     * new one.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    protected void setUpView() {
        Intent intent = getIntent();
        mFrom = intent.getStringExtra("from");
        mPhone = intent.getStringExtra("phone");
        mTuiguang = intent.getStringExtra("tuiguang");
        // String concatenation would show the word "null" for a missing phone, so a missing phone
        // is shown as an empty number instead.
        mTvInputCodePhone.setText("验证码将发送至 " + (mPhone == null ? "" : mPhone));
    }

    @Override
    public void setStatusBar() {
        // Replaces the base status bar setup with dark status-bar text.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0f)
                .init();
    }

    @OnClick({R.id.tv_input_code_send, R.id.btn_input_code_next, R.id.iv_input_code_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_input_code_close:
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_input_code_send:
                sendCodeListener();
                break;
            case R.id.btn_input_code_next:
                // Only emptiness is checked here; any non-empty code is passed on as typed.
                String code = mEtInputCodeCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // This screen stays open; SetPwdActivity closes it once the password is set.
                Intent intent = new Intent(this, SetPwdActivity.class);
                intent.putExtra("from", mFrom);
                intent.putExtra("phone", mPhone);
                intent.putExtra("code", code);
                intent.putExtra("tuiguang", mTuiguang);
                startActivity(intent);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCodeListener() {
        // TextUtils.equals accepts a null mFrom without throwing. For example, mFrom "forget"
        // gives "forget", while null or "reg" gives "register".
        String method = TextUtils.equals("forget", mFrom) ? "forget" : "register";
        // bindToLifecycle drops the result once this activity's lifecycle ends. The countdown
        // starts only in _onNext, so a failed request leaves the link enabled for another try.
        Api.getApiService().sendCode(method, mPhone)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Map<String, String>>(this, "发送中...") {
                    @Override
                    protected void _onNext(Map<String, String> map) {
                        toast("验证码已发送");
                        startCountDown();
                    }
                });
    }

    /**
     * Disables the send link for 60 s after a code went out, showing the seconds left.
     */
    private void startCountDown() {
        // The link is disabled first, so taps during the countdown cannot request another code.
        mTvInputCodeSend.setEnabled(false);
        // The timer runs for 60000 ms with a tick every 1000 ms. Dividing by 1000 truncates, so a
        // tick at 59800 ms left shows 59.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvInputCodeSend.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                // Re-enables the link and changes its text, so another code can be requested.
                mTvInputCodeSend.setEnabled(true);
                mTvInputCodeSend.setText("重新发送");
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Without this cancel, the timer would keep calling onTick and onFinish on the views of a
        // closed screen.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
