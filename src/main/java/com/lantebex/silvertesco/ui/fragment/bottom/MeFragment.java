/*
 * Shows the signed-in user's account page. It fetches the member's profile from the API, fills in
 * the name, points, balances, voucher count and level badge, and caches several of those values in
 * SPKUtils as strings. The profile loads on setup with a loading indicator, again without one on
 * every onResume, and on each swipe-to-refresh. Its success and error callbacks both stop the
 * refresh spinner. A separate version request sets isHasNewVersion and downLoadUrl, which the
 * version row's click and the update popup read later. All other bound clicks go through one
 * onClick switch that opens another screen or the customer-service chat.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lantebex.mylibrary.PopupTwoUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseFragment2;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.model.me.VersionUpdate;
import com.lantebex.silvertesco.ui.mine.AboutActivity;
import com.lantebex.silvertesco.ui.mine.AccountManagerActivity;
import com.lantebex.silvertesco.ui.mine.MessageCenterActivity;
import com.lantebex.silvertesco.ui.mine.MyBankActivity;
import com.lantebex.silvertesco.ui.mine.MyCashCouponActivity;
import com.lantebex.silvertesco.ui.mine.RechargeActivity;
import com.lantebex.silvertesco.ui.mine.WithdrawActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.RequestCallback;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的
 */
