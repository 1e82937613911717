/*
 * Loads a web page into ll_green_hand_outer, choosing the page by the "title" Intent extra. For
 * most titles, a request fetches a link from the server and hands it to setWebView; for "banner"
 * no request is made and the "imgUrl" extra is loaded instead. mAgentWeb exists only after
 * setWebView has run; until then the back key and back button get normal activity handling, and
 * afterwards they step back through the web history first.
 */
package com.lantebex.silvertesco.ui.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.ChromeClientCallbackManager;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

//新手学堂
public class GreenHandActivity extends BaseActivity {

	@BindView(R.id.tv_top_title_title)
	TextView mTvTitle;
	@BindView(R.id.tv_top_title_right)
	TextView mTvTopTitleRight;
	@BindView(R.id.ll_green_hand_outer)
	LinearLayout mLLOuter;

	private String mTitle;
	private String mImgUrl;

	private AgentWeb mAgentWeb;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_green_hand;
	}

	@Override
	protected void setUpView() {

		mTitle = getIntent().getStringExtra("title");
		mImgUrl = getIntent().getStringExtra("imgUrl");
		// Titles are matched exactly; a title outside these cases starts no request and leaves the
		// container empty.
		switch (mTitle) {
			case "用户协议":
				getUserMent();
				break;
			case "代金券使用规则":
				getRule();
				break;
			case "新手学堂":
				getGreenHand();  //跳转链接
				break;
			case "资讯":
				getConsult();
				break;

			case "banner":
				setWebView(null);
				break;

			case "积分规则":
				getIntegralRule();
				break;
		}
	}

	//积分规则
	private void getIntegralRule(){
		// This subscription lasts until the DESTROY event and uses the single-argument RxSubUtils
		// constructor, unlike the other link requests.
		Api.getApiService().integralRuleLink()
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(RxUtils.handleResult())
				.subscribe(new RxSubUtils<Object>(this) {
					@Override
					protected void _onNext(Object ruleUrl) {
						setWebView(ruleUrl);
					}
				});
	}


	private void getConsult() {
		Api.getApiService().informationLink()
				.compose(bindToLifecycle())
				.compose(RxUtils.handleResult())
				.subscribe(new RxSubUtils<Object>(this,false) {
					@Override
					protected void _onNext(Object consultUrl) {
						setWebView(consultUrl);
					}
				});
	}

	private void getUserMent() {
		Api.getApiService().userProtocolLink()
				.compose(bindToLifecycle())
				.compose(RxUtils.handleResult())
				.subscribe(new RxSubUtils<Object>(this,false) {
					@Override
					protected void _onNext(Object userMentUrl) {
						setWebView(userMentUrl);
					}
				});
	}

	private void getGreenHand() {
		Api.getApiService().beginnersLink()
				.compose(bindToLifecycle())
				.compose(RxUtils.handleResult())
				.subscribe(new RxSubUtils<Object>(this,false) {
					@Override
					protected void _onNext(Object greenHandUrl) {
						setWebView(greenHandUrl);
					}
				});
	}

	private void getRule() {
		Api.getApiService().voucherRuleLink()
				.compose(bindToLifecycle())
				.compose(RxUtils.handleResult())
				.subscribe(new RxSubUtils<Object>(this,false) {
					@Override
					protected void _onNext(Object url) {
						// Logs the returned link as JSON before loading it.
						LogUtils.e(JSON.toJSON(url));
						setWebView(url);
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the web view consumes the key, for example by going back in its history, the event
		// stops here; otherwise the activity handles it.
		if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void setWebView(Object link) {
		// A null link is the "banner" case and loads mImgUrl; any other result is loaded as its
		// toString value.
		String url = link == null ? mImgUrl : link.toString();
		// Each call builds a new AgentWeb that fills mLLOuter in both directions and loads the url
		// at once.
		mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
							.setAgentWebParent(mLLOuter, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
																					   LinearLayout.LayoutParams.MATCH_PARENT))
							.useDefaultIndicator()// 使用默认进度条
							.defaultProgressBarColor() // 使用默认进度条颜色
							.setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
								@Override
								public void onReceivedTitle(WebView view, String title) {
									if (!TextUtils.isEmpty(title)) {
									}
								}
							})
							.createAgentWeb()
							.ready()
							.go(url);

	}

	/**
	 * Shows a non-empty page title in the top title bar; empty titles leave the bar unchanged.
	 */
	private WebChromeClient mWebChromeClient = new WebChromeClient() {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if (!TextUtils.isEmpty(title)) {
				mTvTitle.setText(title);
			}
		}
	};

	@OnClick(R.id.iv_top_title_back)
	public void onClick() {
		// Finishes the activity only when no web view has been created yet or it has no earlier
		// page to return to.
		if (mAgentWeb == null || !mAgentWeb.back()) {
			this.finish();
		}
	}
}
