/*
 * Shows a live-room screen: a banner carousel with a paged strip of images below it, and a
 * two-column grid of channels. setUpView builds the grid adapter, then sends the banner and
 * channel requests, which are bound to the fragment lifecycle; pull-to-refresh sends both again.
 * Each banner reply rebuilds mImgList and the ViewPager, and the banner's page changes move the
 * ViewPager to the same index. Tapping a channel whose status is 1 opens ChannelActivity with that
 * channel's details; any other status shows a toast.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.direct.DirectFgAdapter;
import com.lantebex.silvertesco.adapter.home.HomeFgAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseFragment2;
import com.lantebex.silvertesco.model.ChannelList;
import com.lantebex.silvertesco.ui.ChannelActivity;
import com.lantebex.silvertesco.ui.home.GreenHandActivity;
import com.lantebex.silvertesco.utils.GlideImageLoader;
import com.lantebex.silvertesco.utils.MyTransformer2;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * description: 直播间
 */
public class DirectTvFragment extends BaseFragment2 {

    @BindView(R.id.banner_fg_directtv_banner)
    Banner mBanner;
    @BindView(R.id.iv_fg_home_directtv_talk)
    ImageView mIvFgHomeDirecttvTalk;
    @BindView(R.id.rv_fg_directtv_list)
    RecyclerView mRvFgDirecttvList;
    @BindView(R.id.vp_fg_direct_vp)
    ViewPager mVp;
    @BindView(R.id.ci_fg_direct_ci)
    CircleIndicator mCi;
    @BindView(R.id.srl_fg_direct_tv_refresh)
    SwipeRefreshLayout mSrl;
    /**
     * Image values from the latest banner reply, shared by the ViewPager and the banner; it stays
     * null until the first banner reply arrives, and initViewPager reads its size.
     */
    private ArrayList<Object> mImgList;
    private DirectFgAdapter mAdapter;
    /**
     * Backing list shared by reference with mAdapter, so it is changed in place with clear and
     * addAll and never reassigned after initAdapter.
     */
    private ArrayList<ChannelList> mData;

    /**
     * Local drawables for the paged strip; initViewPager reads only index 4, so every page shows
     * the same picture.
     */
    int[] mIng = new int[]{
            R.drawable.image2,
            R.drawable.image3,
            R.drawable.image4,
            R.drawable.image5,
            R.drawable.image2,
            R.drawable.image3,
            R.drawable.image4,
            R.drawable.image5,
    };


    /**
     * 利用ImageView填充ViewPager
     */
    private void initViewPager() {
        ArrayList<ImageView> views = new ArrayList<>();

        // One page per banner image: with 3 banners this builds 3 ImageViews that all show
        // mIng[4], so the page count follows the banner count.
        for (int i = 0, length = mImgList.size(); i < length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(mIng[4]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imageView);
        }

        // The offscreen limit equals the page count, so with 3 pages every page stays created and
        // none is rebuilt while swiping.
        mVp.setOffscreenPageLimit(views.size());
        HomeFgAdapter fgAdapter = new HomeFgAdapter(views);
        mVp.setAdapter(fgAdapter);
        mVp.setPageTransformer(true, new MyTransformer2());
        // The indicator is attached after the adapter is set, so it counts the pages.
        mCi.setViewPager(mVp);
    }