public class MeFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_fg_me_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_fg_me_name)
    TextView mTvFgMeName;
    @BindView(R.id.v_fg_me_statusbar)
    View mVFgMeStatusbar;
    @BindView(R.id.tv_fg_me_dis)
    TextView mTvFgMeDis;
    @BindView(R.id.tv_fg_me_level)
    TextView mTvFgMeLevel;
    @BindView(R.id.tv_fg_me_pos)
    TextView mTvFgMePos;
    @BindView(R.id.tv_fg_me_total)
    TextView mTvFgMeTotal;
    @BindView(R.id.tv_fg_me_balance)
    TextView mTvFgMeBalance;
    @BindView(R.id.tv_fg_me_voucherNum)
    TextView mTvFgMeVoucherNum;
    @BindView(R.id.srl_fg_me_refresh)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.tv_fg_me_version)
    TextView mTvVersion;
    @BindView(R.id.iv_fg_me_notice)
    ImageView mIvNotice;
    @BindView(R.id.iv_me_rank)
    CircleImageView IvMeRank;
    @BindView(R.id.tv_me_rank)
    TextView TvMeRank;
    /**
     * Set only by updateVersion's response and false until one arrives. Before that, tapping the
     * version row only shows the up-to-date toast.
     */
    boolean isHasNewVersion;
    /**
     * Holds the download URL from a response that reported a newer build. A later response with no
     * update does not clear it, and showUpdatePw uses it only when it is non-empty.
     */
    String downLoadUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Hides the status-bar spacer view below API 19 (KITKAT) and colours the refresh spinner. It
     * then registers this fragment as the refresh listener, starts the first profile load with the
     * loading indicator shown, and starts the version check.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void setUpView() {
        //状态栏的高度修改为4.4以上
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mVFgMeStatusbar.setVisibility(View.GONE);
        }
        mSrl.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blueTitle));
        mSrl.setOnRefreshListener(this);
        initData(true);
        updateVersion();
    }

    /**
     * Compares the server's maxVersion with the local build code 13. For example, maxVersion 14
     * shows the version badge, sets isHasNewVersion and keeps the download URL. A value of 13 or
     * lower hides the badge and clears the flag.
     */
    private void updateVersion() {
        Api.getApiService()
                .updateVersion()
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<VersionUpdate>(getContext(), false) {
                    @Override
                    protected void _onNext(VersionUpdate versionUpdate) {
                        int maxVersion = versionUpdate.getMaxVersion();
                        // current version code
                        int BUILD = 13;
                        LogUtils.e(BUILD + "|||" + maxVersion);
                        if (BUILD < maxVersion) {
                            mTvVersion.setVisibility(View.VISIBLE);
                            isHasNewVersion = true;
                            downLoadUrl = versionUpdate.getDownLoadUrl();
                        } else {
                            mTvVersion.setVisibility(View.GONE);
                            isHasNewVersion = false;
                        }
                    }
                });
    }

    /**
     * 获取内容
     */
    private void initData(boolean showLoading) {
        LogUtils.e(SPKUtils.getS("memberId"));
        Api.getApiService()
                .getUserInfo(SPKUtils.getS("token"), SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<UserInfo>(getContext(), showLoading) {
                    @Override
                    protected void _onNext(UserInfo userInfo) {
                        initInterface(userInfo);
                        // The spinner is stopped on both success and error; without this, a
                        // pull-to-refresh would keep spinning.
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    protected void _onError(String msg, int code) {
                        // Calling super keeps RxSubUtils' default error handling before the
                        // spinner is stopped.
                        super._onError(msg,code);
                        mSrl.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads quietly on every resume, so balances and counts changed on screens opened from
        // here are up to date on return.
        initData(false);
    }

    @SuppressLint("SetTextI18n")
    private void initInterface(UserInfo userInfo) {
        SPKUtils.saveS("NickName", userInfo.getNickname());
        mTvFgMeName.setText(userInfo.getNickname());
        SPKUtils.saveS("accIdUser", userInfo.getAccId());
        SPKUtils.saveS("accTokenUser", userInfo.getAccToken());
        mTvFgMeDis.setText("积分 : " + userInfo.getIntegral() + "\t\t成长 : " + userInfo.getGrowthValue());
        SPKUtils.saveS("rank", String.valueOf(userInfo.getLevel()));
        mTvFgMeBalance.setText("" + userInfo.getBalance());
        mTvFgMePos.setText("" + userInfo.getPosition());
        double total = userInfo.getPosition() + userInfo.getBalance();
        mTvFgMeTotal.setText(String.format("%.2f", total));
        mTvFgMeVoucherNum.setText(userInfo.getVoucherNum() + "张");
        mTvFgMeLevel.setText("升级还需"+userInfo.getNeedGrowthValue()+"成长值");

        SPKUtils.saveS("avatar", userInfo.getHeadimg());
        GlideManager.getInstance().loadImgCircle(getContext(), userInfo.getHeadimg(), mIvHeader, R.mipmap.default_header_big);
        SPKUtils.saveS("balance", userInfo.getBalance() + "");
        SPKUtils.saveS("voucherNum", userInfo.getVoucherNum() + "");
        boolean isRead = userInfo.isIsRead();
        // The notice dot shows exactly when isIsRead returns true.
        mIvNotice.setVisibility(isRead ? View.VISIBLE : View.GONE);
        //等级标识
        TvMeRank.setText("V"+userInfo.getLevel());
        // The level is matched as a string. Levels 1 to 7 each pick a colour for the round badge.
        // Any other value, such as 0 or 8, falls to the default, which uses the same colour as
        // level 1.
        switch (String.valueOf(userInfo.getLevel())){

            case "1":
                Glide.with(getContext()).load(R.color.redbb27).placeholder(R.color.redbb27).into(IvMeRank);
                break;
            case "2":
                Glide.with(getContext()).load(R.color.chense).placeholder(R.color.chense).into(IvMeRank);
                break;
            case "3":
                Glide.with(getContext()).load(R.color.yellowfcda).placeholder(R.color.yellowfcda).into(IvMeRank);
                break;
            case "4":
                Glide.with(getContext()).load(R.color.green477).placeholder(R.color.green477).into(IvMeRank);
                break;
            case "5":
                Glide.with(getContext()).load(R.color.qinse).placeholder(R.color.qinse).into(IvMeRank);
                break;
            case "6":
                Glide.with(getContext()).load(R.color.blue1a7f).placeholder(R.color.blue1a7f).into(IvMeRank);
                break;
            case "7":
                Glide.with(getContext()).load(R.color.zise).placeholder(R.color.zise).into(IvMeRank);
                break;
            default:
                Glide.with(getContext()).load(R.color.redbb27).placeholder(R.color.redbb27).into(IvMeRank);
                break;
        }

    }


    /**
     * One handler serves every bound click view and picks its action by view id. Most cases open
     * another activity through goToNext, and the header and the person area both lead to account
     * management.
     */
    @OnClick({R.id.iv_fg_me_talk, R.id.rl_fg_me_task, R.id.rl_fg_me_online, R.id.rl_fg_me_voucher, R.id.rl_fg_me_message,
            R.id.rl_fg_me_about,  R.id.iv_fg_me_header, R.id.v_fg_me_person, R.id.tv_fg_me_recharge, R.id.tv_fg_me_withdraw, R.id.rl_fg_me_bank, R.id.rl_fg_me_version})
    public void onClick(View view) {
        switch (view.getId()) {
            //在线客服
            case R.id.rl_fg_me_online:
                // Registers the stored memberId with the Unicorn customer-service SDK first. The
                // chat screen opens only from onSuccess, so a failure or exception leaves the tap
                // with no visible effect.
                YSFUserInfo userInfo = new YSFUserInfo();
                userInfo.userId = SPKUtils.getS("memberId");
                Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ConsultSource source = new ConsultSource(null, "聊天窗口的标题", null);
                        //传递某个商品信息
                        source.productDetail = null;
                        Unicorn.openServiceActivity(getContext(), staffName(), source);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
                break;
            //我的优惠券
            case R.id.rl_fg_me_voucher:
                goToNext(MyCashCouponActivity.class);
                break;
            //消息
            case R.id.rl_fg_me_message:
                goToNext(MessageCenterActivity.class);
                break;
            case R.id.rl_fg_me_about:
                goToNext(AboutActivity.class);
                break;

            //头像
            case R.id.iv_fg_me_header:
                goToNext(AccountManagerActivity.class);
                break;
            //详情
            case R.id.v_fg_me_person:
                goToNext(AccountManagerActivity.class);
                break;
            //充值
            case R.id.tv_fg_me_recharge:
                goToNext(RechargeActivity.class);
                break;
            //提现
            case R.id.tv_fg_me_withdraw:
                goToNext(WithdrawActivity.class);
                break;
                //银行卡
            case R.id.rl_fg_me_bank:
                goToNext(MyBankActivity.class);
                break;
                //版本更新
            case R.id.rl_fg_me_version:
                // Depends on updateVersion having answered. If it has not, or if no newer build
                // exists, only the toast appears.
                if (isHasNewVersion) {
                    showUpdatePw();
                } else {
                    toast("已经是最新版本");
                }
                break;


        }
    }

    /**
     * 是否更新版本
     */
    private void showUpdatePw() {
        // Shows a centred two-button confirmation. Confirming dismisses it and, when a download
        // URL was received, starts an ACTION_VIEW intent for that URL so the system opens it in a
        // matching app. An empty or null URL just closes the popup, and the cancel callback does
        // nothing.
        new PopupTwoUtils(getContext(), new PopupTwoUtils.ContentTClickListener() {
            @Override
            public void sureClickListener(PopupTwoUtils utils) {
                utils.dismiss();
                if (!TextUtils.isEmpty(downLoadUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(downLoadUrl);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }

            @Override
            public void cancelClickListener() {
            }
        }).setTitle("是否更新新版本?", 0, true).showCenter(getActivity());
    }

    @Override
    public void onRefresh() {
        initData(false);
        updateVersion();
    }

    /**
     * Passed as the second argument of Unicorn.openServiceActivity when the chat opens.
     */
    private static String staffName() {
        return "银乐购客服";
    }
}
