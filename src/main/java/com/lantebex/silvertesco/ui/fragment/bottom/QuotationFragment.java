/*
 * Shows the quotation tab of the home screen. setUpView fills the title bar, a list backed by
 * mData through QuotaionFgAdapter, and a WebView that loads the server's list page. Each link
 * tapped inside that page is diverted into QuotationDetail with request code 9. onActivityResult
 * then reads the "go" extra returned by that screen to switch the host HomeActivity's navigation
 * selection and post EventModel messages. The fragment is an EventBus subscriber from setUpView
 * until onDestroy, so changeUi can switch tabs when other screens post messages.
 */
package com.lantebex.silvertesco.ui.fragment.bottom;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.quotation.QuotaionFgAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseFragment2;
import com.lantebex.silvertesco.model.EventModel;
import com.lantebex.silvertesco.ui.AddQuotationActivity;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.QuotationDetail;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
行情fragment
 */
public class QuotationFragment extends BaseFragment2 {
    @BindView(R.id.v_fg_quotation_statusbar)
    View mVFgQuotationStatusbar;
    @BindView(R.id.tv_top_title_title2)
    TextView mTvTopTitleTitle2;
    @BindView(R.id.tv_top_title_right2)
    TextView mTvTopTitleRight2;
    @BindView(R.id.tv_fg_quotation_one)
    TextView mTvFgQuotationOne;
    @BindView(R.id.tv_fg_quotation_two)
    TextView mTvFgQuotationTwo;
    @BindView(R.id.tv_fg_quotation_three)
    TextView mTvFgQuotationThree;
    @BindView(R.id.tv_fg_quotation_four)
    TextView mTvFgQuotationFour;
    @BindView(R.id.tv_fg_quotation_five)
    TextView mTvFgQuotationFive;
    @BindView(R.id.rv_fg_quotation_list)
    RecyclerView mRvFgQuotationList;
    @BindView(R.id.btn_fg_quotation_edit)
    Button mBtnFgQuotationEdit;
    @BindView(R.id.wv_fg_quotation_wv)
    WebView mWv;
    /**
     * Built in setUpView from mData, and it also receives the row click listener there.
     */
    private QuotaionFgAdapter mAdapter;
    private ArrayList<String> mData;
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation;
    }

    @Override
    protected void setUpView() {

        //注册事件
        EventBus.getDefault().register(this);

        // On API levels below KitKat the spacer view is removed from layout with GONE. From KitKat
        // up it keeps its layout space.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mVFgQuotationStatusbar.setVisibility(View.GONE);
        }

        mTvTopTitleTitle2.setText("行情");
        mTvTopTitleRight2.setText("编辑自选股");
        // The right title action gets text and a click handler but starts hidden, so its handler
        // runs only if something else makes it visible.
        mTvTopTitleRight2.setVisibility(View.GONE);
        mTvTopTitleRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is null once the fragment is detached, so the check skips the
                // cast. The cast assumes the host is HomeActivity, and setSelect(2) moves its
                // navigation selection to index 2.
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).navigationController.setSelect(2);
                    LogUtils.e("**22222222222222222***");
                }
            }
        });


        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on updates.
        mRvFgQuotationList.setHasFixedSize(true);
        mRvFgQuotationList.setLayoutManager(new LinearLayoutManager(getContext()));

        mData = new ArrayList<>();
        // mData is passed to Utils.getDataList before the adapter receives it, so whatever that
        // call adds is present at the first layout.
        Utils.getDataList(mData, 3);
        mAdapter = new QuotaionFgAdapter(R.layout.item_quotation_fg, mData);
        mRvFgQuotationList.setAdapter(mAdapter);

        mAdapter.openLoadAnimation();

        // Every row opens QuotationDetail whatever the position; the position is not passed on.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goToNext(QuotationDetail.class);
            }
        });

        // Hands the title to the superclass and then only logs it; nothing on screen changes.
        mWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //返回网页的标题
                LogUtils.i("title" + title);
            }
        });

        // Returning true in both branches means the WebView never navigates by itself. A non-empty
        // URL goes into an intent with "url" and "from"="quotation", and request code 9 routes the
        // answer back to onActivityResult. An empty URL only shows a toast.
        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    LogUtils.e("webview-->" + url);
                    Intent intent = new Intent(getContext(), QuotationDetail.class);
                    intent.putExtra("url", url);
                    intent.putExtra("from", "quotation");
                    startActivityForResult(intent, 9);
                } else {
                    toast("网址为空");

                }
                return true;
            }
        });

        // JavaScript is switched on before loadUrl so that scripts on the page run from the first
        // load. Api.url builds the address from the "/list.html" path.
        mWv.getSettings().setJavaScriptEnabled(true);
        mWv.loadUrl(Api.url("/list.html"));

        mWv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 按下回退键且网页可后退时，网页后退
                if (keyCode == KeyEvent.KEYCODE_BACK && mWv.canGoBack()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWv.goBack();
                        }
                    });

                    // Consuming the back key keeps the host activity from also handling it. The
                    // false below, returned when there is no page history or for other keys, lets
                    // normal back handling run.
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for request code 9, which come from WebView links, are handled.
        // TextUtils.equals treats a null "go" as unequal to every literal, so an absent or unknown
        // value matches no branch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9) {
                String go = data.getStringExtra("go");
                if (TextUtils.equals("business", go)) {
                    if (getActivity() != null) {
                        LogUtils.e("ccccccccccc");
                        ((HomeActivity) getActivity()).navigationController.setSelect(2);
                        // Example: go="business" selects index 2 and posts an EventModel built
                        // from "business1", 1, null. go="businessChiChang" does the same with
                        // "business2" and also saves "business2" under key "chichang". go="liveTv"
                        // only selects index 3.
                        EventModel eventModel = new EventModel("business1", 1, null);
                        EventBus.getDefault().post(eventModel);

                    }

                } else if (TextUtils.equals("businessChiChang", go)) {

                    if (getActivity() != null) {
                        LogUtils.e("ccccccccccc");
                        ((HomeActivity) getActivity()).navigationController.setSelect(2);
                        EventModel eventModel = new EventModel("business2", 1, null);
                        EventBus.getDefault().post(eventModel);
                        SPKUtils.saveS("chichang", "business2");

                    }
                } else if (TextUtils.equals("liveTv", go)) {
                    if (getActivity() != null) {
                        ((HomeActivity) getActivity()).navigationController.setSelect(3);
                    }
                }

            }
        }
    }

    //添加订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUi(EventModel eventModel) {
        // ThreadMode.MAIN delivers this on the main thread, so it can touch HomeActivity directly.
        // A message equal to "business" selects index 1 and "chichang" selects index 2; any other
        // message, or a null event, does nothing.
        LogUtils.e("**8888888888888888888**888");
        if (eventModel != null) {
            LogUtils.e("**333333333***");

            if (TextUtils.equals("business", eventModel.getMsg())) {
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).navigationController.setSelect(1);
                    LogUtils.e("**22222222222222222***");
                }

            } else if (TextUtils.equals("chichang", eventModel.getMsg())) {
                if (getActivity() != null) {
                    LogUtils.e("ccccccccccc");
                    ((HomeActivity) getActivity()).navigationController.setSelect(2);
                }

            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is done in onDestroy rather than when the view goes away, so the subscription lasts
        // until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_fg_quotation_one, R.id.tv_fg_quotation_two, R.id.tv_fg_quotation_three, R.id.tv_fg_quotation_four, R.id.tv_fg_quotation_five, R.id.btn_fg_quotation_edit})
    public void onClick(View view) {
        // The five text views share one branch that only shows a toast; the edit button opens
        // AddQuotationActivity.
        switch (view.getId()) {
            case R.id.tv_fg_quotation_one:
            case R.id.tv_fg_quotation_two:
            case R.id.tv_fg_quotation_three:
            case R.id.tv_fg_quotation_four:
            case R.id.tv_fg_quotation_five:
                toast("***");
                break;

            case R.id.btn_fg_quotation_edit:
                goToNext(AddQuotationActivity.class);
                break;
        }
    }
}
