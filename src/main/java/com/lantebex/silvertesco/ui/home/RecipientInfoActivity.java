/*
 * Collects a recipient's name, phone, area and address and places a goods order with them.
 * setUpView reads the goods id, count and integral total from the launching intent. The commit
 * button runs commit, which checks the fields in order and stops at the first failure with a
 * toast. It then sends the order with the stored member id and token, and on success it shows a
 * toast and leaves the screen.
 */
package com.lantebex.silvertesco.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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

public class RecipientInfoActivity extends BaseActivity {

    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.et_recipient_info_name)
    EditText mEtRecipientInfoName;
    @BindView(R.id.et_recipient_info_phone)
    EditText mEtRecipientInfoPhone;
    @BindView(R.id.et_recipient_info_area)
    EditText mEtRecipientInfoArea;
    @BindView(R.id.et_recipient_info_address)
    EditText mEtRecipientInfoAddress;
    private String mNum;
    private int mIntegral;
    private int mGoodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipient_info;
    }

    @Override
    protected void setUpView() {

        mTvTopTitleTitle.setText("收件信息");
        Intent intent = getIntent();
        // mNum stays a String and is sent as is. If an extra is absent, num is null and the two
        // ints default to 0.
        mNum = intent.getStringExtra("num");
        mIntegral = intent.getIntExtra("integral", 0);
        mGoodsId = intent.getIntExtra("goodsId", 0);

    }

    @OnClick({R.id.iv_top_title_back, R.id.btn_recipient_info_commit})
    public void onClick(View view) {
        // Both bound views share this handler and are told apart by their id.
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.btn_recipient_info_commit:
                commit();
                break;
        }
    }

    private void commit() {

        String name = mEtRecipientInfoName.getText().toString();
        // Validation runs in the order name, phone, area, address. Each failure toasts and
        // returns, so only one message appears and no request is sent.
        if (TextUtils.isEmpty(name)) {
            toast("请输入收件人信息");
            return;
        }
        String phone = mEtRecipientInfoPhone.getText().toString();
        // The phone only has to pass RegexUtils' simple mobile-number pattern; name, area and
        // address only have to be non-empty.
        if (!RegexUtils.isMobileSimple(phone)) {
            toast("请输入合法的手机号");
            return;
        }
        String area = mEtRecipientInfoArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            toast("请输入地区");
            return;
        }
        String address = mEtRecipientInfoAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            toast("请输入详细地址");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", SPKUtils.getS("memberId"));
        map.put("goodsId", mGoodsId);
        map.put("goodsNum", mNum);
        map.put("integralTotal", mIntegral);

        map.put("consignee", name);
        map.put("phone", phone);
        // Area and detailed address are joined with no separator, so "A" and "B" are sent as "AB".
        map.put("address", area + address);

        Api.getApiService().addOrder(SPKUtils.getS("token"), map)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, "请稍等...") {
                    @Override
                    protected void _onNext(Object result) {
                        toast("创建订单成功");
                        // Returns to the previous screen only after success; on failure the user
                        // stays here with their input intact.
                        onBackPressed();
                    }
                });

    }

}
