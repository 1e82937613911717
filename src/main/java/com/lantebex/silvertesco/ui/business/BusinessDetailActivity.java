/*
 * Shows one trade, fetched by the transaction id passed in the launching intent, and lets the user
 * change its stop-loss, take-profit and overnight holding, close the position, or open a new
 * buy-up or buy-down order. setUpView reads the intent extras and calls initData, whose response
 * is kept in mBusinessDetail and drawn by initInterface. The edit popup from showStartPw sends its
 * values through changeBusinessRecord, which calls initData again so the page shows the saved
 * state. Closing goes from showClearPw's confirm button to closePosition, which finishes the
 * screen with RESULT_OK.
 */
package com.lantebex.silvertesco.ui.business;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lantebex.mylibrary.PopupOneUtils;
import com.lantebex.mylibrary.PopupUtils;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.model.business.PositionList;
import com.lantebex.silvertesco.model.home.BusinessDetail;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.TvUtils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;
import com.lantebex.silvertesco.widget.Pw;

import java.util.HashMap;

public class BusinessDetailActivity extends BaseActivity {
    @BindView(R.id.iv_top_title_back)
    ImageView mIvTopTitleBack;
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_business_detail_title)
    TextView mTvBusinessDetailTitle;
    @BindView(R.id.tv_business_detail_info)
    TextView mTvBusinessDetailInfo;
    @BindView(R.id.tv_business_detail_createPrice)
    TextView mTvBusinessDetailCreatePrice;
    @BindView(R.id.tv_business_detail_createPrice2)
    TextView mTvBusinessDetailCreatePrice2;
    @BindView(R.id.tv_business_detail_coast)
    TextView mTvBusinessDetailCoast;
    @BindView(R.id.tv_business_detail_coast2)
    TextView mTvBusinessDetailCoast2;
    @BindView(R.id.tv_business_detail_date)
    TextView mTvBusinessDetailDate;
    @BindView(R.id.tv_business_detail_amount)
    TextView mTvBusinessDetailAmount;
    @BindView(R.id.tv_item_position_fg_data)
    TextView mTvItemPositionFgData;
    @BindView(R.id.tv_business_detail_profit)
    TextView mTvBusinessDetailProfit;
    @BindView(R.id.tv_business_detail_profitNo)
    TextView mTvBusinessDetailProfitNo;
    @BindView(R.id.tv_business_detail_stop)
    TextView mTvBusinessDetailStop;
    @BindView(R.id.tv_business_detail_start)
    TextView mTvBusinessDetailStart;
    @BindView(R.id.tv_business_detail_clear)
    TextView mTvBusinessDetailClear;
    @BindView(R.id.tv_business_detail_up)
    TextView mTvBusinessDetailUp;
    @BindView(R.id.tv_business_detail_down)
    TextView mTvBusinessDetailDown;
    @BindView(R.id.tv_business_detail_buyType)
    TextView mTvBuyType;
    long mCurrentTime;
    /**
     * Read from the "transactionId" extra, 0 if absent, and sent as the trade key in the detail,
     * update and close requests.
     */
    private int mTransactionId;
    int count;
    /**
     * Holds the latest detail response and stays null until the first request returns, which
     * showStartPw checks before building its popup.
     */
    BusinessDetail mBusinessDetail;
    /**
     * Parcel from the "data" extra, handed as is to each Pw popup opened by the buy-up and
     * buy-down buttons.
     */
    PositionList mPositionList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_detail;
    }

    /**
     * The id must be read from the intent before initData runs, because the request sends
     * mTransactionId.
     */
    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("交易详情");
        mTransactionId = getIntent().getIntExtra("transactionId", 0);
        mPositionList = getIntent().getParcelableExtra("data");
        initData();
    }

    /**
     * bindToLifecycle ties the request to this activity's lifecycle. Only a successful result
     * reaches _onNext, so a failed load leaves mBusinessDetail and the views as they were.
     */
    private void initData() {
        Api.getApiService().getBusinessDetail(SPKUtils.getS("token"), mTransactionId)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<BusinessDetail>(this) {
                    @Override
                    protected void _onNext(BusinessDetail businessDetail) {
                        // Stored before drawing because initInterface reads stop, target profit
                        // and position from the field, not from its parameter.
                        mBusinessDetail = businessDetail;
                        initInterface(businessDetail);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initInterface(BusinessDetail detail) {
        // Transaction type 1 gets the buy-up label, and any other value gets the buy-down label.
        if (detail.getTransactionType() == 1) {
            mTvBuyType.setText("买涨");
        } else {
            mTvBuyType.setText("买跌");
        }
        int priceType = detail.getPriceType();
        String type = "";
        // Price types 1 to 4 map to a per-lot amount. Any other value leaves the suffix empty, so
        // the info line shows only the goods type.
        switch (priceType) {
            case 1:
                type = "10元/手";
                break;
            case 2:
                type = "200元/手";
                break;
            case 3:
                type = "500元/手";
                break;
            case 4:
                type = "1000元/手";
                break;
            default:
                break;
        }
        String goodsType = detail.getGoodsType();
        mTvBusinessDetailTitle.setText(goodsType);
        mTvBusinessDetailInfo.setText(goodsType + type);
        mTvBusinessDetailCreatePrice.setText(detail.getJiancangPrice() + "");
        mTvBusinessDetailCreatePrice2.setText(detail.getFloatingPoint() + "");
        mTvBusinessDetailCoast.setText(detail.getServiceCharge() + "元");
        mTvBusinessDetailCoast2.setText(detail.getWarehousing() + "元");
        mTvBusinessDetailDate.setText(detail.getJiancangTime());
        mTvBusinessDetailAmount.setText("¥" + detail.getPrincipal());
        mTvItemPositionFgData.setText(detail.getPriceDetail() + "");
        mTvBusinessDetailProfit.setText(detail.getFloatProfitAndLoss() + "");
        int stop = mBusinessDetail.getStop();
        mTvBusinessDetailStop.setText("止损" + stop + "%");
        int targetProfit = mBusinessDetail.getTargetProfit();
        LogUtils.e("target" + targetProfit);
        String targetText;
        // A target profit of 100 is the stored form of unlimited. changeBusinessRecord sends 100
        // when the user picks 不限, and this branch shows that label instead of "100%".
        if (targetProfit == 100) {
            mTvBusinessDetailProfitNo.setText("/止盈不限");
            targetText = "不限";
        } else {
            mTvBusinessDetailProfitNo.setText("/止盈" + targetProfit + "%");
            targetText = targetProfit + "%";
        }
        boolean position = mBusinessDetail.isPosition();
        mTvBusinessDetailStart.setText(position ? "持仓过夜开启" : "持仓过夜关闭");
        // Each status line is built as plain text first and then read back, so the part passed
        // with it (the stop percent, the target text, or the on/off word) is colored blue. For
        // example, stop 30 yields "止损30%" with "30%" colored.
        SpannableString coloredStop = TvUtils.setTextPartColor(mTvBusinessDetailStop.getText().toString(),
                stop + "%"
                , ContextCompat.getColor(this, R.color.blueTitle));
        mTvBusinessDetailStop.setText(coloredStop);
        SpannableString coloredProfit = TvUtils.setTextPartColor(mTvBusinessDetailProfitNo.getText().toString(),
                targetText
                , ContextCompat.getColor(this, R.color.blueTitle));
        mTvBusinessDetailProfitNo.setText(coloredProfit);
        SpannableString coloredPosition = TvUtils.setTextPartColor(mTvBusinessDetailStart.getText().toString(),
                position?"开启" :"关闭"
                , ContextCompat.getColor(this, R.color.blueTitle));
        mTvBusinessDetailStart.setText(coloredPosition);

    }

    @OnClick({R.id.iv_top_title_back, R.id.tv_business_detail_profitNo, R.id.tv_business_detail_start
            , R.id.tv_business_detail_stop, R.id.tv_business_detail_clear
            , R.id.tv_business_detail_up
            , R.id.tv_business_detail_down
    })
    public void onClick(View view) {
        // The take-profit, overnight and stop-loss labels all open the same edit popup.
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
            case R.id.tv_business_detail_profitNo:
                showStartPw();
                break;
            case R.id.tv_business_detail_start:
                showStartPw();
                break;
            case R.id.tv_business_detail_stop:
                showStartPw();
                break;
            case R.id.tv_business_detail_clear://平仓
                showClearPw();
                break;
            case R.id.tv_business_detail_up://买涨
                // Saves the chosen direction under "isUp" before showing the Pw popup for
                // mPositionList. The buy-down branch below does the same with false.
                SPKUtils.saveB("isUp", true);
                Pw pw = new Pw(this, mPositionList);
                pw.setAnimationStyle(R.style.PushInBottom);
                pw.showBottom(this);
                break;
            case R.id.tv_business_detail_down://买跌
                SPKUtils.saveB("isUp", false);
                Pw pw2 = new Pw(this, mPositionList);
                pw2.setAnimationStyle(R.style.PushInBottom);
                pw2.showBottom(this);
                break;
        }
    }

    /**
     * Reads mBusinessDetail, which is only set once the detail request has returned; until then a
     * tap does nothing.
     */
    private void showStartPw() {
        if (mBusinessDetail == null) {
            return;
        }
        final PopupUtils popupUtils = new PopupUtils(this, R.layout.pw_business_detail_start);
        popupUtils.showCenter(this);
        popupUtils.getItemView(R.id.tv_pw_business_deal_start_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUtils.dismiss();
            }
        });
        //加减
        final View stopAdd = popupUtils.getItemView(R.id.iv_pw_business_detail_start_stopAdd);
        final View stopReduce = popupUtils.getItemView(R.id.iv_pw_business_detail_start_stopReduce);
        final View pStopAdd = popupUtils.getItemView(R.id.iv_pw_business_detail_start_profitAdd);
        final View pStopReduce = popupUtils.getItemView(R.id.iv_pw_business_detail_start_ProfitReduce);
        final TextView tvPwStop = popupUtils.getItemView(R.id.tv_pw_business_detail_start_stop);
        final TextView tvPwProfit = popupUtils.getItemView(R.id.tv_pw_business_detail_start_profit);
        final SeekBar sbStop = popupUtils.getItemView(R.id.sb_pw_business_detail_start_stop);
        final SeekBar sbProfit = popupUtils.getItemView(R.id.sb_pw_business_detail_start_profit);
        final Switch choice = popupUtils.getItemView(R.id.s_pw_business_detail_start_switch);
        popupUtils.getItemView(R.id.tv_pw_business_deal_start_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUtils.dismiss();
            }
        });

        // When the purchase type is 2, the overnight switch is disabled, so its checked state
        // cannot be changed by the user.
        if (mBusinessDetail.getPurchaseType() == 2) {
            choice.setEnabled(false);
        }else {
            choice.setEnabled(true);
        }

        int stop = mBusinessDetail.getStop();
        // The slider runs 10 below the shown percent, as in the listeners below.
        sbStop.setProgress(stop - 10);
        tvPwStop.setText(stop + "%");
        int targetProfit = mBusinessDetail.getTargetProfit();
        // Both 100 and anything below 10 show as 不限 with the slider at 0. Other values set the
        // slider progress equal to the percent.
        if (targetProfit < 10 || targetProfit == 100) {
            tvPwProfit.setText("不限");
            sbProfit.setProgress(0);
        } else {
            tvPwProfit.setText(targetProfit + "%");
            sbProfit.setProgress(targetProfit);
        }
        choice.setChecked(mBusinessDetail.isPosition());

        View tvSure = popupUtils.getItemView(R.id.tv_pw_business_deal_start_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUtils.dismiss();
                String profit = tvPwProfit.getText().toString();
                String stop = tvPwStop.getText().toString();
                boolean isPosition = choice.isChecked();
                changeBusinessRecord(profit, stop, isPosition);
            }
        });
        // With max 60 and the offset of 10, the stop slider spans 10% to 70%.
        sbStop.setMax(60);
        stopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tvPwStop.getText().toString();
                // The label always has the form "<n>%", so stripping "%" leaves an integer to step
                // from.
                int number = Integer.parseInt(text.replaceAll("%", ""));
                number = number + 10;
                // Capped at 70, so 60% becomes 70% and 70% stays 70%, with the slider set to 60.
                if (number >= 70) {
                    number = 70;
                }
                tvPwStop.setText(number + "%");
                sbStop.setProgress(number - 10);
            }
        });
        stopReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tvPwStop.getText().toString();
                int number = Integer.parseInt(text.replaceAll("%", ""));
                number = number - 10;
                // Floored at 10, so 20% and 10% both become 10%, with the slider at 0.
                if (number <= 10) {
                    number = 10;
                }
                tvPwStop.setText(number + "%");
                sbStop.setProgress(number - 10);
            }
        });
        sbStop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division snaps the label to steps of 10. For example, progress 35 gives
                // 3 and shows 40%. When a button changes the progress, this callback writes the
                // same text the button just set.
                int value = progress / 10;
                LogUtils.e(value);
                tvPwStop.setText((value) * 10 + 10 + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The profit slider has no offset: progress 0 to 90 maps to 不限 or 10% to 90%.
        sbProfit.setMax(90);
        pStopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tvPwProfit.getText().toString();
                String s = text.replaceAll("%", "");
                // Stepping up from 不限 starts at 10%. Otherwise the value grows by 10 and is capped
                // at 90, so 80% and 90% both give 90%.
                if (TextUtils.equals("不限", s)) {
                    tvPwProfit.setText("10%");
                    sbProfit.setProgress(10);
                } else {
                    int number = Integer.parseInt(s);
                    number = number + 10;
                    if (number >= 90) {
                        number = 90;
                    }
                    tvPwProfit.setText(number + "%");
                    sbProfit.setProgress(number);
                }

            }
        });
        pStopReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tvPwProfit.getText().toString();
                String s = text.replaceAll("%", "");
                // Stepping down stays at 不限. From 10%, the result 0 is below 10, so the label
                // returns to 不限 with the slider at 0.
                if (TextUtils.equals("不限", s)) {
                    tvPwProfit.setText("不限");
                    sbProfit.setProgress(0);
                } else {
                    int number = Integer.parseInt(s);
                    number = number - 10;
                    if (number < 10) {
                        tvPwProfit.setText("不限");
                        sbProfit.setProgress(0);
                    } else {
                        tvPwProfit.setText(number + "%");
                        sbProfit.setProgress(number);
                    }
                }
            }
        });

        sbProfit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress below 10 shows 不限. Otherwise it snaps down to a multiple of 10, so
                // progress 25 shows 20%.
                int value = progress / 10;
                LogUtils.e(value);
                if (value < 1) {
                    tvPwProfit.setText("不限");
                } else {
                    tvPwProfit.setText((value) * 10 + "%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Turns the popup labels back into request values by stripping "%". For example, "30%" becomes
     * "30", and 不限 becomes "100" so that initInterface can show it as unlimited.
     */
    private void changeBusinessRecord(String profit, String stop, boolean isPosition) {
        profit = profit.replaceAll("%", "");
        stop = stop.replaceAll("%", "");
        String target;
        target = TextUtils.equals("不限", profit) ? "100" : profit;
        HashMap<String, Object> map = new HashMap<>();
        // The map keys are the field names the update request sends: id, targetProfit, stop and
        // position.
        map.put("id", mTransactionId);
        map.put("targetProfit", target);
        map.put("stop", stop);
        map.put("position", isPosition);
        Api.getApiService().updateTransaction(SPKUtils.getS("token"), map)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        // After a successful update the detail is fetched again, so the page and
                        // any later popup start from the saved values rather than the edited
                        // labels.
                        toast("修改成功");
                        initData();
                    }
                });
    }

    /**
     * Asks for confirmation first. Only the sure button closes the position, and it dismisses the
     * dialog before the request starts.
     */
    private void showClearPw() {
        PopupOneUtils popupOneUtils = new PopupOneUtils(this, new PopupOneUtils.ContentClickListener() {
            @Override
            public void sureClickListener(PopupOneUtils popupOneUtils) {
                popupOneUtils.dismiss();
                closePosition();
            }

            @Override
            public void cancelClickListener() {
            }
        });
        popupOneUtils.setTitleAndColor("确定平仓?", 0, false)
                .setSureTextAndColor("确定", R.color.blueTitle, 0)
                .setCancelTextAndColor("取消", R.color.blueTitle, 0)
                .showCenter(this);
    }


    private void closePosition() {
        Api.getApiService().closePosition(SPKUtils.getS("token"), mTransactionId)
                .compose(bindToLifecycle())
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(this, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        // The result is set before finish, so the screen that started this one
                        // receives RESULT_OK only after a successful close.
                        setResult(RESULT_OK);
                        toast("平仓成功");
                        finish();
                    }
                });
    }
}
