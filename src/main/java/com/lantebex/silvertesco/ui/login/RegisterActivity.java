package com.lantebex.silvertesco.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.ui.home.GreenHandActivity;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

/**
 * First step of registration: the phone number and an optional invitation code. Problems are
 * shown in the two error hints under the fields; a valid entry moves on to InputCodeActivity.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_register_hint)
    TextView mTvRegisterHint;
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.iv_register_phone)
    ImageView mIvRegisterPhone;
    @BindView(R.id.tv_register_errorHint)
    TextView mTvRegisterErrorHint;
    @BindView(R.id.tv_register_errorHint2)
    TextView mTvRegisterErrorHint2;
    @BindView(R.id.btn_register_next)
    Button mBtnRegisterNext;
    @BindView(R.id.tv_register_agree)
    TextView mTvRegisterAgree;
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;
    @BindView(R.id.iv_register_code)
    ImageView mIvRegisterCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void setUpView() {
        mTvRegisterHint.setText("请输入您的手机号码");
        handlerEt();
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0f)
                .init();
    }

    /**
     * Editing a field hides its error hint and shows its clear icon while it holds text.
     */
    private void handlerEt() {
        watch(mEtRegisterPhone, mIvRegisterPhone, mTvRegisterErrorHint);
        watch(mEtRegisterCode, mIvRegisterCode, mTvRegisterErrorHint2);
    }

    private void watch(EditText field, final View clear, final View errorHint) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clear.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                errorHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_register_phone, R.id.btn_register_next, R.id.tv_register_agree, R.id.iv_register_code, R.id.iv_register_close, R.id.tv_register_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_register_phone:
                mEtRegisterPhone.setText("");
                break;
            case R.id.iv_register_code:
                mEtRegisterCode.setText("");
                break;
            case R.id.tv_register_agree:
                Intent intent = new Intent(this, GreenHandActivity.class);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.btn_register_next:
                nextListener();
                break;
            // The title reads "已有账号,去登录": both it and the close icon return to the login
            // screen underneath.
            case R.id.iv_register_close:
            case R.id.tv_register_title:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
        }
    }

    /**
     * 下一步: checks the phone, then the invitation code when one was typed.
     */
    private void nextListener() {
        final String phone = mEtRegisterPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showError(mTvRegisterErrorHint, "请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showError(mTvRegisterErrorHint, "手机号格式不正确");
            return;
        }
        final String code = mEtRegisterCode.getText().toString().trim();
        // The invitation code is optional; an empty field skips the server check.
        if (TextUtils.isEmpty(code)) {
            goToInputCode(phone, null);
            return;
        }
        Api.getApiService().checkExtendCode(code)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        goToInputCode(phone, code);
                    }

                    @Override
                    protected void _onError(String msg, int code) {
                        // A rejected code is reported under its field instead of in a toast.
                        showError(mTvRegisterErrorHint2, TextUtils.isEmpty(msg) ? "邀请码不正确" : msg);
                    }
                });
    }

    private void showError(TextView hint, String msg) {
        hint.setText(msg);
        hint.setVisibility(View.VISIBLE);
    }

    /**
     * The invitation code travels as "tuiguang" through InputCodeActivity to SetPwdActivity; it
     * is null when none was typed.
     */
    private void goToInputCode(String phone, String code) {
        Intent intent = new Intent(this, InputCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("tuiguang", code);
        intent.putExtra("from", "register");
        startActivity(intent);
    }
}
