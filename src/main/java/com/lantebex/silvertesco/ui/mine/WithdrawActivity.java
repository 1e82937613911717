/*
 * Handles cash withdrawal to a bank card. On start it fetches the user's balance and default card,
 * while a watcher on the amount field cuts the text to two decimals, shows a 9‰ fee with a 2-yuan
 * floor and disables submission above the balance. The card can be replaced through
 * MyBankActivity, whose result refreshes the card fields. Submitting checks a 10-yuan minimum and
 * opens a password popup, which sends amount, card fields, fee and password to the withdrawals
 * endpoint and closes the screen on success.
 */
package com.lantebex.silvertesco.ui.mine;

import android.annotation.SuppressLint;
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.lantebex.mylibrary.PopupUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.me.BankCardDetail;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_withdraw_bank)
    TextView mTvWithdrawBank;
    @BindView(R.id.et_withdraw_amount)
    EditText mEtWithdrawAmount;
    @BindView(R.id.tv_withdraw_withdraw)
    TextView mTvWithdrawWithdraw;
    @BindView(R.id.tv_withdraw_balance)
    TextView mTvWithdrawBalance;
    @BindView(R.id.tv_withdraw_hint)
    TextView mTvWithdrawHint;
    @BindView(R.id.btn_withdraw_withdraw)
    Button mBtnWithdrawWithdraw;
    /**
     * Stays 0.0 until getUserInfo answers, so until then any positive amount counts as above the
     * balance.
     */
    double balance;
    /**
     * Request code for the card picker, matched again in onActivityResult.
     */
    public final static int MY_BANK = 99;
    private String mBankCardId;
    private String mBankNum;
    String mBankName;
    String mBranchName;
    @BindView(R.id.tv_withdraw_cost)
    TextView mTvWithdrawCost;
    String mRealName;
    /**
     * Fee text sent as serviceCharge; set in showPw from the same amount that is then submitted.
     */
    String mFee;

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("提现");
        handlerEt();
        // The balance and default-card requests run side by side; each response fills only its own
        // fields.
        getBalance();
        getDefaultBank();

        Map map = new HashMap();
        map.put("key", "ok");
        LogUtils.e(JSON.toJSON(map));


    }

    /*获取用户默认银行卡*/
    private void getDefaultBank() {
        Api.getApiService().getDefaultBankCard(SPKUtils.getS("token"),
                SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, false) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void _onNext(Object o) {
                        LogUtils.e("默认银行卡" + JSON.toJSONString(o));
                        String json = JSON.toJSONString(o);
                        // A response whose JSON form is exactly this object is taken as having no
                        // default card and leaves the bank label and fields as they are; anything
                        // else is parsed as a BankCardDetail.
                        if (TextUtils.equals("{\"key\":\"ok\"}", json)) {
                            LogUtils.e("no");
                        } else {

                            LogUtils.e("has");
                            BankCardDetail cardDetail = JSON.parseObject(json, BankCardDetail.class);
                            LogUtils.e(JSON.toJSON(cardDetail));
                            // The default card fills name, number, branch and holder, but not
                            // mBankCardId, which only the picker result sets.
                            mBankName = cardDetail.getBank();
                            mBankNum = cardDetail.getBankCardNumber();
                            mBranchName = cardDetail.getSubBranch();
                            mRealName = cardDetail.getRealName();
                            int length = mBankNum.length();
                            // Shows only the last four digits, e.g. a number ending "…1234" is
                            // shown as "(1234)" after the bank name.
                            mTvWithdrawBank.setText(mBankName + "(" + mBankNum.substring(length - 4, length) + ")");
                        }
                    }
                });
    }

    /*获取用户余额*/
    private void getBalance() {
        Api.getApiService().getUserInfo(SPKUtils.getS("token"), SPKUtils.getS("memberId"))
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<UserInfo>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void _onNext(UserInfo userInfo) {
                        // Kept for the amount watcher's comparison and for the fill-whole-balance
                        // shortcut.
                        balance = userInfo.getBalance();
                        mTvWithdrawBalance.setText("余额" + balance);
                    }
                });
    }

    private void handlerEt() {
        mEtWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts to two decimals: in "12.345" the dot is at index 2 and 6-1-2=3 digits
                // follow, so the text becomes "12.34"; setText re-enters this watcher, and this
                // call then goes on with the cut value.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtWithdrawAmount.setText(s);
                        mEtWithdrawAmount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot, so the parse below reads
                // 0.0.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtWithdrawAmount.setText(s);
                    mEtWithdrawAmount.setSelection(2);
                }
                // A leading zero followed by anything but a dot, e.g. "05", is reduced to "0" and
                // this call returns; the nested call from setText has already updated the button
                // and fee for "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtWithdrawAmount.setText(s.subSequence(0, 1));
                        mEtWithdrawAmount.setSelection(1);
                        return;
                    }
                }
                mBtnWithdrawWithdraw.setEnabled(!TextUtils.isEmpty(s));
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    mTvWithdrawCost.setText("手续费￥0.00(费率9‰ , 不足两元的按两元收取)");
                } else {
                    double amount = Double.parseDouble(text);
                    // Example: with balance 500, amount 600 shows the hint and disables the
                    // button, while 500 itself is allowed.
                    if (amount > balance) {
                        mTvWithdrawHint.setVisibility(View.VISIBLE);
                        mBtnWithdrawWithdraw.setEnabled(false);
                    } else {
                        mTvWithdrawHint.setVisibility(View.GONE);
                        mBtnWithdrawWithdraw.setEnabled(true);
                    }

//                    计算手续费
                    double cost = amount * 9 / 1000;
                    DecimalFormat df = new DecimalFormat("#.00");
                    // 9‰ of the amount with a 2-yuan floor: 100 gives 0.9, so 2.0 is shown; 300
                    // gives 2.7, shown as "2.70"; 1000 gives "9.00".
                    if (cost < 2) {
                        mTvWithdrawCost.setText("手续费￥" + 2.0 + "(费率9‰ , 不足两元的按两元收取)");

                    } else {
                        mTvWithdrawCost.setText("手续费￥" + df.format(cost) + "(费率9‰ , 不足两元的按两元收取)");

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.iv_top_title_back, R.id.tv_withdraw_bank, R.id.tv_withdraw_withdraw, R.id.btn_withdraw_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.tv_withdraw_bank:
                // The picker is told it was opened for a withdrawal; its choice returns to
                // onActivityResult under MY_BANK.
                Intent intent = new Intent(WithdrawActivity.this, MyBankActivity.class);
                intent.putExtra("type", "withdraw");
                startActivityForResult(intent, MY_BANK);


                break;
            case R.id.tv_withdraw_withdraw:
                // Fills in the whole balance as Java prints a double, e.g. 1234.5 → "1234.5". The
                // amount watcher then applies its decimal and fee rules and may shorten the text, so
                // the cursor goes to the end of what the field holds.
                mEtWithdrawAmount.setText("" + balance);
                mEtWithdrawAmount.setSelection(mEtWithdrawAmount.getText().length());
                break;
            case R.id.btn_withdraw_withdraw:
                // The label still shows this prompt only if neither the default-card response nor
                // the picker has set a card, so the popup never opens without one.
                if (TextUtils.equals("请选择银行卡", mTvWithdrawBank.getText().toString())) {
                    toast("请选择银行卡");
                } else
                    showPw();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据上面发送过去的请求吗来区别
        switch (requestCode) {

            case MY_BANK:
                // Ignored unless RESULT_OK, so backing out of the picker keeps the current card.
                if (resultCode == RESULT_OK) {
                    //此处的RESULT_OK是系統自定義的一個常量
                    String name = data.getStringExtra("name");
                    mBankCardId = data.getStringExtra("bankCardId");
                    // The detail request runs asynchronously: the name set below is shown at once,
                    // and when the details arrive they replace the bank name and fill branch and
                    // holder name.
                    if (!TextUtils.isEmpty(mBankCardId)) {
                        getBankInfo();
                    }
                    mBankName = name;
                    mBankNum = data.getStringExtra("bankNum");
                    LogUtils.e(mBankNum);
                    int length = mBankNum.length();
                    mTvWithdrawBank.setText(name + "(" + mBankNum.substring(length - 4, length) + ")");
                }
                break;
            default:
                break;
        }
    }

    /*获取银行卡详情*/

    private void getBankInfo() {
        LogUtils.e(mBankCardId);
        Api.getApiService().getBankCardDetail(SPKUtils.getS("token"), mBankCardId)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<BankCardDetail>(this, false) {
                    @Override
                    protected void _onNext(BankCardDetail cardDetail) {
                        mBankName = cardDetail.getBank();
                        mBranchName = cardDetail.getSubBranch();
                        mRealName = cardDetail.getRealName();
                    }
                });
    }

    //显示输入密码框
    private void showPw() {
        // The withdraw button is enabled only for non-empty text, so this parse gets the amount as
        // the watcher left it.
        double amount = Double.parseDouble(mEtWithdrawAmount.getText().toString());
        // The 10-yuan minimum is checked only here, before the popup opens; e.g. 9.99 stops with a
        // toast.
        if (amount < 10) {
            toast("提现金额至少10元");
            return;
        }

        // Same fee rule as the watcher, kept as text for the request: below 2 it is "2", otherwise
        // two decimals, e.g. 1000 gives "9.00".
        double cost = amount * 9 / 1000;
        DecimalFormat df = new DecimalFormat("#.00");
        if (cost < 2) {
            mFee = "2";
        } else {
            mFee = df.format(cost);

        }
        // A new popup is built from pw_withdraw_pwd on each submit and shown centred; the views
        // below are looked up inside it.
        PopupUtils popupUtils = new PopupUtils(this,
                R.layout.pw_withdraw_pwd);
        popupUtils.showCenter(this);

        /*关闭*/
        popupUtils.getItemView(R.id.iv_pw_withdraw_pwd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUtils.dismiss();
            }
        });
        final EditText etPWPWD = popupUtils.getItemView(R.id.et_pw_withdraw_pwd_pwd);
        final View ivPWDelete = popupUtils.getItemView(R.id.iv_pw_withdraw_pwd_delete);
        final View btnPWWithdraw = popupUtils.getItemView(R.id.btn_pw_withdraw_pwd_withdraw);
        popupUtils.getItemView(R.id.tv_pw_withdraw_pwd_hint);
        /*点击清除*/
        ivPWDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher below, which hides the icon again and
                // disables the popup's button.
                etPWPWD.setText("");
                ivPWDelete.setVisibility(View.GONE);
            }
        });
        /*输入框变化*/
        etPWPWD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivPWDelete.setVisibility(View.GONE);
                    btnPWWithdraw.setEnabled(false);
                } else {
                    ivPWDelete.setVisibility(View.VISIBLE);
                    btnPWWithdraw.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        /*点击提现*/
        btnPWWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a password of only spaces counts as empty and gets the prompt toast.
                String pwd = etPWPWD.getText().toString().trim();
                if (TextUtils.isEmpty(pwd))
                    toast("请输入密码");
                else {
                    // The popup closes before the request starts; the request reads everything but
                    // the password from the activity's fields.
                    popupUtils.dismiss();
                    withdrawListener(pwd, popupUtils);
                }
            }
        });
    }

    /*点提现*/
    private void withdrawListener(String pwd, PopupUtils popupUtils) {
        // The amount is sent as the field's text, not as a parsed number.
        String amount = mEtWithdrawAmount.getText().toString();
        Double.parseDouble(amount);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPKUtils.getS("memberId"));
        // Bank, branch, number and holder come from whichever path set them last: the default-card
        // response, the picker result or the detail fetch.
        map.put("bank", mBankName);
        map.put("subBranch", mBranchName);
        map.put("bankCardNumber", mBankNum);
        map.put("amount", amount);
        map.put("password", pwd);
        map.put("serviceCharge", mFee);
        map.put("realName", mRealName);
        // bindToLifecycle ties the request to the activity's lifecycle; only success is handled
        // here, with a toast and closing the screen.
        Api.getApiService().withdrawals(SPKUtils.getS("token"), map)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                            .subscribe(new RxSubUtils<Object>(this, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        toast("提现成功");
                        finish();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

}
