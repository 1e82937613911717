/*
 * Main screen that swaps five fragments in one container according to a five-icon bottom
 * navigation bar. Setup fixes the screen to portrait, saves a first-run flag, and registers with
 * EventBus. It then builds the tabs and the matching fragment list, and adds only the first
 * fragment; the rest are added the first time their tab is selected. A ChuanSongModel event
 * switches to the business tab and passes a sub-tab choice on as an EventModel. Two back presses
 * within two seconds finish every activity held by ActivityCollector.
 */
package com.lantebex.silvertesco.ui;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.manager.ActivityCollector;
import com.lantebex.silvertesco.model.ChuanSongModel;
import com.lantebex.silvertesco.model.EventModel;
import com.lantebex.silvertesco.ui.fragment.bottom.BusinessFragment;
import com.lantebex.silvertesco.ui.fragment.bottom.DirectTvFragment;
import com.lantebex.silvertesco.ui.fragment.bottom.HomeFragment;
import com.lantebex.silvertesco.ui.fragment.bottom.MeFragment;
import com.lantebex.silvertesco.ui.fragment.bottom.QuotationFragment;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.widget.OnlyIconItemView;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.fl_home_container)
    FrameLayout mFlContainer;
    @BindView(R.id.pnv_home_bottom)
    PageNavigationView mPnvBottom;
    /**
     * Set in setUpView after the tab listener is registered; changeFragment uses it, so it must
     * not run before setup finishes.
     */
    private FragmentManager mSupportFragmentManager;
    /**
     * Index i holds the fragment for tab i, so the order here must match the order of the addItem
     * calls.
     */
    private ArrayList<Fragment> mFgList;
    /**
     * Public so other code can select a tab; switchToBusinessTab uses it to mark index 2.
     */
    public NavigationController navigationController;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void setUpView() {
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SPKUtils.saveS("isFirst","yes");
        //EventBus集成
        EventBus.getDefault().register(this);
        // Tabs map to indexes 0–4: home, quotation, business, TV, me.
        navigationController = mPnvBottom.custom()
                .addItem(newItem(R.mipmap.home_gray, R.mipmap.home_blue))//首页
                .addItem(newItem(R.mipmap.quotation_gray,R.mipmap.quotation_blue))//行情
                .addItem(newItem(R.mipmap.business_gray,R.mipmap.business_blue))//业务
                .addItem(newItem(R.mipmap.tv_gray,R.mipmap.tv_blue))//电视
                .addItem(newItem(R.mipmap.me_gray,R.mipmap.me_blue))//我的
                .build();
        // Must run before the first commit below, which reads mFgList.get(0).
        initFragment();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                changeFragment(index,old);
            }

            @Override
            public void onRepeat(int index) {

            }
        });

        mSupportFragmentManager = getSupportFragmentManager();
        // Only the home fragment is added at start; each other fragment is added once, the first
        // time changeFragment shows it.
        mSupportFragmentManager.beginTransaction()
                .add(R.id.fl_home_container, mFgList.get(0))
                .commit();

    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0f)
                .init();
    }

    private void initFragment() {
        mFgList = new ArrayList<>();
        mFgList.add(new HomeFragment());

        mFgList.add(new QuotationFragment());

        mFgList.add(new BusinessFragment());

        mFgList.add(new DirectTvFragment());

        mFgList.add(new MeFragment());



    }
    /**
     * Shows the fragment at showIndex and hides the one at hideIndex in a single transaction. A
     * fragment already in the container is only shown; otherwise it is added first, so no fragment
     * is added twice.
     */
    public void changeFragment(int showIndex, int hideIndex) {
        FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
        Fragment showFragment = mFgList.get(showIndex);
        Fragment hideFragment = mFgList.get(hideIndex);
        if(showFragment.isAdded()) {
            fragmentTransaction.show(showFragment).hide(hideFragment).commit();
        } else {
            fragmentTransaction.add(R.id.fl_home_container, showFragment).hide(hideFragment).commit();
        }
    }

    /**
     * The tab is marked at once, but the fragment swap and the EventModel post wait 500 ms. A
     * message of "1" posts ("business2", 0, "business1"); any other message posts ("business1", 1,
     * "business2"). The message is compared with equals, so it must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchToBusinessTab(final ChuanSongModel messageEvent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Always hides index 3 (the TV tab), whatever tab was showing before.
                        changeFragment(2,3);
                        if (messageEvent.getMessage().equals("1")){
                            EventBus.getDefault().post(new EventModel("business2",0,"business1"));
                        }else {
                            EventBus.getDefault().post(new EventModel("business1",1,"business2"));
                        }

                    }
                });
            }
        },500);
        navigationController.setSelect(2);

    }



    private BaseTabItem newItem(int drawable,int checkedDrawable) {
        OnlyIconItemView normalItemView = new OnlyIconItemView(this);
        normalItemView.initialize(drawable,checkedDrawable);
        return normalItemView;
    }

    /**
     * Starts at 0, so the first press is always more than 2000 ms later and only shows the toast.
     */
    long mCurrentTime;

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Example: a press at t then another at t+1500 finishes everything; a second press at
        // t+2500 shows the toast again and restarts the window from t+2500.
        if(time - mCurrentTime > 2000) {
            toast("再按一次退出");
            mCurrentTime = time;
        } else {
            ActivityCollector.getInstance().finishAll();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
    }
}
