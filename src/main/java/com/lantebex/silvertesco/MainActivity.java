package com.lantebex.silvertesco;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.login.LoginInfo;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.login.ForgetPwdActivity;
import com.lantebex.silvertesco.ui.login.RegisterActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

/**
 * Launcher and login screen. A successful login saves the session the same way registration does
 * and opens HomeActivity; a rejected one shows the server's message and stays here.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.et_main_phone)
    EditText mEtMainPhone;
    @BindView(R.id.iv_main_phone)
    ImageView mIvMainPhone;
    @BindView(R.id.et_main_pwd)
    EditText mEtMainPwd;
    @BindView(R.id.iv_main_eye)
    ImageView mIvMainEye;
    @BindView(R.id.btn_main_login)
    Button mBtnMainLogin;

    /**
     * True while the password field hides its text; each click on the eye icon flips it.
     */
    boolean isPwd = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setUpView() {
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0f)
                .init();
    }

    @OnClick({R.id.iv_main_phone, R.id.iv_main_eye, R.id.btn_main_login, R.id.tv_main_register, R.id.tv_main_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_phone:
                mEtMainPhone.setText("");
                break;
            case R.id.iv_main_eye:
                if (isPwd) {
                    mIvMainEye.setImageResource(R.mipmap.eyes);
                    mEtMainPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvMainEye.setImageResource(R.mipmap.eyes_gone);
                    mEtMainPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                isPwd = !isPwd;
                mEtMainPwd.setSelection(mEtMainPwd.getText().toString().length());
                break;
            case R.id.btn_main_login:
                loginListener();
                break;
            case R.id.tv_main_register:
                goToNext(RegisterActivity.class);
                break;
            case R.id.tv_main_forget:
                goToNext(ForgetPwdActivity.class);
                break;
        }
    }

    /**
     * 登录方法
     */
    private void loginListener() {
        String phone = mEtMainPhone.getText().toString().trim();
        String pwd = mEtMainPwd.getText().toString();
        // The checks run in field order, so only the first problem is reported.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // A wrong phone or password comes back as a failure; RxSubUtils' default _onError shows
        // the server's message and the screen stays open.
        Api.getApiService().login(phone, pwd)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<LoginInfo>(this, "登录中...") {
                    @Override
                    protected void _onNext(LoginInfo loginInfo) {
                        // Saved under the same keys and in the same way as after registration
                        // (SetPwdActivity.registerListener).
                        SPKUtils.saveS("token", loginInfo.getToken());
                        SPKUtils.saveS("memberId", String.valueOf(loginInfo.getMemberId()));
                        SPKUtils.saveS("phone", loginInfo.getPhone());
                        SPKUtils.saveB("isReal", loginInfo.isIsReal());
                        SPKUtils.saveS("realName", (String) loginInfo.getRealName());
                        SPKUtils.saveS("headimage", (String) loginInfo.getHeadimg());
                        goToNext(HomeActivity.class);
                        finish();
                    }
                });
    }
}
