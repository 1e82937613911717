/*
 * Shows the detail page of one article, fetched by the "articleId" passed in the launching Intent,
 * and lets the member like or unlike it. setUpView reads the Intent extras, builds both lists,
 * starts the detail request and then shows or hides sections by "articleType". When the response
 * arrives, initInteface fills the views and the response's image URLs are appended to the icon
 * list. The like state and count live in thumbsUp and mLoveNum; initInteface seeds them from the
 * server, and laudListener changes them only after the matching request succeeds.
 */
package com.lantebex.silvertesco.ui.home;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.home.BusinessChanceDetailAdapter;
import com.lantebex.silvertesco.adapter.home.BusinessDetailIconAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.manager.GlideManager;
import com.lantebex.silvertesco.model.home.BusinessChanceDetail;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.lantebex.silvertesco.widget.VSViewTest;

import java.util.ArrayList;
import java.util.List;

public class BusinessChanceDetailActivity extends BaseActivity {
	@BindView(R.id.vt_business_chance_detail_vs)
	VSViewTest mVs;
	@BindView(R.id.tv_top_title_title)
	TextView mTvTitle1;
	@BindView(R.id.iv_business_chance_detail_header)
	ImageView mIvHeader;
	@BindView(R.id.tv_business_chance_detail_title)
	TextView mTvTitle;
	@BindView(R.id.tv_business_chance_detail_date)
	TextView mTvDate;
	@BindView(R.id.tv_business_chance_detail_product)
	TextView mTvProduct;
	@BindView(R.id.tv_business_chance_detail_status)
	TextView mTvStatus;
	@BindView(R.id.tv_business_chance_detail_msg1)
	TextView mTvMsg1;
	@BindView(R.id.tv_business_chance_detail_suggest)
	TextView mTvSuggest;
	@BindView(R.id.tv_business_chance_detail_buy)
	TextView mTvBuy;
	@BindView(R.id.tv_business_chance_detail_sell)
	TextView mTvSell;
	@BindView(R.id.tv_business_chance_detail_parseTitle)
	TextView mTvParseTitle;
	@BindView(R.id.tv_business_chance_detail_parseStatus)
	TextView mTvParseStatus;
	@BindView(R.id.tv_business_chance_detail_parseContent)
	TextView mTvParseContent;
	@BindView(R.id.tv_business_chance_detail_itContent)
	TextView mTvContent;
	@BindView(R.id.tv_business_chance_detail_laud)
	TextView mTvLaud;
	@BindView(R.id.tv_business_chance_detail_eveluate)
	TextView mTvEveluate;
	@BindView(R.id.rv_business_chance_detail_list)
	RecyclerView mRvList;
	@BindView(R.id.rv_business_chance_detail_iocn)
	RecyclerView mRvIcon;
	@BindView(R.id.rl_business_chance_detail_percent)
	RelativeLayout mRlPercent;
	@BindView(R.id.rl_business_chance_detail_notice)
	RelativeLayout mRlNotice;
	@BindView(R.id.rl_business_chance_detail_top)
	RelativeLayout mRlTop;
	@BindView(R.id.ll_business_chance_detail_down)
	LinearLayout mLlDown;
	/**
	 * Adapter for mRvList, filled by initRv with placeholder rows rather than with server data.
	 */
	BusinessChanceDetailAdapter mAdapter;
	@BindView(R.id.tv_business_chance_detail_msg)
	TextView mTvMsg;
	@BindView(R.id.tv_business_chance_detail_date2)
	TextView mTvDate2;
	@BindView(R.id.notice_dialog)
	RelativeLayout notice_dialog;

	/**
	 * Holds the three "d" entries added in initRv; nothing in this class changes them afterwards.
	 */
	private ArrayList<String> mData;
	private String mArticleId;
	/**
	 * Like count shown on mTvLaud; seeded from the response and moved by one on each successful
	 * like or unlike.
	 */
	private int  mLoveNum;
	private BusinessDetailIconAdapter mIconAdapter;
	/**
	 * Backing list handed to mIconAdapter; _onNext mutates this same instance and then calls
	 * notifyDataSetChanged, so it must not be replaced with a new list.
	 */
	private ArrayList<String> mIconList;

