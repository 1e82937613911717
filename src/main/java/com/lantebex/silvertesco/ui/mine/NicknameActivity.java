/*
 * Lets the user edit their nickname. The current value arrives as the "nickname" intent extra and
 * fills the edit field. The confirm text in the title bar sends the field's text to the server
 * along with the stored member id and token. On success the new nickname goes back to the caller
 * as a RESULT_OK result. The back icon finishes with no result, and the clear icon only empties
 * the field.
 */
package com.lantebex.silvertesco.ui.mine;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.HashMap;

public class NicknameActivity extends BaseActivity {
	@BindView(R.id.iv_nickname_close)
	ImageView mIvNicknameClose;

	@BindView(R.id.iv_top_title_back)
	ImageView mIvTopTitleBack;
	@BindView(R.id.tv_top_title_title)
	TextView mTvTopTitleTitle;
	@BindView(R.id.tv_top_title_right)
	TextView mTvTopTitleRight;
	@BindView(R.id.et_nickname_nickname)
	EditText mEtNicknameNickname;
	/**
	 * Original nickname from the intent, kept so the confirm handler can reject an unchanged
	 * value; it is null when no extra was passed.
	 */
	String mNickname;

	@Override
	protected void setUpView() {
		mTvTopTitleTitle.setText("昵称");
		mTvTopTitleRight.setVisibility(View.VISIBLE);
		mTvTopTitleRight.setText("确定");
		mTvTopTitleRight.setTextColor(ContextCompat.getColor(this, R.color.blueTitle));

		mNickname = getIntent().getStringExtra("nickname");
		mEtNicknameNickname.setText(TextUtils.isEmpty(mNickname)?"":mNickname);
		// Puts the cursor after the prefilled text so typing appends to it.
		mEtNicknameNickname.setSelection(mEtNicknameNickname.getText().toString().length());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_nickname;
	}


	@OnClick({R.id.iv_nickname_close, R.id.iv_top_title_back, R.id.tv_top_title_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_nickname_close:
				mEtNicknameNickname.setText("");
				break;
			case R.id.iv_top_title_back:
				finish();
				break;
			case R.id.tv_top_title_right:
				sureListener();
				break;
		}
	}


	private void sureListener() {
		final String nickname = mEtNicknameNickname.getText().toString();
		// TextUtils.equals treats null and "" as different, so when there is no original nickname
		// even an empty field passes this check and is sent.
		if(TextUtils.equals(mNickname,nickname)){
			toast("请输入不一样的昵称");
			return;
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("id", SPKUtils.getS("memberId"));
		params.put("nickname", nickname);
		// Only the success callback is overridden here; the second argument to RxSubUtils is the
		// message string for this request.
		Api.getApiService().modifyUserInfo(SPKUtils.getS("token"),params).compose(bindToLifecycle()).compose(RxUtils.handleResult()).subscribe(new RxSubUtils<Object>(this,"修改中") {
			@Override
			protected void _onNext(Object o) {
				toast("修改成功");
				Intent intent = new Intent();
				intent.putExtra("nickname",nickname);
				setResult(RESULT_OK,intent);
				// The result is set before leaving so the caller receives the new nickname in its
				// result intent.
				onBackPressed();
			}
		});
	}
}
