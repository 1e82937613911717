/*
 * Collects the phone number for a password reset. A clear icon is shown only while the field holds
 * text. The next button checks the trimmed number before starting the code step with it.
 */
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

import com.blankj.utilcode.util.RegexUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.base.BaseActivity;

/**
 * First step of a password reset: the phone number. A valid number moves on to InputCodeActivity
 * with "from" set to "forget".
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.et_forget_pwd_phone)
    EditText mEtForgetPwdPhone;
    @BindView(R.id.iv_forget_pwd_phone)
    ImageView mIvForgetPwdPhone;
    @BindView(R.id.btn_forget_pwd_next)
    Button mBtnForgetPwdNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void setUpView() {
        // Sets the screen title text.
        mTvTopTitleTitle.setText("忘记密码");
        mEtForgetPwdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every edit, including setText("") from the clear icon, so clearing
                // the field also hides the icon. INVISIBLE keeps the icon's space, so the layout
                // does not shift.
                mIvForgetPwdPhone.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only the ids listed here reach this method through the generated binding. A case added to
     * the switch without its id here would never run.
     */
    @OnClick({R.id.iv_top_title_back, R.id.iv_forget_pwd_phone, R.id.btn_forget_pwd_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.iv_forget_pwd_phone:
                mEtForgetPwdPhone.setText("");
                break;
            case R.id.btn_forget_pwd_next:
                // The number is trimmed, so surrounding spaces neither fail the checks nor get
                // passed along in the extra.
                String phone = mEtForgetPwdPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                // This is a pattern check on the text only; it says nothing about whether the
                // number is in use.
                if (!RegexUtils.isMobileSimple(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // This screen stays open; SetPwdActivity closes it after a successful reset.
                Intent intent = new Intent(this, InputCodeActivity.class);
                intent.putExtra("phone", phone);
                // InputCodeActivity compares this value with "forget" to request a reset code
                // instead of a registration code.
                intent.putExtra("from", "forget");
                startActivity(intent);
                break;
        }
    }
}
