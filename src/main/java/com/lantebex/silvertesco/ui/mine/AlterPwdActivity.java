/*
 * Collects the current password, asks the server to confirm it through checkOldPwd with the cached
 * token and memberId, and on success opens the next step with that password. The eye icon switches
 * the field between hidden and visible text, and isPwd keeps the icon and the input type paired.
 * The field is read without trimming, so leading or trailing spaces count as part of the password.
 */
package com.lantebex.silvertesco.ui.mine;

import android.content.Intent;
import android.text.InputType;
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

/**
 * First step of changing the password: the old password is checked by the server, then handed to
 * ResetPwdActivity as "oldpwd". ResetPwdActivity closes this screen when the change succeeds.
 */
public class AlterPwdActivity extends BaseActivity {
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.et_alter_pwd_old)
    EditText mEtAlterPwdOld;
    @BindView(R.id.iv_alter_pwd_eye)
    ImageView mIvAlterPwdEye;
    @BindView(R.id.btn_alter_pwd_next)
    Button mBtnAlterPwdNext;

    /**
     * True while the field hides its text; each click on the eye icon flips it.
     */
    boolean isPwd = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_pwd;
    }

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("修改密码");
    }

    @OnClick({R.id.iv_top_title_back, R.id.iv_alter_pwd_eye, R.id.btn_alter_pwd_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.iv_alter_pwd_eye:
                if (isPwd) {
                    mIvAlterPwdEye.setImageResource(R.mipmap.eyes);
                    // The variation is combined with TYPE_CLASS_TEXT because a variation alone
                    // does not set the input class.
                    mEtAlterPwdOld.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvAlterPwdEye.setImageResource(R.mipmap.eyes_gone);
                    mEtAlterPwdOld.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                isPwd = !isPwd;
                // Changing the input type puts the cursor back at the start, so it is moved to the
                // end of the text again.
                mEtAlterPwdOld.setSelection(mEtAlterPwdOld.getText().toString().length());
                break;
            case R.id.btn_alter_pwd_next:
                checkListener();
                break;
        }
    }

    private void checkListener() {
        final String oldPwd = mEtAlterPwdOld.getText().toString();
        // Only emptiness is checked here; any other rule on the old password is left to the
        // server.
        if (TextUtils.isEmpty(oldPwd)) {
            toast("请输入原密码");
            return;
        }
        // A wrong old password comes back as a failure, whose message the default _onError shows.
        Api.getApiService().checkOldPwd(SPKUtils.getS("token"), SPKUtils.getS("memberId"), oldPwd)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        // No finish() follows, so this screen stays underneath and going back from
                        // the next step returns to it with the field still filled.
                        Intent intent = new Intent(AlterPwdActivity.this, ResetPwdActivity.class);
                        intent.putExtra("oldpwd", oldPwd);
                        startActivity(intent);
                    }
                });
    }
}
