/*
 * Collects a real name and an ID card number, and keeps the next button enabled only while both
 * fields have text. On tap, the number is checked against 15- and 18-character ID card patterns
 * before both values are submitted with the stored member id and token. A successful response
 * returns the entered name to the caller as a RESULT_OK result and closes the screen. The back
 * icon closes without a result.
 */
package com.lantebex.silvertesco.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.HashMap;

public class RealNameVertifyActivity extends BaseActivity {
	@BindView(R.id.tv_top_title_title)
	TextView mTvTopTitleTitle;
	@BindView(R.id.tv_real_name_vertify_hint)
	TextView mTvHint;
	@BindView(R.id.et_real_name_vertify_name)
	EditText mEtRealNameVertifyName;
	@BindView(R.id.et_real_name_vertify_num)
	EditText mEtRealNameVertifyNum;
	@BindView(R.id.btn_real_name_vertify_next)
	Button mBtnRealNameVertifyNext;

	@Override
	protected void setUpView() {
		mTvTopTitleTitle.setText("实名认证");
		handlerBtn();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_real_name_vertify;
	}

	/**
	 * Installs matching watchers on the two fields. Each checks its own new text and then the
	 * other field, so the button state is recomputed whichever field changes. Only emptiness is
	 * tested, so a field holding just spaces still enables the button.
	 */
	private void handlerBtn() {
		mEtRealNameVertifyName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// s is the field's text after the change, so deleting the last character disables
				// the button.
				if (TextUtils.isEmpty(s)) {
					mBtnRealNameVertifyNext.setEnabled(false);
					return;
				}
				if (TextUtils.isEmpty(mEtRealNameVertifyNum.getText().toString())) {
					mBtnRealNameVertifyNext.setEnabled(false);
					return;
				}
				mBtnRealNameVertifyNext.setEnabled(true);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mEtRealNameVertifyNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s)) {
					mBtnRealNameVertifyNext.setEnabled(false);
					return;
				}
				if (TextUtils.isEmpty(mEtRealNameVertifyName.getText().toString())) {
					mBtnRealNameVertifyNext.setEnabled(false);
					return;
				}
				mBtnRealNameVertifyNext.setEnabled(true);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}


	@OnClick({R.id.iv_top_title_back, R.id.btn_real_name_vertify_next, R.id.iv_real_name_vertify_close})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_top_title_back:
				finish();
				break;
			case R.id.btn_real_name_vertify_next:
				// Only the ID is trimmed here; the name is sent exactly as typed.
				String idNum = mEtRealNameVertifyNum.getText().toString().trim();
				// A number that fits neither pattern, for example one of 16 characters, stops here
				// with a toast and no request.
				if (!RegexUtils.isIDCard15(idNum) && !RegexUtils.isIDCard18(idNum)) {
					toast("请输入合法的身份证号");
					return;
				}
				nextListenenr(idNum);
				break;
			case R.id.iv_real_name_vertify_close:
				// Clearing the ID field fires its watcher, which disables the next button because
				// the field is now empty.
				mEtRealNameVertifyNum.setText("");
				break;
		}
	}

	private void nextListenenr(final String idNum) {
		final String   name   = mEtRealNameVertifyName.getText().toString();
		HashMap<String, Object> params = new HashMap<>();
		params.put("realName",name);
		params.put("idCard",idNum);
		params.put("memberId", SPKUtils.getS("memberId"));
		// bindToLifecycle and handleResult are applied before subscribing, and only the success
		// callback is overridden here.
		Api.getApiService().realNameAuthentication(SPKUtils.getS("token"),params).compose(bindToLifecycle()).compose(RxUtils.<Object>handleResult()).subscribe(new RxSubUtils<Object>(this,"请稍等...") {
			@Override
			protected void _onNext(Object o) {
				toast("认证成功");
				// The caller reads the submitted name from the "name" extra; the ID number is not
				// returned.
				Intent intent = new Intent().putExtra("name", name);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
	}
}
