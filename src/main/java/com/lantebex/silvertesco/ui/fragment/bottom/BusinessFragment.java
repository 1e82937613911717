/*
 * Hosts three swipeable child pages (DealFragment, PositionFragment, VoucherFragment at indices 0,
 * 1 and 2) and keeps three tab labels in step with the selected page. setUpView registers with the
 * default EventBus, builds the page list, attaches the adapter, and may then jump to page 1 or 2
 * based on a one-shot preference key that it removes once used. While the fragment is registered,
 * EventModel and DealModel events select a page on the main thread, and tab clicks select pages
 * directly. onDestroyView undoes the registration made in setUpView.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.business.BusinessFgAdapter;
import com.lantebex.silvertesco.base.BaseFragment2;
import com.lantebex.silvertesco.model.DealModel;
import com.lantebex.silvertesco.model.EventModel;
import com.lantebex.silvertesco.ui.fragment.business.DealFragment;
import com.lantebex.silvertesco.ui.fragment.business.PositionFragment;
import com.lantebex.silvertesco.ui.fragment.business.VoucherFragment;
import com.lantebex.silvertesco.utils.SPKUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易-子界面
 */

public class BusinessFragment extends BaseFragment2 {
    @BindView(R.id.v_fg_business_statusbar)
    View mVFgBusinessStatusbar;
    @BindView(R.id.iv_fg_business_talk)
    ImageView mIvFgBusinessTalk;
    @BindView(R.id.tv_fg_business_deal)
    TextView mTvFgBusinessDeal;
    @BindView(R.id.tv_fg_business_voucher)
    TextView mTvFgBusinessVoucher;
    @BindView(R.id.tv_fg_business_capital)
    TextView mTvFgBusinessCapital;
    /**
     * Public so other code can switch pages; the view binding fills it and unbind sets it to null,
     * which is why handlers check it before use.
     */
    @BindView(R.id.vp_fg_business_vp)
    public ViewPager mVp;
    /**
     * Page fragments in tab order; an index in this list is the page index used by the labels,
     * click handler and events.
     */
    private ArrayList<Fragment> mFgList;
    private FragmentManager mFm;
    int mCurrentPos;
    boolean isFirstShow = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void setUpView() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        if(Build.VERSION.SDK_INT < 19) {
            // Below API level 19 the spacer is set to GONE, so it takes no layout space.
            mVFgBusinessStatusbar.setVisibility(View.GONE);
        }
        // The pages are this fragment's children, so they live and are restored with it.
        mFm = getChildFragmentManager();
        // Must run before the adapter is built, because it fills mFgList.
        initFragment();
        BusinessFgAdapter fgAdapter = new BusinessFgAdapter(mFm, mFgList);
        mVp.setAdapter(fgAdapter);

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Disables the selected page's label and enables the other two; for example,
                // position 1 leaves only the voucher label disabled, and any position outside 0 to
                // 2 changes nothing.
                switch (position) {
                    case 0:
                        mTvFgBusinessDeal.setEnabled(false);
                        mTvFgBusinessVoucher.setEnabled(true);
                        mTvFgBusinessCapital.setEnabled(true);
                        break;
                    case 1:
                        mTvFgBusinessDeal.setEnabled(true);
                        mTvFgBusinessVoucher.setEnabled(false);
                        mTvFgBusinessCapital.setEnabled(true);
                        break;
                    case 2:
                        mTvFgBusinessDeal.setEnabled(true);
                        mTvFgBusinessVoucher.setEnabled(true);
                        mTvFgBusinessCapital.setEnabled(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A one-shot jump: a stored value of business2 opens page 1 and business3 opens page 2,
        // and the key is then removed so the jump does not repeat; any other value, including
        // none, leaves the pager on page 0.
        String data = SPKUtils.getS("chichang");
        if (TextUtils.equals("business2",data)){
            if(mVp!=null){
                mVp.setCurrentItem(1);
                SPKUtils.remove("chichang");
            }
        }else if(TextUtils.equals("business3",data)){
            mVp.setCurrentItem(2);
            SPKUtils.remove("chichang");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAssets(EventModel model) {
        LogUtils.e(mVp + "||" + model.toString());
        if (model != null) {
            String message = model.getMsg();
            if (TextUtils.equals("myassets", message)) {
                if (mVp != null) {
                    mVp.setCurrentItem(2);
                }
            }else if(TextUtils.equals("business2",message)){
                if(mVp!=null){
                    mVp.setCurrentItem(1);
                }
            }else if (TextUtils.equals("business1",message)){
                if(mVp!=null){
                    mVp.setCurrentItem(0);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void show(DealModel message) {
        if (message != null) {
            if (message.getMessage().equals("1")) {
                if (mVp != null) {
                    mVp.setCurrentItem(1);
                }
            } else {
                if (mVp != null) {
                    mVp.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initFragment() {
        mFgList = new ArrayList<>();
        mFgList.add(new DealFragment());

        mFgList.add(new PositionFragment());

        mFgList.add(new VoucherFragment());
        // The limit equals the page count (3), so once created, all three pages are kept instead
        // of being destroyed when swiped out of view.
        mVp.setOffscreenPageLimit(mFgList.size());

    }

    @OnClick({R.id.iv_fg_business_talk, R.id.tv_fg_business_deal, R.id.tv_fg_business_voucher, R.id.tv_fg_business_capital})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fg_business_talk:
                break;
            case R.id.tv_fg_business_deal:
                mVp.setCurrentItem(0);
                break;
            case R.id.tv_fg_business_voucher:
                mVp.setCurrentItem(1);
                break;
            case R.id.tv_fg_business_capital:
                mVp.setCurrentItem(2);
                break;
        }
    }

    private void changefragment(int position) {
        if (mCurrentPos == position) {
            return;
        }
    }

}
