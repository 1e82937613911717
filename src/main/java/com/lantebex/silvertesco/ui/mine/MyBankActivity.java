/*
 * Lists the member's bank cards and lets the member add one, or pick one when the screen is opened
 * with type "withdraw". setUpView starts two independent requests. getUserInfo stores the verified
 * flag, real name and id card that the Add button needs, and initData appends the card list with
 * the default card moved to the front. Add opens AddBankActivity when the member is verified and
 * the verification screen otherwise. onActivityResult then reloads the list or the user info,
 * depending on which request code came back OK.
 */
package com.lantebex.silvertesco.ui.mine;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.mine.MyBankAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.me.BankInfo;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyBankActivity extends BaseActivity {
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_top_title_right)
    TextView mTvTopTitleRight;
    @BindView(R.id.rv_my_bank_list)
    RecyclerView mRvMyBankList;
    private ArrayList<BankInfo> mData;
    /**
     * Request codes for the two screens started from the Add button. onActivityResult tells their
     * results apart by these values.
     */
    public static final int ADD_BANK = 0x4d;
    public static final int REAL_NAME = 0x4e;
    private MyBankAdapter mAdapter;
    /**
     * Stays false until getUserInfo answers, so a tap on Add before then takes the verification
     * path.
     */
    private boolean mIsReal;
    private String mRealName;
    private String mIdCard;
    /**
     * Mode set by the caller. Only "withdraw" makes a tapped card go back to the caller.
     */
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected void setUpView() {
        mType = getIntent().getStringExtra("type");
        mTvTopTitleTitle.setText("我的银行卡");
        mTvTopTitleRight.setText("添加");
        mTvTopTitleRight.setTextColor(ContextCompat.getColor(this, R.color.blueTitle));
        mTvTopTitleRight.setVisibility(View.VISIBLE);
        mRvMyBankList.setHasFixedSize(true);
        mRvMyBankList.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new MyBankAdapter(R.layout.item_my_bank, mData);
        mRvMyBankList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In any other mode a tap does nothing. The card id is returned as a string, and
                // the caller only receives the result if it started this screen for a result.
                if (TextUtils.equals("withdraw", mType)) {
                    String bankName = mData.get(position).getBank();
                    String bankNum = mData.get(position).getBankCardNumber();
                    int bankCardId=  mData.get(position).getBankCardId();
                    Intent intent = new Intent();
                    intent.putExtra("name", bankName);
                    intent.putExtra("bankNum", bankNum);
                    intent.putExtra("bankCardId", bankCardId+"");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        getUserInfo();
        initData();
    }

    private void getUserInfo() {
        Api.getApiService().getUserInfo(SPKUtils.getS("token"), SPKUtils.getS("memberId"))
                .compose(this.<UserInfo>bindToLifecycle())
                .compose(RxUtils.<UserInfo>handleResult())
                .subscribe(new RxSubUtils<UserInfo>(this, false) {
                    @Override
                    protected void _onNext(UserInfo userInfo) {
                        mIsReal = userInfo.isIsReal();
                        mRealName = userInfo.getRealName();
                        mIdCard = userInfo.getIdCard();
                    }
                });
    }

    private void initData() {
        Api.getApiService().getBankList(SPKUtils.getS("token"), SPKUtils.getS("memberId"))
                .compose(this.<List<BankInfo>>bindToLifecycle())
                .compose(RxUtils.<List<BankInfo>>handleResult())
                .subscribe(new RxSubUtils<List<BankInfo>>(this) {

                    @Override
                    protected void _onNext(List<BankInfo> bankInfos) {
                        // The list is appended to, so any reload must clear mData first, as
                        // onActivityResult does.
                        mData.addAll(bankInfos);
                        int size = mData.size();
                        // Each default card is swapped to index 0. Example: [A, B*, C] becomes
                        // [B*, A, C]. With two defaults, [A*, B, C*] becomes [C*, B, A*], so the
                        // later default ends up first.
                        for (int i = 0; i < size; i++) {
                            if (mData.get(i).isWhetherDefault()) {
                                Collections.swap(mData , 0, i);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.iv_top_title_back, R.id.tv_top_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.tv_top_title_right:
                if (mIsReal) {
                    Intent intent = new Intent(this, AddBankActivity.class);
                    intent.putExtra("name", mRealName);
                    intent.putExtra("idcard", mIdCard);
                    startActivityForResult(intent, ADD_BANK);
                } else {
                    toast("您尚未实名认证,请先去认证");
                    // The verified state is read again when verification comes back done.
                    startActivityForResult(new Intent(this, RealNameVertifyActivity.class), REAL_NAME);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or other results leave the list and the user info unchanged.
        if (resultCode == RESULT_OK && requestCode == ADD_BANK) {
            // Clearing and notifying before the reload empties the screen while the request runs,
            // and stops initData's append from duplicating cards.
            mData.clear();
            mAdapter.notifyDataSetChanged();
            initData();
        } else if (resultCode == RESULT_OK && requestCode == REAL_NAME) {
            getUserInfo();
        }
    }
}
