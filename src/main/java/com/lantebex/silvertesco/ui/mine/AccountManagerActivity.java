/*
 * Keeps the account summary in step with three sources: the SPKUtils cache read in setUpView, the
 * getUserInfo response, and the results that the nickname and real-name screens return through
 * onActivityResult. Each source writes both the views and the cache, so later reads of the same
 * keys see the newest values. mNickname and mIsReal mirror what is on screen and decide what the
 * row taps do: the nickname is handed on for editing, and a verified member gets a toast instead
 * of the verification screen.
 */
package com.lantebex.silvertesco.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

/**
 * 账户管理: the member's avatar, nickname, phone and real-name state, with rows that open the
 * nickname, password and real-name screens. It shows the cached values first and then the ones
 * userDetail returns.
 */
public class AccountManagerActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell the
     * nickname result from the real-name one.
     */
    public static final int NICKNAME = 0x51;
    public static final int REAL_NAME = 0x52;
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.iv_account_manager_header)
    ImageView mIvAccountManagerHeader;
    @BindView(R.id.tv_account_manager_nickname)
    TextView mTvAccountManagerNickname;
    @BindView(R.id.tv_account_manager_phone)
    TextView mTvAccountManagerPhone;
    @BindView(R.id.tv_account_manager_real)
    TextView mTvAccountManagerReal;

    /**
     * Last nickname shown, from cache, server or NicknameActivity; it is passed to
     * NicknameActivity as the starting text.
     */
    private String mNickname;
    /**
     * Written only inside showReal, so the label and the real-name row's tap behaviour always
     * agree.
     */
    private boolean mIsReal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("账户管理");
        mNickname = SPKUtils.getS("NickName");
        mTvAccountManagerNickname.setText(mNickname);
        mTvAccountManagerPhone.setText(SPKUtils.getS("phone"));
        showReal(SPKUtils.getB("isReal"), SPKUtils.getS("realName"));
        GlideManager.getInstance().loadImgCircle(this, SPKUtils.getS("avatar"), mIvAccountManagerHeader, R.mipmap.default_header_big);
        // Runs after the cached values are drawn, so the screen is filled at once and then
        // refreshed when the request returns.
        getUserInfo();
    }

    private void getUserInfo() {
        // bindToLifecycle ends the subscription with the activity, so _onNext does not touch views
        // after the screen is gone.
        Api.getApiService().getUserInfo(SPKUtils.getS("token"), SPKUtils.getS("memberId"))
                .compose(this.<UserInfo>bindToLifecycle())
                .compose(RxUtils.<UserInfo>handleResult())
                .subscribe(new RxSubUtils<UserInfo>(this, false) {
                    @Override
                    protected void _onNext(UserInfo userInfo) {
                        // The server nickname replaces both mNickname and the cache without any
                        // empty check.
                        mNickname = userInfo.getNickname();
                        SPKUtils.saveS("NickName", mNickname);
                        mTvAccountManagerNickname.setText(mNickname);
                        SPKUtils.saveB("isReal", userInfo.isIsReal());
                        // A null real name leaves the cached one in place, yet showReal still
                        // receives null, so a verified member then reads just "已认证" until the next
                        // change.
                        if (userInfo.getRealName() != null) {
                            SPKUtils.saveS("realName", userInfo.getRealName());
                        }
                        showReal(userInfo.isIsReal(), userInfo.getRealName());
                        // An empty head image keeps the cached avatar that setUpView already
                        // loaded.
                        if (!TextUtils.isEmpty(userInfo.getHeadimg())) {
                            SPKUtils.saveS("avatar", userInfo.getHeadimg());
                            GlideManager.getInstance().loadImgCircle(AccountManagerActivity.this, userInfo.getHeadimg(), mIvAccountManagerHeader, R.mipmap.default_header_big);
                        }
                    }
                });
    }

    /**
     * A verified member reads "已认证" followed by the name, e.g. "已认证 张三"; others read "未认证".
     */
    private void showReal(boolean isReal, String realName) {
        mIsReal = isReal;
        if (isReal) {
            mTvAccountManagerReal.setText(TextUtils.isEmpty(realName) ? "已认证" : "已认证 " + realName);
        } else {
            mTvAccountManagerReal.setText("未认证");
        }
    }

    @OnClick({R.id.iv_top_title_back, R.id.ll_account_manager_nickname, R.id.ll_account_manager_pwd, R.id.ll_account_manager_real})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.ll_account_manager_nickname:
                Intent intent = new Intent(this, NicknameActivity.class);
                intent.putExtra("nickname", mNickname);
                startActivityForResult(intent, NICKNAME);
                break;
            case R.id.ll_account_manager_pwd:
                goToNext(AlterPwdActivity.class);
                break;
            case R.id.ll_account_manager_real:
                // Uses the mirrored state rather than the cache, so the tap matches what the label
                // currently shows.
                if (mIsReal) {
                    toast("您已完成实名认证");
                } else {
                    startActivityForResult(new Intent(this, RealNameVertifyActivity.class), REAL_NAME);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no intent, leaves the fields and cache
        // unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case NICKNAME:
                // NicknameActivity returns the saved nickname under "nickname".
                mNickname = data.getStringExtra("nickname");
                SPKUtils.saveS("NickName", mNickname);
                mTvAccountManagerNickname.setText(mNickname);
                break;
            case REAL_NAME:
                // RealNameVertifyActivity returns the verified name under "name".
                String name = data.getStringExtra("name");
                // The verification is recorded locally as true without a new request to the
                // server.
                SPKUtils.saveB("isReal", true);
                SPKUtils.saveS("realName", name);
                showReal(true, name);
                break;
        }
    }
}
