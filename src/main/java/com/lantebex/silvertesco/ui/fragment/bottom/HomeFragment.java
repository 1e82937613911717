/*
 * Builds the home tab: setUpView starts independent network requests (profit broadcast, banner
 * list, business chances, user info, version check) whose responses fill a banner and a ViewPager
 * kept in step with it, two rotating AutoTextViews, a business list and a notice badge. The text
 * rotation shares datas1, datas2 and mCount with a Runnable that reposts itself on mHandler every
 * three seconds; onResume restarts it and onPause removes it. A WebView page sends every link to
 * QuotationDetail with request code 100, and onActivityResult then switches the HomeActivity
 * bottom tab and posts EventBus events. Pull-to-refresh repeats three requests and is enabled only
 * while the app bar is fully expanded.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.SimpleMF;
import com.lantebex.mylibrary.PopupTwoUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.home.HomeBusinessAdapter;
import com.lantebex.silvertesco.adapter.home.HomeFgAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseFragment2;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.EventModel;
import com.lantebex.silvertesco.model.home.BusinessChance;
import com.lantebex.silvertesco.model.home.ComplexItemEntity;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.model.me.VersionUpdate;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.QuotationDetail;
import com.lantebex.silvertesco.ui.home.BusinessChanceActivity;
import com.lantebex.silvertesco.ui.home.BusinessChanceDetailActivity;
import com.lantebex.silvertesco.ui.home.GreenHandActivity;
import com.lantebex.silvertesco.ui.home.IntegralShopActivity;
import com.lantebex.silvertesco.ui.home.ProfitRankActivity;
import com.lantebex.silvertesco.ui.home.SellingDetailActivity;
import com.lantebex.silvertesco.ui.mine.MessageCenterActivity;
import com.lantebex.silvertesco.utils.GlideImageLoader;
import com.lantebex.silvertesco.utils.MyTransformer2;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.lantebex.silvertesco.widget.AutoTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment2 {


    @BindView(R.id.banner_fg_home_banner)
    Banner mBanner;
    @BindView(R.id.vp_fg_home_vp)
    ViewPager mVp;
    @BindView(R.id.ci_fg_home_ci)
    CircleIndicator mCi;
    int mVpPos;
    @BindView(R.id.rv_fg_home_list)
    RecyclerView mRvList;

    /**
     * Eight drawable ids; initViewPager reads only index 3, so every ViewPager page shows that
     * same local image.
     */
    int[] mIng = new int[]{R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5};

    /**
     * Backing list handed to mBusinessAdapter in initBusinessChance; responses refill it in place
     * with clear and addAll so the adapter keeps the same reference.
     */
    private ArrayList<BusinessChance.ListBean> mData;
    private HomeBusinessAdapter mBusinessAdapter;

    /**
     * Image URLs from the latest banner response; its size sets both the banner image count and
     * the number of ViewPager pages.
     */
    private ArrayList<String> mImgList;
    @BindView(R.id.iv_fg_home_talk)
    ImageView mIvTalk;
    @BindView(R.id.wv)
    WebView mWv;
    @BindView(R.id.iv_fg_home_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_fg_home_palyIcon)
    ImageView mIvPalyIcon;

    /**
     * Has no message handling of its own; it exists only to schedule runnable on the main looper.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @BindView(R.id.tv_fg_home_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_fg_home_profit)
    TextView mTvProfit;
    /**
     * Both stay null until the first profit broadcast arrives, which is why onResume checks for
     * null before starting the rotation.
     */
    List<Spanned> datas1;
    List<Spanned> datas2;
    /**
     * Step counter for the rotation: the shown entry is mCount modulo the list size, and it is
     * incremented after showing, so the entry on screen is always at mCount - 1.
     */
    int mCount = 0;
    /**
     * One rotation step: with three entries, successive ticks show indexes 0, 1, 2, 0 in both text
     * views, keeping the two lines paired because setProfitBroadcaseData adds one item per entry
     * to each list.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before the empty check keeps the loop alive even with no data; only
            // removeCallbacks in onPause or setProfitBroadcaseData ends it.
            mHandler.postDelayed(this, 3000);
            if (datas1.isEmpty() || datas2.isEmpty()) {
                return;
            }
            // next() is called before setText on each view, and both views use the same mCount so
            // their lines change together.
            mAtvPhone.next();
            mAtvPhone.setText(datas1.get(mCount % datas1.size()));
            mAtvProfit.next();
            mAtvProfit.setText(datas2.get(mCount % datas2.size()));
            mCount++;
        }
    };



    @BindView(R.id.atv_fg_home_phone)
    AutoTextView mAtvPhone;
    @BindView(R.id.atv_fg_home_profit)
    AutoTextView mAtvProfit;
    /**
     * Raw broadcast list kept so a tap on the profit area can map the line on screen back to its
     * transactionId.
     */
    List<ComplexItemEntity> mProfitBroadcast;
    /**
     * Page number for the business request; it stays 1 in this class, so refresh always reloads
     * the first page.
     */
    int mPage = 1;
    @BindView(R.id.srl_fg_home_refresh)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.appbar_fg_home_appbr)
    AppBarLayout mAppbar;
    @BindView(R.id.iv_fg_home_notice)
    ImageView mIvNotice;
    @BindView(R.id.rl_fg_home_oil)
    RelativeLayout mRlOil;
    @BindView(R.id.rl_fg_home_copper)
    RelativeLayout mRlCopper;
    @BindView(R.id.rl_fg_home_silver)
    RelativeLayout mRlSilver;
    @BindView(R.id.tv_fg_home_oilNum)
    TextView mTvOilNum;
    @BindView(R.id.tv_fg_home_oilPercent)
    TextView mTvOilPercent;
    @BindView(R.id.tv_fg_home_copperNum)
    TextView mTvCopperNum;
    @BindView(R.id.tv_fg_home_copperPercent)
    TextView mTvCopperPercent;
    @BindView(R.id.tv_fg_home_silverNum)
    TextView mTvSilverNum;
    @BindView(R.id.tv_fg_home_silverPercent)
    TextView mTvSilverPercent;
    @BindView(R.id.tv_fg_home_silverCreate)
    TextView mTvSilverCreate;
    @BindView(R.id.tv_fg_home_silverClose)
    TextView mTvSilverClose;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    protected void setUpView() {
        // Loads the play icon through GlideManager with rounded corners before any data requests
        // start.
        GlideManager.getInstance().loadImgResourceRound(getContext(), R.mipmap.play_icon, mIvPalyIcon, 25);
        initProfitBroad();//获取盈利播报
        initBannerData();//banner
        // Must run before initBusinessData's callback fires, because that callback writes into
        // mData and notifies mBusinessAdapter, both created here; the refresh listener skips it
        // because the list and adapter persist.
        initBusinessChance();
        initBusinessData();//商机
        mSrl.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blueTitle));
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initProfitBroad();//获取盈利播报
                initBannerData();//banner
                initBusinessData();//商机

            }
        });

        // Refresh is allowed only at verticalOffset 0, with the app bar fully open; any other
        // offset disables it and stops a running spinner so it cannot stay visible after the bar
        // collapses.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    mSrl.setEnabled(true);
                } else {
                    mSrl.setEnabled(false);
                    mSrl.setRefreshing(false);
                }
            }
        });

        mWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Returning true stops the WebView from loading any link itself; the URL goes to
        // QuotationDetail under request code 100, which onActivityResult matches.
        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(getContext(), QuotationDetail.class);
                intent.putExtra("url", url);
                startActivityForResult(intent, 100);
                return true;
            }
        });// 设置setWebViewClient对象
        // JavaScript is on, and wide viewport plus overview mode scale the page to fit the view's
        // width.
        mWv.getSettings().setJavaScriptEnabled(true);
        mWv.getSettings().setUseWideViewPort(true);
        mWv.getSettings().setLoadWithOverviewMode(true);
        mWv.loadUrl(Api.url("/partlist.html"));
        // Back steps back through WebView history while there is any and consumes the key;
        // otherwise false lets the activity handle back as usual.
        mWv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mWv.canGoBack()) {   //表示按返回键
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //弹回上一页
                            mWv.goBack();
                        }
                    });
                    return true;
                }
                return false;

            }
        });

        getUserInfo();
        updateVersion();
    }

    /**
     * Compares a local build number with the server's maxVersion; when the server is higher, a
     * two-button popup offers the update, e.g. maxVersion 14 shows it and 13 does not.
     */
    private void updateVersion() {
        Api.getApiService().updateVersion()
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<VersionUpdate>(getContext(), false) {
                    @Override
                    protected void _onNext(VersionUpdate versionUpdate) {


                        // The local number is the literal 13 here rather than a value read from
                        // the installed package.
                        int versionCode = 13;
                        int maxVersion = versionUpdate.getMaxVersion();
                        LogUtils.e(versionCode + "|||" + maxVersion);
                        if (versionCode < maxVersion) {
                            new PopupTwoUtils(getContext(), new PopupTwoUtils.ContentTClickListener() {

                                @Override
                                public void sureClickListener(PopupTwoUtils dialog) {
                                    dialog.dismiss();
                                    // The download link opens in an external viewer through
                                    // ACTION_VIEW; an empty link just closes the dialog, and
                                    // cancel does nothing.
                                    if (!TextUtils.isEmpty(versionUpdate.getDownLoadUrl())) {

                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(versionUpdate.getDownLoadUrl()));
                                        startActivity(intent);
                                    }

                                }

                                @Override
                                public void cancelClickListener() {

                                }
                            }).setTitle("是否更新新版本?", 0, true)
                                    .showCenter(getActivity());
                        }

                    }
                });
    }


    /**
     * Handles only RESULT_OK from request 100; the "go" extra picks the action: "business" selects
     * tab 2 and posts "business1", "businessChiChang" selects tab 2, posts "business2" and saves
     * it under "chichang", and "liveTv" selects tab 3. Any other value is ignored, and a null
     * activity skips everything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String go = data.getStringExtra("go");
            if (TextUtils.equals("business", go)) {
                HomeActivity activity = (HomeActivity) getActivity();
                if (activity != null) {
                    activity.navigationController.setSelect(2);
                    EventModel eventModel = new EventModel("business1", 1, null);
                    EventBus.getDefault().post(eventModel);
                }
            } else if (TextUtils.equals("businessChiChang", go)) {
                HomeActivity activity = (HomeActivity) getActivity();
                if (activity != null) {
                    activity.navigationController.setSelect(2);
                    EventModel eventModel = new EventModel("business2", 1, null);
                    EventBus.getDefault().post(eventModel);
                    SPKUtils.saveS("chichang", "business2");
                }
            }else if (TextUtils.equals("liveTv", go)) {
                HomeActivity activity = (HomeActivity) getActivity();
                if (activity != null) {
                    activity.navigationController.setSelect(3);
                }
            }
        }
    }



    /**
     * Called from setUpView and again on every onResume, so the notice badge is refreshed whenever
     * the tab returns; the icon shows when isIsRead is true, and on error the badge keeps its last
     * state.
     */
    private void getUserInfo() {
        Api.getApiService().getUserInfo(SPKUtils.getS("token"), SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<UserInfo>(getContext(), false) {
                    @Override
                    protected void _onNext(UserInfo userInfo) {
                        boolean read = userInfo.isIsRead();
                        mIvNotice.setVisibility(read ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        super._onError(message, code);
                    }
                });
    }

    /**
     * The refresh spinner is stopped on both success and error, so a failed broadcast request
     * cannot leave it spinning.
     */
    private void initProfitBroad() {
        Api.getApiService().getProfitBroadcast(SPKUtils.getS("token")).compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<List<ComplexItemEntity>>(getContext(), false) {
                    @Override
                    protected void _onNext(List<ComplexItemEntity> complexItemEntities) {
                        mProfitBroadcast = complexItemEntities;
                        setProfitBroadcaseData(complexItemEntities);
                        LogUtils.e(JSON.toJSON(complexItemEntities));
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    protected void _onError(String message, int code) {
                        super._onError(message, code);
                        mSrl.setRefreshing(false);
                    }
                });
    }

    /**
     * Turns each broadcast entry into two styled lines, nickname with profit for datas1 and goods
     * label with open and close prices for datas2, then restarts the rotation at once. Numbers
     * print through Java's double formatting, so a profit of 100 shows as "100.0" and 12.5 as
     * "12.5". mCount is not reset, so after a refresh the rotation continues from its old count
     * modulo the new size.
     */
    private void setProfitBroadcaseData(List<ComplexItemEntity> data) {
        final SimpleMF<Spanned> marqueeFactory = new SimpleMF<Spanned>(getActivity());
        final SimpleMF<Spanned> marqueeFactory2 = new SimpleMF<Spanned>(getActivity());
        datas1 = new ArrayList<Spanned>();
        datas2 = new ArrayList<Spanned>();
        int size = data.size();//多少条
        // an unknown goods type keeps the previous entry's name
        String goodsType = null;
        for (int i = 0; i < size; i++) {
            String memberNickname = data.get(i).getMemberNickname();
            double profitAmount = data.get(i).getProfitAmount();
            double jiancangPrice = data.get(i).getJiancangPrice();
            double pingcangPrice = data.get(i).getPingcangPrice();
            // Goods types 1, 2 and 3 each map to a one-character label.
            switch (data.get(i).getGoodsType()) {
                case 1:
                    goodsType = "银";
                    break;
                case 2:
                    goodsType = "铜";
                    break;
                case 3:
                    goodsType = "油";
                    break;
            }
            // htmlEncode escapes markup characters in the nickname so server text cannot alter the
            // font tags, and String.valueOf turns a null nickname into the text "null" instead of
            // throwing.
            datas1.add(Html.fromHtml("<font color=\"#333333\">" + TextUtils.htmlEncode(String.valueOf(memberNickname)) + "\t\t盈利</font><font color=\"#E34040\">" + profitAmount + "</font><font color=\"#333333\">元</font>"));
            datas2.add(Html.fromHtml("<font color=\"#333333\">" + goodsType + "\t\t建仓点位</font><font color=\"#E34040\">" + jiancangPrice + "</font><font color=\"#333333\">" + "\t\t平仓点位</font><font color=\"#E34040\">" + pingcangPrice + "</font>"));

        }
        // Removing before posting leaves exactly one self-reposting loop; without it every refresh
        // would start another loop and the text would change more often.
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    /**
     * Restarts the paused rotation after 500 ms, but only once both lists exist and hold data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (datas1 != null && datas2 != null && !datas1.isEmpty() && !datas2.isEmpty()) {
            mHandler.postDelayed(runnable, 500);
        }
        getUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * The server list replaces the old contents and is then reversed, so the server's last item
     * appears first in the list.
     */
    private void initBusinessData() {
        Api.getApiService().getBusinessChances(SPKUtils.getS("token"), mPage)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<BusinessChance>(getContext(), false) {
                    @Override
                    protected void _onNext(BusinessChance businessChance) {
                        List<BusinessChance.ListBean> businessChanceList = businessChance.getList();
                        mData.clear();
                        mData.addAll(businessChanceList);
                        Collections.reverse(mData);
                        mBusinessAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Requests banners with the argument "1" and passes the result to initBanner, which rebuilds
     * both the banner and the ViewPager.
     */
    private void initBannerData() {
        Api.getApiService().getBannerList("1")
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<List<com.lantebex.silvertesco.model.home.Banner>>(getContext(), false) {
                    @Override
                    protected void _onNext(List<com.lantebex.silvertesco.model.home.Banner> banners) {
                        initBanner(banners);
                    }
                });
    }

    /**
     * Creates one ImageView per banner URL and an offscreen limit equal to that count, keeping
     * every page alive; the indicator is bound after the adapter is set so it can count the pages.
     */
    private void initViewPager() {
        ArrayList<ImageView> imgs = new ArrayList<>();

        for (int i = 0, len = mImgList.size(); i < len; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(mIng[3]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgs.add(imageView);
        }


        mVp.setOffscreenPageLimit(mImgList.size());
        HomeFgAdapter homeFgAdapter = new HomeFgAdapter(imgs);
        mVp.setAdapter(homeFgAdapter);
        mVp.setPageTransformer(true, new MyTransformer2());
        mCi.setViewPager(mVp);
    }

    /**
     * Stops banner auto-play with the view; the text rotation is already stopped in onPause.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mBanner) {
            mBanner.stopAutoPlay();
        }
    }

    /**
     * Sets up the business list once; a tap reads articleId and articleType from mData at the
     * tapped position and opens the detail screen, sending the id as a String and the type as an
     * int.
     */
    private void initBusinessChance() {
        mData = new ArrayList<>();
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBusinessAdapter = new HomeBusinessAdapter(R.layout.item_fghome_business, mData);
        mRvList.setAdapter(mBusinessAdapter);
        mBusinessAdapter.openLoadAnimation();
        mBusinessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int articleType = mData.get(position).getArticleType();
                int articleId = mData.get(position).getArticleId();
                Intent intent = new Intent(getContext(), BusinessChanceDetailActivity.class);
                intent.putExtra("articleId", String.valueOf(articleId));
                intent.putExtra("articleType", articleType);
                startActivity(intent);

            }
        });
    }


    /**
     * 初始化
     *
     * @param banners
     */
    private void initBanner(final List<com.lantebex.silvertesco.model.home.Banner> banners) {

        // A fresh list per response, so the banner and ViewPager are rebuilt from the new URLs
        // rather than appended to.
        mImgList = new ArrayList();

        int size = banners.size();//多少条
        for (int i = 0; i < size; i++) {
            String img = banners.get(i).getImg();
            mImgList.add(img);

        }


        //ViewPager
        initViewPager();


        //设置banner样式
        mBanner.setImageLoader(new GlideImageLoader());
        // The image loader and images are set before start(), which the banner requires last among
        // its setup calls.
        mBanner.setImages(mImgList);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

        //监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click reads from the same banners list the images came from; an empty link
                // is ignored, otherwise GreenHandActivity opens with title "banner" and the link
                // as imgUrl.
                String link = banners.get(position).getLink();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                Intent intent = new Intent(getContext(), GreenHandActivity.class);
                intent.putExtra("title", "banner");
                intent.putExtra("imgUrl", link);
                startActivity(intent);
            }
        });


        ViewTreeObserver vto = mBanner.getViewTreeObserver();


        // When the banner selects a page, the ViewPager is moved to the same index; both were
        // built with one page per banner, so the indexes match.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (null != mVp) {
                    mVp.setCurrentItem(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * ButterKnife routes the listed views here; tab switches go through HomeActivity's
     * navigationController (1 for optional and more, 2 for invest and assets, 3 for the play
     * icon), while the others open activities.
     */
    @OnClick({R.id.iv_fg_home_talk, R.id.iv_fg_home_invest, R.id.iv_fg_home_school, R.id.iv_fg_home_profit, R.id.iv_fg_home_consult, R.id.iv_fg_home_optional, R.id.iv_fg_home_assets, R.id.iv_fg_home_business, R.id.iv_fg_home_shop, R.id.tv_fg_home_more, R.id.rl_fg_home_silver,
            R.id.rl_fg_home_copper, R.id.rl_fg_home_oil, R.id.iv_fg_home_play, R.id.rl_fg_home_profit, R.id.tv_fg_home_moreChances, R.id.iv_fg_home_palyIcon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fg_home_optional://自选
                HomeActivity optional = (HomeActivity) getActivity();
                if (optional != null) {
                    (optional).navigationController.setSelect(1);
                }
                break;
            case R.id.iv_fg_home_school://新手学堂
                Intent schoolIntent = new Intent(getContext(), GreenHandActivity.class);
                schoolIntent.putExtra("title", "新手学堂");
                startActivity(schoolIntent);
                break;
            case R.id.iv_fg_home_profit://盈利榜
                goToNext(ProfitRankActivity.class);
                break;
            case R.id.iv_fg_home_invest:
                HomeActivity home = (HomeActivity) getActivity();
                if (home != null) {
                    (home).navigationController.setSelect(2);
                }
                break;
            case R.id.iv_fg_home_shop://更多商品
                goToNext(IntegralShopActivity.class);
                break;
            case R.id.iv_fg_home_consult://资讯
                Intent intent = new Intent(getContext(), GreenHandActivity.class);
                intent.putExtra("title", "资讯");
                startActivity(intent);
                break;
            case R.id.iv_fg_home_talk:
                goToNext(MessageCenterActivity.class);
                break;
            case R.id.tv_fg_home_more:
                HomeActivity home1 = (HomeActivity) getActivity();
                if (home1 != null) {
                    (home1).navigationController.setSelect(1);
                }
                break;
            case R.id.iv_fg_home_business:
                goToNext(BusinessChanceActivity.class);
                break;
            case R.id.tv_fg_home_moreChances:
                goToNext(BusinessChanceActivity.class);
                break;
            // Besides switching to tab 2, posts "myassets" and stores "business3" under
            // "chichang", the same key the quotation result writes "business2" to.
            case R.id.iv_fg_home_assets:
                HomeActivity asstes = (HomeActivity) getActivity();
                if (asstes != null) {
                    (asstes).navigationController.setSelect(2);
                    EventModel eventModel = new EventModel("myassets", 1, null);
                    EventBus.getDefault().post(eventModel);
                    SPKUtils.saveS("chichang","business3");
                }
                break;

            case R.id.iv_fg_home_palyIcon://播放视频
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).navigationController.setSelect(3);
                }
                break;

            case R.id.rl_fg_home_profit:

                ProfitListener();

                break;

        }
    }

    /**
     * Opens the selling detail for the profit line now on screen, passing its transactionId as a
     * double extra "id" and "profit" as the source; with a null or empty list it shows a toast
     * instead.
     */
    private void ProfitListener() {

        if (mProfitBroadcast != null && !mProfitBroadcast.isEmpty()) {
            int size = mProfitBroadcast.size();
            // mCount was incremented after the last display, so the shown entry is mCount - 1;
            // e.g. three entries and mCount 4 give index 0, the fourth line shown.
            int i = (mCount-1) % size;
            double transactionId = mProfitBroadcast.get(i).getTransactionId();
            Intent intent = new Intent(getContext(), SellingDetailActivity.class);
            intent.putExtra("id", transactionId);
            intent.putExtra("from", "profit");
            startActivity(intent);
        } else {
            toast("没有数据");
        }

    }
}
