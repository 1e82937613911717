/*
 * Final screen of two flows, registration and password reset, chosen by the "from" extra.
 * setUpView reads the phone, code, "tuiguang" and "from" extras from the intent, sets the title
 * and button labels, and attaches a text watcher to each password field. The two watchers share
 * the widgets: after each edit the submit button is enabled only when both fields are non-empty,
 * equal and at least 6 characters long. Tapping the button sends either the reset or the register
 * request. On success, earlier screens of the flow are closed through ActivityCollector.
 */
package com.lantebex.silvertesco.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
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
import com.gyf.barlibrary.ImmersionBar;
import com.lantebex.silvertesco.MainActivity;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.manager.ActivityCollector;
import com.lantebex.silvertesco.model.login.RegisterInfo;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.iv_set_pwd_pwd)
    ImageView mIvPwd;
    @BindView(R.id.et_set_pwd_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_set_pwd_repeat)
    ImageView mIvRepeat;
    @BindView(R.id.et_set_pwd_repeat)
    EditText mEtRepeat;
    @BindView(R.id.tv_set_pwd_char)
    TextView mTvChar;
    @BindView(R.id.tv_set_pwd_different)
    TextView mTvDifferent;
    @BindView(R.id.btn_set_pwd_register)
    Button mBtnRegister;
    @BindView(R.id.tv_set_pwd_title)
    TextView mTvTitle;

    /**
     * The intent extras are stored as read and may be null if the sender omitted them; they are
     * passed unchanged to the API calls.
     */
    private String mFrom;
    private String mPhone;
    private String mCode;
    private String mTuiguang;

    /**
     * Each flag is true while its field hides the text, and each tap on the matching eye icon
     * flips it.
     */
    boolean isPwd = true;
    boolean isPwdRepeat = true;

    @Override
    protected void setUpView() {
        Intent intent = getIntent();
        mFrom = intent.getStringExtra("from");
        mCode = intent.getStringExtra("code");
        mPhone = intent.getStringExtra("phone");
        mTuiguang=intent.getStringExtra("tuiguang");
        // Labels come before the watchers, so the mode text is set before any typing.
        initInterface();
        handlerEt();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    /**
     * 初始化控件方法
     */
    private void initInterface() {
        // TextUtils.equals accepts null, so a missing "from" extra selects the registration
        // labels.
        mBtnRegister.setText(TextUtils.equals("forget", mFrom) ? "重置" : "注册");
        mTvTitle.setText(TextUtils.equals("forget", mFrom) ? "重置密码" : "设置密码");
    }

    /**
     * 密码输入方法
     */
    private void handlerEt() {
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mTvChar is shown while the password is non-empty, and its enabled state marks a
                // length below 6, so it is enabled for "abc12" (5) and disabled for "abc123" (6).
                if (!TextUtils.isEmpty(s)) {
                    int length = s.length();
                    mTvChar.setVisibility(View.VISIBLE);
                    mTvChar.setEnabled(length < 6);

                    String repeat = mEtRepeat.getText().toString();
                    // With the repeat field empty the button stays off, and mismatch checking
                    // waits until that field has text.
                    if (TextUtils.isEmpty(repeat)) {
                        mBtnRegister.setEnabled(false);
                        return;
                    }

                    mBtnRegister.setEnabled(true);
                    mBtnRegister.setEnabled(length >= 6);

                    // Compares the text contents. Example: repeat "abc12" and the password grows
                    // to "abc123", so they differ, the button turns off and mTvDifferent is
                    // enabled to mark the mismatch.
                    if (TextUtils.equals(repeat, s)) {
                        mBtnRegister.setEnabled(length >= 6);
                        mTvDifferent.setEnabled(false);
                    } else {
                        mBtnRegister.setEnabled(false);
                        mTvDifferent.setEnabled(true);
                    }
                } else {
                    // Clearing the password hides the length hint but leaves mTvDifferent as it
                    // was.
                    mTvChar.setVisibility(View.GONE);
                    mBtnRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Mirrors the first watcher from the other field, so the button state follows whichever
        // field changed last.
        mEtRepeat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    String pwd = mEtPwd.getText().toString();

                    // When the texts are equal, mTvDifferent stays visible but disabled, which
                    // marks a match. Example: password "abc123" and repeat now "abc123", so the
                    // length is 6 and the button is enabled.
                    if (TextUtils.equals(s, pwd)) {
                        mBtnRegister.setEnabled(true);
                        mTvDifferent.setEnabled(false);
                        mTvDifferent.setVisibility(View.VISIBLE);
                        // pwd equals s here, so either length gives the same number.
                        int length = pwd.length();
                        mBtnRegister.setEnabled(length >= 6);
                        mTvChar.setEnabled(length < 6);
                    } else {
                        mBtnRegister.setEnabled(false);
                        mTvDifferent.setEnabled(true);
                        mTvDifferent.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty repeat field only disables the button; the hints keep their last
                    // state.
                    mBtnRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0f)
                .init();
    }

    /**
     * Called through the binding class for the two eye icons, the submit button and the close
     * icon.
     */
    @OnClick({R.id.iv_set_pwd_pwd, R.id.iv_set_pwd_repeat, R.id.btn_set_pwd_register, R.id.iv_set_pwd_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_set_pwd_close:
                // Hides the soft keyboard before the activity closes so it is not left on screen.
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.iv_set_pwd_pwd:
                // When hidden, the text is switched to a visible-password type with the open-eye
                // icon; otherwise it goes back to a masked password type.
                if (isPwd) {
                    mIvPwd.setImageResource(R.mipmap.eyes);
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvPwd.setImageResource(R.mipmap.eyes_gone);
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                isPwd = !isPwd;
                // Moves the cursor after the last character so typing goes on at the end.
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                break;
            case R.id.iv_set_pwd_repeat:
                if (isPwdRepeat) {
                    mIvRepeat.setImageResource(R.mipmap.eyes);
                    mEtRepeat.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvRepeat.setImageResource(R.mipmap.eyes_gone);
                    mEtRepeat.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                isPwdRepeat = !isPwdRepeat;
                mEtRepeat.setSelection(mEtRepeat.getText().toString().length());
                break;
            case R.id.btn_set_pwd_register:
                // Uses the same "forget" test as initInterface, so the action always matches the
                // button label.
                if (TextUtils.equals("forget", mFrom)) {
                    resetPwdListener();
                } else {
                    registerListener();
                }
                break;
        }
    }

    /**
     * 重置密码方法
     */
    private void resetPwdListener() {
        String pwd = mEtPwd.getText().toString();
        // The arguments are phone, code, then password, an order that differs from register below.
        // bindToLifecycle ends the subscription with the activity's lifecycle.
        Api.getApiService().resetPwd(mPhone, mCode, pwd)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this,"请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        toast("您的密码重置成功！");
                        // On success, the earlier forgot-password and code-entry screens are
                        // closed, then this one.
                        ActivityCollector.getInstance().finishAnyOne(ForgetPwdActivity.class);
                        ActivityCollector.getInstance().finishAnyOne(InputCodeActivity.class);
                        finish();
                    }
                });
    }

    /**
     * 注册方法
     */
    private void registerListener() {
        String pwd = mEtPwd.getText().toString();
        // The arguments are phone, password, code, then the referral extra.
        Api.getApiService().register(mPhone, pwd, mCode,mTuiguang)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<RegisterInfo>(this, "注册中...") {
                    @Override
                    protected void _onNext(RegisterInfo registerInfo) {
                        // The session data is saved under these keys. memberId is converted to a
                        // string, and the two casts need realName and headimg to be strings or
                        // null, or a ClassCastException is thrown.
                        SPKUtils.saveS("token", registerInfo.getToken());
                        SPKUtils.saveS("memberId", String.valueOf(registerInfo.getMemberId()));
                        SPKUtils.saveS("phone", registerInfo.getPhone());
                        SPKUtils.saveB("isReal", registerInfo.isIsReal());
                        SPKUtils.saveS("realName", (String) registerInfo.getRealName());
                        SPKUtils.saveS("headimage", (String) registerInfo.getHeadimg());
                        toast("注册成功！");
                        // HomeActivity is started before the register, main and code screens are
                        // closed, so the app still has an activity on screen while the flow's
                        // screens close.
                        goToNext(HomeActivity.class);
                        ActivityCollector.getInstance().finishAnyOne(RegisterActivity.class);
                        ActivityCollector.getInstance().finishAnyOne(MainActivity.class);
                        ActivityCollector.getInstance().finishAnyOne(InputCodeActivity.class);
                        finish();
                    }
                });
    }
}
