/*
 * Lets the user set a new password, given the old one as the "oldpwd" intent extra. Two text
 * watchers keep the reset button enabled only while both new-password fields hold the same
 * non-empty text. A click sends the member id, the new password and the old password to
 * modifyUserInfo. On success it closes AlterPwdActivity through ActivityCollector and then itself.
 */
package com.lantebex.silvertesco.ui.mine;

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

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.manager.ActivityCollector;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

public class ResetPwdActivity extends BaseActivity {


    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.et_reset_pwd_pwd)
    EditText mEtResetPwdPwd;
    @BindView(R.id.tv_reset_pwd_hint1)
    TextView mTvResetPwdHint1;
    @BindView(R.id.tv_reset_pwd_hint3)
    TextView mTvResetPwdHint3;
    @BindView(R.id.et_reset_pwd_again)
    EditText mEtResetPwdAgain;
    @BindView(R.id.btn_reset_pwd_reset)
    Button mBtnResetPwdReset;
    /**
     * Old password from the launching intent; getStringExtra yields null when the extra is absent,
     * and that value goes into the request as is.
     */
    private String mOldpwd;

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("修改密码");
        mOldpwd = getIntent().getStringExtra("oldpwd");
        handlerEt();
    }

    /**
     * Each watcher recomputes the button and hints from both fields on every edit, so the result
     * is the same whichever field was edited last.
     */
    private void handlerEt() {
        mEtResetPwdPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mBtnResetPwdReset.setEnabled(false);
                } else {
                    String agin = mEtResetPwdAgain.getText().toString();
                    // The short-length hint is driven only from this field and only through its
                    // enabled state; it does not gate the button, so two matching 3-character
                    // passwords still enable reset.
                    mTvResetPwdHint1.setEnabled(s.length() < 6);
                    if (TextUtils.isEmpty(agin)) {
                        mBtnResetPwdReset.setEnabled(false);
                    } else {
                        mBtnResetPwdReset.setEnabled(true);
                    }
                    // This check runs last and overrides the emptiness branch above, so the button
                    // ends enabled only when both texts are equal; e.g. "abc123" against "abc12"
                    // enables the mismatch hint and disables the button.
                    if (TextUtils.equals(agin, s)) {
                        mTvResetPwdHint3.setEnabled(false);
                        mBtnResetPwdReset.setEnabled(true);
                    } else {
                        mTvResetPwdHint3.setEnabled(true);
                        mBtnResetPwdReset.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtResetPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the first watcher without the length hint: an empty confirmation
                // always disables the button.
                if (TextUtils.isEmpty(s)) {
                    mBtnResetPwdReset.setEnabled(false);
                } else {
                    String pwd = mEtResetPwdPwd.getText().toString();
                    if (TextUtils.isEmpty(pwd)) {
                        mBtnResetPwdReset.setEnabled(false);
                    } else {
                        mBtnResetPwdReset.setEnabled(true);
                    }
                    if (TextUtils.equals(pwd, s)) {
                        mTvResetPwdHint3.setEnabled(false);
                        mBtnResetPwdReset.setEnabled(true);
                    } else {
                        mTvResetPwdHint3.setEnabled(true);
                        mBtnResetPwdReset.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_top_title_back, R.id.btn_reset_pwd_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.btn_reset_pwd_reset:
                resetListener();
                break;
        }
    }

    private void resetListener() {
        // The confirmation field's text is sent as the new password; the button is enabled only
        // when both fields match, so at click time it equals the first field.
        String pwdAgin = mEtResetPwdAgain.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", SPKUtils.getS("memberId"));
        map.put("password", pwdAgin);
        map.put("oldPassword", mOldpwd);
        // bindUntilEvent(STOP) drops the subscription once the activity stops, so a response
        // arriving after that shows no toast and closes nothing.
        Api.getApiService().modifyUserInfo(SPKUtils.getS("token"), map)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        toast("修改密码成功!");
                        // Closes the previous password screen first so that finishing this one
                        // does not return the user to it.
                        ActivityCollector.getInstance().finishAnyOne(AlterPwdActivity.class);
                        finish();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }
}
