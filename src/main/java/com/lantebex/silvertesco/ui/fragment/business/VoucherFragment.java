/*
 * Shows the user's balance and hosts three record lists as child fragments, switched by three
 * MyTextView tab headers. setUpView builds three BusinessRecordFragment instances with "style" 0,
 * 1 and 2, puts the first into the container with a replace, and requests the balance, which is
 * fetched again each time the fragment becomes visible to the user. Taps on the coupon, recharge
 * and withdraw buttons open their screens, while tab taps go to ChangeFragment, which hides the
 * current child and shows or adds the chosen one. initFragment must run before
 * initBusinessInterface, which reads mFgList.get(0), and ChangeFragment relies on the mFm set
 * there.
 */
package com.lantebex.silvertesco.ui.fragment.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseFragment2;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.ui.fragment.voucher.BusinessRecordFragment;
import com.lantebex.silvertesco.ui.mine.MyCashCouponActivity;
import com.lantebex.silvertesco.ui.mine.RechargeActivity;
import com.lantebex.silvertesco.ui.mine.WithdrawActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.lantebex.silvertesco.widget.MyTextView;

import java.util.ArrayList;

/**
 * 交易主页 还会显示用户的资金信息
 */
public class VoucherFragment extends BaseFragment2 {

    @BindView(R.id.tv_fg_voucher_balance)
    TextView mTvFgVoucherBalance;
    @BindView(R.id.tv_fg_voucher_recharge)
    TextView mTvFgVoucherRecharge;
    @BindView(R.id.tv_fg_voucher_withdraw)
    TextView mTvFgVoucherWithdraw;
    @BindView(R.id.mtv_fg_voucher_business)
    MyTextView mMtvFgVoucherBusiness;
    @BindView(R.id.mtv_fg_voucher_recharge)
    MyTextView mMtvFgVoucherRecharge;
    @BindView(R.id.mtv_fg_voucher_withdraw)
    MyTextView mMtvFgVoucherWithdraw;
    @BindView(R.id.fl_fg_voucher_container)
    FrameLayout mFlFgVoucherContainer;
    /**
     * Index in this list equals the "style" argument given to each fragment and the tab number
     * used by ChangeFragment.
     */
    private ArrayList<Fragment> mFgList;
    private FragmentManager mFm;
    /**
     * Index of the child now shown in the container; ChangeFragment reads it to know which
     * fragment to hide.
     */
    int mCurrentFg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void setUpView() {
        // Underlines the business tab to match tab 0, which initBusinessInterface shows first.
        mMtvFgVoucherBusiness.setBottomLineShow(true);
        initFragment();
        initBusinessInterface();
        initBalance();
    }

    private void initBalance(){
        Api.getApiService().getUserInfo(SPKUtils.getS("token"),
                SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<UserInfo>(getContext(), false) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    protected void _onNext(UserInfo userInfo) {
                        // The balance is turned into text by concatenation, so a value of 12.5
                        // shows as "12.5".
                        mTvFgVoucherBalance.setText(userInfo.getBalance() + "");
                    }

                    // Errors are ignored, so the label keeps whatever balance it showed before.
                    @Override
                    protected void _onError(String message, int code) {

                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The balance is fetched again each time the fragment becomes visible, so changes made on
        // other screens appear here.
        if(isVisibleToUser){
            LogUtils.e("********************setUserVisible" + isVisibleToUser);
            initBalance();
        }
    }

    /**
     * 初始化交易记录界面
     */
    private void initBusinessInterface(){
        // The record fragments are this fragment's children. Replacing drops the ones an earlier
        // view of this fragment put into the container, so a new view shows only the first tab.
        mFm = getChildFragmentManager();
        mFm.beginTransaction().replace(R.id.fl_fg_voucher_container, mFgList.get(0)).commit();
    }

    /**
     * 初始化碎片
     */
    private void initFragment(){
        mFgList = new ArrayList<>();
        // The new list starts on tab 0, as initBusinessInterface shows it.
        mCurrentFg = 0;
        // Three fragments with styles 0, 1 and 2; onClick maps the business header to 0, the
        // withdraw header to 1 and the recharge header to 2.
        for(int i=0;i<3;i++){
            BusinessRecordFragment businessRecordFragment = new BusinessRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("style", i);
            businessRecordFragment.setArguments(bundle);
            mFgList.add(businessRecordFragment);
        }
    }

    @OnClick({R.id.iv_fg_voucher_coupon,
            R.id.tv_fg_voucher_recharge,
            R.id.tv_fg_voucher_withdraw,
            R.id.mtv_fg_voucher_business,
            R.id.mtv_fg_voucher_withdraw,
            R.id.mtv_fg_voucher_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fg_voucher_coupon:
                goToNext(MyCashCouponActivity.class);
                break;
            case R.id.tv_fg_voucher_recharge:
                goToNext(RechargeActivity.class);
                break;
            case R.id.tv_fg_voucher_withdraw:
                goToNext(WithdrawActivity.class);
                break;
            case R.id.mtv_fg_voucher_business:
                ChangeFragment(0);
                break;
            case R.id.mtv_fg_voucher_withdraw:
                ChangeFragment(1);
                break;
            case R.id.mtv_fg_voucher_recharge:
                ChangeFragment(2);
                break;
        }
    }

    /**
     * 记录交易信息切换
     */
    private void ChangeFragment(int style){
        // Tapping the tab already shown does nothing, so no transaction is committed.
        if(mCurrentFg == style){
            return;
        }
        // The chosen header is underlined and disabled so it no longer fires clicks; the other two
        // are enabled again.
        if(style == 0){
            mMtvFgVoucherBusiness.setBottomLineShow(true);
            mMtvFgVoucherRecharge.setBottomLineShow(false);
            mMtvFgVoucherWithdraw.setBottomLineShow(false);
            mMtvFgVoucherBusiness.setEnabled(false);
            mMtvFgVoucherWithdraw.setEnabled(true);
            mMtvFgVoucherRecharge.setEnabled(true);
        }else if(style == 1){
            mMtvFgVoucherBusiness.setBottomLineShow(false);
            mMtvFgVoucherRecharge.setBottomLineShow(false);
            mMtvFgVoucherWithdraw.setBottomLineShow(true);
            mMtvFgVoucherBusiness.setEnabled(true);
            mMtvFgVoucherWithdraw.setEnabled(false);
            mMtvFgVoucherRecharge.setEnabled(true);
        }else if(style == 2){
            mMtvFgVoucherBusiness.setBottomLineShow(false);
            mMtvFgVoucherRecharge.setBottomLineShow(true);
            mMtvFgVoucherWithdraw.setBottomLineShow(false);
            mMtvFgVoucherBusiness.setEnabled(true);
            mMtvFgVoucherWithdraw.setEnabled(true);
            mMtvFgVoucherRecharge.setEnabled(false);
        }
        Fragment fragmentPresent = mFgList.get(mCurrentFg);
        Fragment fragmentTarget = mFgList.get(style);

        FragmentTransaction fragmentTransaction = mFm.beginTransaction();
        // The first visit to a tab adds its fragment; later visits only show it again. For
        // example, going from 0 to 2 hides 0 and adds 2, and going back hides 2 and shows 0, which
        // the replace already added.
        if(fragmentTarget.isAdded()){
            fragmentTransaction.hide(fragmentPresent).show(fragmentTarget).commit();
        }else {
            fragmentTransaction.hide(fragmentPresent).add(R.id.fl_fg_voucher_container, fragmentTarget).commit();
        }
        // Updated after the commit so the next switch hides the fragment that is now visible.
        mCurrentFg = style;
    }
}