	/**
	 * Whether the current member has liked the article; laudListener uses it to decide which
	 * request to send.
	 */
	boolean thumbsUp;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_business_chance_detail;
	}

	@Override
	protected void setUpView() {
		mArticleId = getIntent().getStringExtra("articleId");
		// Defaults to 0 when the extra is absent, in which case neither branch below runs and
		// every section keeps its layout visibility.
		int articleType = getIntent().getIntExtra("articleType", 0);
		// Both lists must exist before initData, because the response callback appends to
		// mIconList and notifies mIconAdapter.
		initRv();
		setIconAdapter();
		// The request is asynchronous, so the views are filled only after setUpView has returned
		// and the visibility changes below have already been applied.
		initData();
		// Type 1 hides the top block, the bottom block and the notice dialog; type 2 hides the
		// notice block and shows the avatar and the percent bar.
		if(articleType==1){//公告
			mTvTitle1.setText("公告");
			mRlTop.setVisibility(View.GONE);
			mLlDown.setVisibility(View.GONE);
			notice_dialog.setVisibility(View.GONE);
		}else if(articleType==2){//交易机会
			mRlNotice.setVisibility(View.GONE);
			mTvTitle1.setText("交易机会详情");
			mIvHeader.setVisibility(View.VISIBLE);
			mRlPercent.setVisibility(View.VISIBLE);
		}
	}

	private void setIconAdapter() {
		mRvIcon.setLayoutManager(new LinearLayoutManager(this));
		mIconList = new ArrayList<>();
		mIconAdapter = new BusinessDetailIconAdapter(R.layout.item_business_detail_iocn, mIconList);
		mRvIcon.setAdapter(mIconAdapter);
	}

	private void initData() {
		// Sends the stored token, the article id and the member id; bindToLifecycle ties the
		// subscription to the activity's lifecycle, and RxUtils.handleResult is applied before the
		// subscriber receives the detail.
		Api.getApiService()
		   .getBusinessChancesDetail(SPKUtils.getS("token"), mArticleId, SPKUtils.getS("memberId"))
		   .compose(bindToLifecycle())
		   .compose(RxUtils.handleResult())
		   .subscribe(new RxSubUtils<BusinessChanceDetail>(this) {
			   @Override
			   protected void _onNext(BusinessChanceDetail businessChanceDetail) {
				   initInteface(businessChanceDetail);
				   List<String> imgList = businessChanceDetail.getContent();
				   // When content is null the icon list stays empty; otherwise the URLs are
				   // appended to whatever the list already holds.
				   if (imgList != null) {
					   mIconList.addAll(imgList);
					   mIconAdapter.notifyDataSetChanged();
				   }
			   }
		   });
	}

	@SuppressLint("SetTextI18n")
	private void initInteface(BusinessChanceDetail data) {
		//设置头像
		GlideManager.getInstance().loadImgCircle(this, data.getHeadimg(), mIvHeader, R.mipmap.default_header_big);
		mTvTitle.setText(data.getNickname());
		mTvDate.setText(data.getPublishTime());
		//msg
		mTvMsg.setText(data.getTitle());
		mTvDate2.setText(data.getPublishTime());

		// Any goodsType other than 1, 2 or 3 leaves mTvProduct with its layout text.
		switch (data.getGoodsType()) {
			case 1://银
				mTvProduct.setText("银");
				break;
			case 2://铜
				mTvProduct.setText("铜");
				break;
			case 3://油
				mTvProduct.setText("油");
				break;
		}
		// Every seeType other than 1, including 0, shows the falling label.
		if(data.getSeeType()==1){
			mTvStatus.setText("看涨");
		}else{
			mTvStatus.setText("看跌");
		}

		//点赞
		thumbsUp=data.isThumbsUp();
		mTvLaud.setSelected(thumbsUp);
		mLoveNum = data.getLoveNum();
		mTvLaud.setText("点赞(" + mLoveNum + ")");
		//标题
		mTvMsg1.setText(data.getTitle());
		//操作建议
		mTvSuggest.setText(data.getProposal());
		// rise and fall are percentages: a rise of 62.5 shows "62.5%用户买多" and sets mVs progress to
		// 0.625.
		double rise = data.getRise();
		mTvBuy.setText(rise+"%用户买多");
		double fall = data.getFall();
		mTvSell.setText(fall+"%用户卖空");
		mVs.setItemProgress((float)(rise/100));
		// The bar is hidden only when both values are exactly 0; its progress has already been set
		// to 0 above.
		if(rise==0&&fall==0){
			mVs.setVisibility(View.GONE);
		}
	}

	private void initRv() {
		mData = new ArrayList<>();
		// Three fixed placeholder rows.
		for (int i = 0; i < 3; i++) {
			mData.add("d");
		}
		mRvList.setHasFixedSize(true);
		mRvList.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new BusinessChanceDetailAdapter(R.layout.item_business_chance_detail, mData);
		mRvList.setAdapter(mAdapter);
		mAdapter.openLoadAnimation();
	}

	@OnClick({R.id.iv_top_title_back, R.id.tv_business_chance_detail_laud})
	public void onClick(View view) {
		// Dispatches on the clicked view's id; both ids are wired to this method through @OnClick.
		switch (view.getId()) {
			case R.id.iv_top_title_back:
				finish();
				break;
			case R.id.tv_business_chance_detail_laud:
				laudListener();
				break;
			default:
				break;
		}
	}

	@SuppressLint("SetTextI18n")
	private void laudListener() {
		// State and count change only in _onNext, so a failed request leaves them as they were;
		// e.g. liked with a count of 5, a successful cancel unselects the view and shows 4.
		if(thumbsUp){//取消点赞
			Api.getApiService().cancelThunbsUp(SPKUtils.getS("token"), mArticleId,SPKUtils.getS("memberId"))
					.compose(bindToLifecycle())
					.compose(RxUtils.handleResult())
					.subscribe(new RxSubUtils<Object>(this,"请稍等...") {
						@Override
						protected void _onNext(Object object) {
							toast("取消点赞成功");
							mTvLaud.setSelected(false);
							thumbsUp=false;
							mLoveNum=mLoveNum-1;
							mTvLaud.setText("点赞(" + mLoveNum + ")");
						}
					});
		}else{
			// Mirrors the cancel branch: on success the view is selected, thumbsUp becomes true
			// and the count rises by one.
			Api.getApiService()
					.thunbsUp(SPKUtils.getS("token"), mArticleId, SPKUtils.getS("memberId"))
					.compose(bindToLifecycle())
					.compose(RxUtils.handleResult())
					.subscribe(new RxSubUtils<Object>(this,"请稍等...") {
						@Override
						protected void _onNext(Object object) {
							toast("点赞成功");
							mTvLaud.setSelected(true);
							thumbsUp=true;
							mLoveNum=mLoveNum+1;
							mTvLaud.setText("点赞(" + mLoveNum + ")");
						}
					});
		}
	}
}