    @Override
    protected void setUpView() {
        initBannerData();

        // Must run before initData, because the channel reply writes into mData and notifies
        // mAdapter, which both start out null.
        initAdapter();

        initData();
        mSrl.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blueTitle));
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the channel reply or its error stops the spinner; the banner reply never
                // touches it.
                initBannerData();
                initData();
            }
        });
    }

    private void initData() {
        Api.getApiService().getChannelList()
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<List<ChannelList>>(getContext()) {
                    @Override
                    protected void _onNext(List<ChannelList> channelList) {
                        // Every reply is the whole channel list, so it replaces the items: a refresh
                        // answered while the first load was still pending adds no duplicates.
                        mData.clear();
                        // Stops the pull-to-refresh spinner once fresh data has arrived; on the
                        // first load nothing is refreshing, so this is skipped.
                        if (mSrl.isRefreshing()) {
                            mSrl.setRefreshing(false);
                        }
                        // Logs each channel's name and status.
                        for (int i = 0; i < channelList.size(); i++) {
                            Log.i("SLL", "NAME:" + channelList.get(i).getAnalystName() + ",Status:" + channelList.get(i).getStatus());
                        }


                        // An empty response leaves the grid empty.
                        mData.addAll(channelList);
                        // A full reload, since the whole list was replaced above.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        super._onError(message, code);
                        // The failure path also stops the spinner, otherwise a failed refresh
                        // would leave it spinning.
                        if (mSrl.isRefreshing()) {
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    private void initBannerData() {
        Api.getApiService().getBannerList("2")
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<List<com.lantebex.silvertesco.model.home.Banner>>(getContext(), false) {
                    @Override
                    protected void _onNext(List<com.lantebex.silvertesco.model.home.Banner> banners) {
                        // The reply goes to initBanner, which rebuilds both the banner and the
                        // ViewPager on every call, including refreshes.
                        initBanner(banners);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_direct_tv;
    }

    @OnClick(R.id.iv_fg_home_directtv_talk)
    public void onClick() {
    }

    private void initAdapter() {
        // Two columns, so channels fill the grid left to right in pairs.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRvFgDirecttvList.setLayoutManager(gridLayoutManager);

        mData = new ArrayList<>();
        mAdapter = new DirectFgAdapter(R.layout.item_direct_fg, mData);
        mRvFgDirecttvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        //      设置点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mData, the same list the adapter draws, so the tapped cell and the
            // channel read here match.
            if (mData.get(position).getStatus() == 1) {   //是否直播

                Intent intent = new Intent(getContext(), ChannelActivity.class);
                intent.putExtra("title", mData.get(position).getTitle());
                intent.putExtra("roomId", mData.get(position).getRoomId());
                intent.putExtra("accid", mData.get(position).getAccid());
                intent.putExtra("mVideoPath", mData.get(position).getBroadcasturl());
                intent.putExtra("cover", mData.get(position).getBroadcastImg());  //封面
                // The watch count is sent as a String, so ChannelActivity must read this extra as
                // a string.
                intent.putExtra("watchNum", String.valueOf(mData.get(position).getWatchNum()));
                startActivity(intent);
            } else {
                Toast.makeText(getContext(), "该直播室暂未直播!", Toast.LENGTH_SHORT).show();
            }

        });
    }


    private void initBanner(final List<com.lantebex.silvertesco.model.home.Banner> banners) {
        // A new list on every reply, so a refresh replaces the previous images instead of adding
        // to them.
        mImgList = new ArrayList<>();
        for (int i = 0, length = banners.size(); i < length; i++) {
            mImgList.add(banners.get(i).getImg());
        }
        // The ViewPager is rebuilt from mImgList before the banner starts, so both have the same
        // number of pages.
        initViewPager();

        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(mImgList);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Indexes the banners list of the reply that built this listener; a banner with a
                // null or empty link ignores the click.
                String link = banners.get(position).getLink();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                LogUtils.e(link);
                Intent intent = new Intent(getContext(), GreenHandActivity.class);
                intent.putExtra("title", "banner");
                // The banner link is sent under the "imgUrl" key.
                intent.putExtra("imgUrl", link);
                startActivity(intent);
            }
        });

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the banner's selected index into the ViewPager; the null check covers
                // the case where unbind has already cleared mVp.
                if (mVp != null) {
                    mVp.setCurrentItem(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started; the null check covers a call made
        // while no view is bound.
        if (mBanner != null) mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) mBanner.stopAutoPlay();
    }
}
