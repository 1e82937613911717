/*
 * Shows a bottom popup for placing a buy-rise or buy-fall order on one goods item, where the user
 * picks a price tier, a hand count, stop-loss and take-profit percentages, voucher use and
 * overnight holding. generateCustomView inflates the layout, and getAllViews wires every control.
 * The hand count lives only as the "N手" text of tvNum, and each change to it goes through
 * setTotalPrice, which multiplies it by the tier price, and setMaxHandNum, which re-derives the
 * ceiling, rule text and fee from MyApp's spec lists and Utils. The fields mChoiceSpec, maxNum,
 * mCurrentSpcNum and mHandCoast are shared state that createTransaction reads when the order
 * button posts the request. Holding the plus or minus button repeats the step through a scheduled
 * executor that posts messages to mHandler.
 */
package com.lantebex.silvertesco.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantebex.mylibrary.BottomPushPopupWindow;
import com.lantebex.silvertesco.MyApp;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.model.business.PositionList;
import com.lantebex.silvertesco.ui.mine.RechargeActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.Utils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Pw extends BottomPushPopupWindow<PositionList> implements View.OnClickListener {
    /**
     * True while buy-rise is the chosen direction; it starts from the stored "isUp" flag, is
     * flipped by riseFallClick, and is sent as transactionType 1 (rise) or 2 (fall).
     */
    boolean isBuyRise;
    Context mContext;
    private TextView mTvChoice;
    /**
     * Executor that drives the press-and-hold repeat; it is non-null only between a press and the
     * stop that follows it.
     */
    private ScheduledExecutorService ses;
    /**
     * Index 0–3 of the chosen price tier. It selects the price multiplier in setTotalPrice (10,
     * 200, 500 or 1000 per hand), the entry read from MyApp's spec lists, and the priceType sent
     * with the order (index + 1).
     */
    int mChoiceSpec;
    TextView tvRule, tvCost, tvCost2, tvTotal, tvHeight;
    /**
     * Its text, such as "3手", is the only record of the hand count; every step parses the number
     * back out after removing 手.
     */
    private TextView tvNum;
    CheckBox cbNum;
    /**
     * maxNum is the hand-count ceiling from Utils.getMaxNum and stays null until setMaxHandNum
     * first runs, which is why the plus paths check it; mHandCoast is the fee string sent as
     * serviceCharge.
     */
    String spec, maxNum, goodsName, mHandCoast;
    /**
     * Voucher count for the chosen tier, filled asynchronously by getCurrentSpeNum; while the
     * voucher box is checked it caps the hand count.
     */
    int mCurrentSpcNum;
    PositionList mPositionList;

    public Pw(Context context, PositionList dataBean) {
        super(context, dataBean);
    }

    private void handlerView(View view) {
        LogUtils.e(JSON.toJSON(mPositionList));
        // The direction arrives through a stored "isUp" flag that is removed right after reading,
        // so a later popup only sees it if the flag is stored again.
        boolean up = SPKUtils.getB("isUp");
        SPKUtils.remove("isUp");
        getAllViews(view, up);
    }

    /**
     * Looks up every control, sets the initial direction, tier and labels, and attaches all
     * listeners; it reads mPositionList and mContext, so both must already be set.
     */
    @SuppressLint("SetTextI18n")
    private void getAllViews(View view, boolean isRise) {
        //交易
        TextView tvTitle = view.findViewById(R.id.tv_pw_business_deal_title);
        TextView rise = view.findViewById(R.id.tv_pw_business_deal_rise);
        TextView fall = view.findViewById(R.id.tv_pw_business_deal_fall);
        TextView tvSpec1 = view.findViewById(R.id.tv_pw_business_deal_1);
        TextView tvSpec2 = view.findViewById(R.id.tv_pw_business_deal_2);
        TextView tvSpec3 = view.findViewById(R.id.tv_pw_business_deal_3);
        TextView tvSpec4 = view.findViewById(R.id.tv_pw_business_deal_4);
        View ivAdd = view.findViewById(R.id.iv_pw_business_deal_add);
        View ivSubtract = view.findViewById(R.id.iv_pw_business_deal_reduce);
        View ivStopAdd = view.findViewById(R.id.iv_pw_business_deal_stopAdd);
        View ivStopSubtract = view.findViewById(R.id.iv_pw_business_deal_stopReduce);
        View ivProfitAdd = view.findViewById(R.id.iv_pw_business_deal_profitAdd);
        View ivProfitSubtract = view.findViewById(R.id.iv_pw_business_deal_ProfitReduce);
        cbNum = view.findViewById(R.id.cb_pw_business_deal_num);
        tvNum = view.findViewById(R.id.tv_pw_business_deal_num);
        TextView tvBalance = view.findViewById(R.id.tv_pw_business_deal_balance);
        TextView tvRecharge = view.findViewById(R.id.tv_pw_business_deal_recharge);
        TextView tvStopNum = view.findViewById(R.id.tv_pw_business_deal_stopNum);
        TextView tvStop = view.findViewById(R.id.tv_pw_business_deal_stop);
        TextView tvStopNum2 = view.findViewById(R.id.tv_pw_business_deal_stopNum2);
        TextView tvProfitNum = view.findViewById(R.id.tv_pw_business_deal_profitNum);
        TextView tvProfit = view.findViewById(R.id.tv_pw_business_deal_profit);
        TextView tvProfitNum2 = view.findViewById(R.id.tv_pw_business_deal_profitNum2);
        tvRule = view.findViewById(R.id.tv_pw_business_deal_rule);
        tvCost = view.findViewById(R.id.tv_pw_business_deal_cost);
        tvCost2 = view.findViewById(R.id.tv_pw_business_deal_cost2);
        tvTotal = view.findViewById(R.id.tv_pw_business_deal_total);
        tvHeight = view.findViewById(R.id.tv_pw_business_deal_height);
        Switch sDealSwitch = view.findViewById(R.id.s_pw_business_deal_switch);
        LogUtils.e(isRise);
        // The chosen direction's label is disabled and the other enabled, so only the opposite
        // direction can be clicked; riseFallClick keeps the same pattern.
        if (!isRise) {
            rise.setEnabled(true);
            fall.setEnabled(false);
        } else {
            rise.setEnabled(false);
            fall.setEnabled(true);
        }
        // goodsName must be set before getRiseAndFall and byNameSetSpec, which both switch on it.
        goodsName = mPositionList.getGoodsName();
        getRiseAndFall(rise, fall);
        LogUtils.e(goodsName);
        tvTitle.setText(TextUtils.isEmpty(goodsName) ? "出错" : goodsName);
        byNameSetSpec(goodsName, tvSpec1, tvSpec2, tvSpec3, tvSpec4);
        // isBuyRise must be set before specClick so the default tier gets the colour of the chosen
        // direction.
        isBuyRise = isRise;
        specClick(tvSpec1, tvSpec2, tvSpec3, tvSpec4);
        riseFallClick(rise, fall);
        tvRecharge.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, RechargeActivity.class);
            mContext.startActivity(intent);
        });
        //加号
        ivAdd.setOnClickListener(v -> {
            // Until setMaxHandNum has produced maxNum there is no ceiling to clamp against, so
            // stepping is refused with a prompt to pick a tier.
            if (TextUtils.isEmpty(maxNum)) {
                ToastUtils.showShort("请选择规格");
                return;
            }
            int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
            int maxHandNum = Integer.parseInt(maxNum);
            num++;
            // With vouchers in use the cap is the voucher count, otherwise maxNum; for maxNum "5"
            // and the text "5手", num becomes 6 and is clamped back to 5.
            if (cbNum.isChecked()) {
                if (num >= mCurrentSpcNum) {
                    num = mCurrentSpcNum;
                }
            } else if (num >= maxHandNum) {
                num = maxHandNum;
            }
            tvNum.setText(num + "手");
            // setMaxHandNum runs after the new count is written so the fee text and clamping
            // follow it.
            setTotalPrice(num, tvTotal);
            setMaxHandNum();
        });
        ivSubtract.setOnClickListener(v -> {
            if (TextUtils.isEmpty(maxNum)) {
                ToastUtils.showShort("请选择规格");
                return;
            }
            int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
            num--;
            // The count floors at zero; at "0手" the total becomes "0", which the order button
            // rejects.
            if (num < 0) {
                num = 0;
            }
            tvNum.setText(num + "手");
            setTotalPrice(num, tvTotal);
            setMaxHandNum();
        });
        // Returning true consumes every touch event. Stepping therefore comes from the repeat
        // started on ACTION_DOWN; lifting the finger or a cancelled press (the popup going away
        // mid-press) stops it.
        ivAdd.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(maxNum)) {
                    ToastUtils.showShort("请选择规格");
                    return true;
                }
                updateAddOrSubtract(v.getId());
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopAddOrSubtract();
            }
            return true;
        });
        ivSubtract.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                updateAddOrSubtract(v.getId());
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopAddOrSubtract();
            }
            return true;
        });
        //消失
        setOnDismissListener(() -> mTvChoice = null);
        SeekBar sbStop = view.findViewById(R.id.sb_pw_business_detail_stop);
        SeekBar sbProfit = view.findViewById(R.id.sb_pw_business_detail_profit);
        stopListener(tvStop, tvStopNum, tvStopNum2, sbStop, ivStopAdd, ivStopSubtract);
        profitListener(tvProfit, tvProfitNum, tvProfitNum2, sbProfit, ivProfitAdd, ivProfitSubtract);
        //底部
        String balance = SPKUtils.getS("balance");
        String voucherNum = SPKUtils.getS("voucherNum");
        tvBalance.setText("余额\t\t" + balance + "\t元");
        cbNum.setText("代金券" + voucherNum + "张");
        //下单
        view.findViewById(R.id.tv_pw_business_deal_business).setOnClickListener(v -> {
            String total = tvTotal.getText().toString();
            //总金额
            if (TextUtils.equals(total, "0")) {
                ToastUtils.showShort("请选择规格和手数");
            } else {
                String transactionNum = tvNum.getText().toString().replaceAll("手", "");
                String stopValue = tvStop.getText().toString().replaceAll("%", "");
                String profitValue = tvProfit.getText().toString().replaceAll("%", "");
                // Take-profit at 不限 is sent as "100"; the stop-loss label never shows 不限, so its
                // number is sent as shown.
                if (TextUtils.equals("不限", profitValue)) {
                    profitValue = "100";
                }
                createTransaction(transactionNum, goodsName, stopValue, profitValue, cbNum, sDealSwitch);
            }
        });

        /*
        代金券不能持仓过夜
         */
        cbNum.setOnClickListener(v -> {
            // Checking the voucher box turns overnight holding off, which fires the switch
            // listener below and its toast; then the count is re-clamped to the voucher count and
            // the total recalculated.
            if (cbNum.isChecked()) {
                sDealSwitch.setChecked(false);
            }
            int transactionNum = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
            setMaxHandNum();
            setTotalPrice(transactionNum, tvTotal);
        });
        sDealSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning the switch on while vouchers are checked is reverted; the revert re-enters
            // this listener once, and the second setChecked(false) changes nothing, so the calls
            // end there.
            if (cbNum.isChecked()) {
                ToastUtils.showShort("代金券不能持仓过夜");
                sDealSwitch.setChecked(false);
            }
        });
    }

    /*
     * 根据产品,获取买跌涨占比
     * */
    private void getRiseAndFall(final TextView tvRise, final TextView tvFall) {
        // Any name other than the three listed sends type 0. goodsName must be non-null here,
        // since a switch on a String dereferences it.
        int type = 0;
        switch (goodsName) {
            case "银":
                type = 1;
                break;
            case "铜":
                type = 2;
                break;
            case "油":
                type = 3;
                break;
            default:
                break;
        }

        Api.getApiService()
                .getRiseAndFall(SPKUtils.getS("token"), type)
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Map<String, String>>(mContext, false) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    protected void _onNext(Map<String, String> riseAndFall) {
                        // An empty reply leaves both labels unchanged; otherwise each shows the
                        // returned share as given, e.g. rise "62" becomes "买涨(62%用户买涨)".
                        if (!riseAndFall.isEmpty()) {
                            String rise = riseAndFall.get("rise");
                            String fall = riseAndFall.get("fall");
                            tvRise.setText("买涨(" + rise + "%用户买涨)");
                            tvFall.setText("买跌(" + fall + "%用户买跌)");
                        }
                    }
                });
    }

    /*
     * 下单
     * */
    private void createTransaction(String transactionNum, String goodsName, String stopValue, String profitValue, CheckBox cb, Switch sDealSwitch) {
        // Builds the order from the shared fields and the widget states at the moment of the
        // click.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", SPKUtils.getS("memberId"));
        if (isBuyRise) {
            map.put("transactionType", 1);
        } else {
            map.put("transactionType", 2);
        }
        // Principal is the tvTotal text, so it matches the last setTotalPrice, e.g. "1500" for 3
        // hands of tier index 2.
        map.put("principal", tvTotal.getText().toString());
        // priceType is the tier index plus one as a string: index 3 (1000 per hand) is sent as
        // "4".
        switch (mChoiceSpec) {
            case 0:
                map.put("priceType", "1");
                break;
            case 1:
                map.put("priceType", "2");
                break;
            case 2:
                map.put("priceType", "3");
                break;
            case 3:
                map.put("priceType", "4");
                break;
            default:
                break;
        }
        map.put("transactionNum", transactionNum);
        // mHandCoast holds whatever the last setMaxHandNum that reached its fee step wrote.
        map.put("serviceCharge", mHandCoast);
        map.put("targetProfit", profitValue);
        map.put("stop", stopValue);
        map.put("goodsType", mPositionList.getGoodsType());
        // Voucher purchase is sent as 2 and cash as 1; position is 1 when the overnight switch is
        // on, else 0.
        if (cb.isChecked()) {
            map.put("purchaseType", 2);
        } else {
            map.put("purchaseType", 1);
        }
        if (sDealSwitch.isChecked()) {
            map.put("position", 1);
        } else {
            map.put("position", 0);
        }
        Api
                .getApiService()
                .createTransaction(SPKUtils.getS("token"), map)
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(mContext, "请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.showShort("下单成功");
                        // dismiss runs only in _onNext, so the popup stays open unless the request
                        // succeeds.
                        dismiss();
                    }
                });
    }

    /*
     * 总金额 = 当前手数 * 所选规格单价
     * */
    @SuppressLint("SetTextI18n")
    private void setTotalPrice(int handNumber, TextView tvTotal) {
        // The total is built from the count in tvNum: tier index 2 with "3手" gives 3 * 500 = 1500.
        int num = Integer.parseInt(tvNum.getText().toString().replaceAll("手", ""));
        LogUtils.e("num----->" + num);
        switch (mChoiceSpec) {
            case 0:
                tvTotal.setText("" + (num * 10));
                break;
            case 1:
                tvTotal.setText("" + (num * 200));
                break;
            case 2:
                tvTotal.setText("" + (num * 500));
                break;
            case 3:
                tvTotal.setText("" + (num * 1000));
                break;
            // An index outside 0–3 leaves the previous total in place.
            default:
                break;
        }
    }

    /*
     * 收益比例
     * */
    @SuppressLint("SetTextI18n")
    private void profitListener(TextView tvProfit, TextView tvProfitNum, TextView tvProfitNum2, SeekBar sbProfit, View ivAdd, View ivSubtract) {
        // Take-profit runs 0–90 in steps of 10, with 0 shown as 不限.
        sbProfit.setMax(90);
        ivAdd.setOnClickListener(v -> {
            String s = tvProfit.getText().toString().replaceAll("%", "");
            // From 不限, plus moves to the first step, 10%.
            if (TextUtils.equals("不限", s)) {
                int progress = 10;
                tvProfit.setText(progress + "%");
                sbProfit.setProgress(progress);
            } else {
                int progress = Integer.parseInt(s);
                progress += 10;
                // Capped at 90%: 80% becomes 90%, and 90% stays 90%.
                if (progress >= 90) {
                    progress = 90;
                }
                tvProfit.setText(progress + "%");
                sbProfit.setProgress(progress);
            }
        });
        ivSubtract.setOnClickListener(v -> {
            String s = tvProfit.getText().toString().replaceAll("%", "");
            if (TextUtils.equals("不限", s)) {
                tvProfit.setText("不限");
                sbProfit.setProgress(0);
            } else {

                int progress = Integer.parseInt(s);
                progress -= 10;
                // Dropping below 10% falls back to 不限 with progress 0, e.g. 10% minus 10 gives 0
                // and shows 不限.
                if (progress < 10) {
                    tvProfit.setText("不限");
                    sbProfit.setProgress(0);
                } else {
                    tvProfit.setText(progress + "%");
                    sbProfit.setProgress(progress);
                }
            }
        });
        sbProfit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label snaps down to a multiple of 10 while the bar keeps its raw value:
                // progress 37 gives step 3 and "30%"; progress 0–9 gives 不限.
                int step = progress / 10;
                if (step == 0) {
                    tvProfit.setText("不限");
                } else {
                    tvProfit.setText((step * 10) + "%");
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

    /*
     * 根据产品设置规格文字
     * */
    @SuppressLint("SetTextI18n")
    private void byNameSetSpec(String goodsName, TextView tvSpec1, TextView tvSpec2, TextView tvSpec3, TextView tvSpec4) {
        // Each tier label shows its price per hand above entry i of the goods' MyApp list, so each
        // list needs at least four entries; other names leave the labels as they are.
        switch (goodsName) {
            case "铜":
                tvSpec1.setText("10元/手\n" + MyApp.getInstance().copper.get(0));
                tvSpec2.setText("200元/手\n" + MyApp.getInstance().copper.get(1));
                tvSpec3.setText("500元/手\n" + MyApp.getInstance().copper.get(2));
                tvSpec4.setText("1000元/手\n" + MyApp.getInstance().copper.get(3));
                break;
            case "油":
                tvSpec1.setText("10元/手\n" + MyApp.getInstance().oil.get(0));
                tvSpec2.setText("200元/手\n" + MyApp.getInstance().oil.get(1));
                tvSpec3.setText("500元/手\n" + MyApp.getInstance().oil.get(2));
                tvSpec4.setText("1000元/手\n" + MyApp.getInstance().oil.get(3));
                break;
            case "银":
                tvSpec1.setText("10元/手\n" + MyApp.getInstance().silver.get(0));
                tvSpec2.setText("200元/手\n" + MyApp.getInstance().silver.get(1));
                tvSpec3.setText("500元/手\n" + MyApp.getInstance().silver.get(2));
                tvSpec4.setText("1000元/手\n" + MyApp.getInstance().silver.get(3));
                break;
            default:
                break;
        }
    }

    /*
     *止损比例
     * */
    private void stopListener(TextView tvStop, TextView tvStopNum, TextView tvStopNum2, SeekBar sbStop, View ivAdd, View ivSubtract) {
        // The stop-loss bar 0–60 maps to labels 10%–70% as (progress / 10) * 10 + 10, so progress
        // 25 shows "30%" and 60 shows "70%".
        sbStop.setMax(60);
        sbStop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.e(progress);
                int step = progress / 10;
                LogUtils.e(step);
                tvStop.setText((step * 10 + 10) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ivAdd.setOnClickListener(v -> {
            String s = tvStop.getText().toString();
            s = s.replace("%", "");
            int progress = Integer.parseInt(s);
            // At 70% plus does nothing. Otherwise the label rises by 10 and the bar is set to the
            // old label value, which the bar mapping turns into the same new label: 30% becomes
            // "40%" with progress 30.
            if (progress >= 70) {
                return;
            }
            tvStop.setText((progress + 10) + "%");
            sbStop.setProgress(progress);
        });
        ivSubtract.setOnClickListener(v -> {
            String s = tvStop.getText().toString();
            s = s.replace("%", "");

            int progress = Integer.parseInt(s);
            // At 10% minus does nothing. Otherwise 30% becomes "20%" with progress 10, which the
            // bar mapping also shows as 20%.
            if (progress <= 10) {
                return;
            }
            tvStop.setText((progress - 10) + "%");
            sbStop.setProgress(progress - 20);
        });
    }

    /**
     * shutdownNow stops further scheduled sends; messages already posted to mHandler are still
     * handled. With no repeat running the call does nothing.
     */
    private void stopAddOrSubtract() {
        if (ses != null) {
            ses.shutdownNow();
            ses = null;
        }
    }

    private void updateAddOrSubtract(int id) {
        // Each press starts a new executor. The first message is sent at once (delay 0), so a tap
        // steps once. Holding the button repeats the step every 100 ms until ACTION_UP or
        // ACTION_CANCEL. A repeat still running is stopped first, so its executor is not lost.
        stopAddOrSubtract();
        ses = Executors.newSingleThreadScheduledExecutor();
        ses.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // This runs on the executor thread, so it only posts a message; msg.what carries
                // the pressed view's id, which picks the step in handleMessage.
                Message msg = mHandler.obtainMessage();
                msg.what = id;
                mHandler.sendMessage(msg);    // 发送消息
            }
        }, 0, 100, TimeUnit.MILLISECONDS);// 长按期间每100毫秒重复发送一次
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs this popup, so the view
     * updates in handleMessage run on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.iv_pw_business_deal_add:
                    // tvNum is null until getAllViews has run, so a message arriving earlier
                    // changes no count.
                    if (tvNum != null) {
                        int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
                        // The plus touch listener refuses to start the repeat while maxNum is
                        // empty, so it has been set by the time this parses it.
                        int maxHandNumInt = Integer.parseInt(maxNum);
                        num++;
                        if (cbNum.isChecked()) {
                            if (num >= mCurrentSpcNum) {
                                num = mCurrentSpcNum;
                            }
                        } else if (num > maxHandNumInt) {
                            num = maxHandNumInt;
                        }
                        tvNum.setText(num + "手");
                        setTotalPrice(num, tvTotal);
                    }
                    break;
                case R.id.iv_pw_business_deal_reduce:
                    if (tvNum != null) {
                        int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
                        num--;
                        if (num < 0) {
                            num = 0;
                        }
                        tvNum.setText(num + "手");
                        setTotalPrice(num, tvTotal);
                    }
                    break;
                default:
                    break;
            }

            // Runs after either step, so each 100 ms tick re-clamps the count and refreshes the
            // ceiling, rule text and fee.
            setMaxHandNum();//边界确定
        }
    };

    /*
     * 涨跌切换
     * */
    private void riseFallClick(TextView tvRise, TextView tvFall) {
        tvRise.setOnClickListener(v -> {
            // Only a real change of direction acts; the highlighted tier is recoloured red for
            // rise or green for fall, with the same drawables and colours as buyRiseHandler and
            // buyFallHandler.
            if (!isBuyRise) {
                tvRise.setEnabled(false);
                tvFall.setEnabled(true);
                isBuyRise = true;
                if (mTvChoice != null) {
                    mTvChoice.setBackgroundResource(R.drawable.bg_red_red_stroke);
                    mTvChoice.setTextColor(ContextCompat.getColor(mContext, R.color.rede340));
                }
            }
        });
        tvFall.setOnClickListener(v -> {
            if (isBuyRise) {
                tvRise.setEnabled(true);
                tvFall.setEnabled(false);
                isBuyRise = false;

                if (mTvChoice != null) {
                    mTvChoice.setBackgroundResource(R.drawable.bg_green_green_stroke);
                    mTvChoice.setTextColor(ContextCompat.getColor(mContext, R.color.green477));
                }
            }
        });
    }

    /*
     * 切换规格
     * */
    private void specClick(TextView tvSpec1, TextView tvSpec2, TextView tvSpec3, TextView tvSpec4) {
        // The initial selection is the fourth tier (index 3, 1000 per hand) in the direction's
        // colour; getCurrentSpeNum takes the 1-based tier number, here 4.
        if (isBuyRise) {
            buyRiseHandler(tvSpec4, tvSpec2, tvSpec3, tvSpec1);
        } else {
            buyFallHandler(tvSpec4, tvSpec2, tvSpec3, tvSpec1);
        }
        mTvChoice = tvSpec4;
        mChoiceSpec = 3;
        getCurrentSpeNum(4);
        setMaxHandNum();
        // At this point the count is whatever tvNum first shows, which must parse as an integer
        // once 手 is removed.
        setTotalPrice(1, tvTotal);
        // Each tier click records the view and index, highlights it (first argument highlighted,
        // the other three reset), recomputes the total, requests that tier's voucher count and
        // refreshes the limits; the voucher reply arrives later and runs setMaxHandNum again.
        tvSpec1.setOnClickListener(v -> {
            mTvChoice = tvSpec1;
            mChoiceSpec = 0;
            if (isBuyRise) {
                buyRiseHandler(tvSpec1, tvSpec2, tvSpec3, tvSpec4);
            } else {
                buyFallHandler(tvSpec1, tvSpec2, tvSpec3, tvSpec4);
            }
            String s = tvNum.getText().toString().replaceAll("手", "");
            setTotalPrice(Integer.parseInt(s), tvTotal);
            getCurrentSpeNum(1);
            setMaxHandNum();
        });
        tvSpec2.setOnClickListener(v -> {
            mTvChoice = tvSpec2;
            mChoiceSpec = 1;
            if (isBuyRise) {
                buyRiseHandler(tvSpec2, tvSpec1, tvSpec3, tvSpec4);
            } else {
                buyFallHandler(tvSpec2, tvSpec1, tvSpec3, tvSpec4);
            }
            String s = tvNum.getText().toString().replaceAll("手", "");
            setTotalPrice(Integer.parseInt(s), tvTotal);
            getCurrentSpeNum(2);
            setMaxHandNum();
        });
        tvSpec3.setOnClickListener(v -> {
            mTvChoice = tvSpec3;
            mChoiceSpec = 2;
            if (isBuyRise) {
                buyRiseHandler(tvSpec3, tvSpec2, tvSpec1, tvSpec4);
            } else {
                buyFallHandler(tvSpec3, tvSpec2, tvSpec1, tvSpec4);
            }
            String s = tvNum.getText().toString().replaceAll("手", "");
            setTotalPrice(Integer.parseInt(s), tvTotal);
            getCurrentSpeNum(3);
            setMaxHandNum();
        });
        tvSpec4.setOnClickListener(v -> {
            mTvChoice = tvSpec4;
            mChoiceSpec = 3;
            if (isBuyRise) {
                buyRiseHandler(tvSpec4, tvSpec2, tvSpec3, tvSpec1);
            } else {
                buyFallHandler(tvSpec4, tvSpec2, tvSpec3, tvSpec1);
            }
            String s = tvNum.getText().toString().replaceAll("手", "");
            setTotalPrice(Integer.parseInt(s), tvTotal);
            getCurrentSpeNum(4);
            setMaxHandNum();
        });
    }

    /*
     * 获取指定规格现货代金券张数
     * */
    private void getCurrentSpeNum(int type) {
        Api
                .getApiService()
                .getVoucherNumber(SPKUtils.getS("token"), type, SPKUtils.getS("memberId"))
                .compose(RxUtils.handleResult())
                .subscribe(new RxSubUtils<Object>(mContext, false) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    protected void _onNext(Object o) {
                        // The reply goes through its string form and a double, so "3.0" becomes 3
                        // and any fraction is dropped; the voucher label, clamping and total are
                        // then refreshed, the total again reading the count from tvNum.
                        if (!TextUtils.isEmpty(o.toString())) {
                            mCurrentSpcNum = (int) Double.parseDouble(o.toString());
                            cbNum.setText("代金券" + mCurrentSpcNum + "张");
                            setMaxHandNum();
                            setTotalPrice(mCurrentSpcNum, tvTotal);
                        }
                    }
                });
    }

    /*
     * 规则,跟随手数变化
     * */
    @SuppressLint("SetTextI18n")
    private void setMaxHandNum() {
        /*
         * 最高
         * */
        String goodsName = "";
        // goodsType 1, 2 and 3 select 银, 铜 and 油 and their MyApp lists; any other type leaves spec
        // at its previous value. maxNum uses this local name, while the profit, trade-count and
        // fee lookups below use the goodsName field taken from mPositionList.getGoodsName.
        int goodsType = mPositionList.getGoodsType();
        LogUtils.e("goodsType" + goodsType);
        switch (goodsType) {
            case 1:
                goodsName = "银";
                break;
            case 2:
                goodsName = "铜";
                break;
            case 3:
                goodsName = "油";
                break;
            default:
                break;
        }
        switch (goodsName) {
            case "银":
                spec = MyApp.getInstance().silver.get(mChoiceSpec);
                break;
            case "铜":
                spec = MyApp.getInstance().copper.get(mChoiceSpec);
                break;
            case "油":
                spec = MyApp.getInstance().oil.get(mChoiceSpec);
                break;
            default:
                break;
        }
        maxNum = Utils.getMaxNum(goodsName, spec);
        tvHeight.setText("最高" + maxNum + "手");

        /*
         * 每波动1个点,能收益xxx元
         * */
        String profit = Utils.getProfit(this.goodsName, spec);

        /*
         * 每日最多交易`*`次
         * */
        String businessCount = Utils.getBusinessCount(this.goodsName, spec);

        /*
         * 手续费
         * 存储管理费
         * */
        String coast = Utils.getCoast(this.goodsName, spec);
        String mangerCoast = Utils.getMangerCoast(this.goodsName, spec);

        tvRule.setText("每波动1个点,能收益" + profit + "元." + "\t\t" + "每日最多交易" + businessCount + "次");
        tvCost.setText("手续费：" + coast + "元/手" + "\t\t\t" + "储仓管理费：" + mangerCoast + "元/手");

        //手续费*手数
        LogUtils.e("***************" + coast + "|||" + maxNum);
        // Clamping is voucher count first (only with the box checked), then maxNum, so the result
        // never exceeds maxNum: 8 hands with 3 vouchers and a ceiling of 5 gives 3, or 5 with the
        // box unchecked.
        int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
        int maxHandNumInt = Integer.parseInt(maxNum);
        if (cbNum.isChecked()) {
            if (num >= mCurrentSpcNum) {
                num = mCurrentSpcNum;
            }
        }
        if (num >= maxHandNumInt) {
            num = maxHandNumInt;
        }
        tvNum.setText(num + "手");
        int realHandNum = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
        // With no fee from Utils, tvCost2 and mHandCoast keep their previous values.
        if (TextUtils.isEmpty(coast)) {
            return;
        }

        if (cbNum.isChecked()) {
            tvCost2.setText("(手续费0.0元)");
            mHandCoast = "0";
        } else {
            // Fee is the per-hand fee times the hands as a double: fee "8" and 3 hands give 24.0,
            // shown as "(手续费24.0元)" and stored as "24.0"; with vouchers it is "0".
            tvCost2.setText("(手续费" + (Double.parseDouble(coast) * realHandNum) + "元)");
            mHandCoast = "" + (Double.parseDouble(coast) * realHandNum);
        }

    }

    /*
     *买跌处理,只处理规格背景
     * */
    private void buyFallHandler(TextView clickSpec, TextView backSpec1, TextView backSpec2, TextView backSpec3) {
        // The clicked tier gets the green stroke and colour, the other three a white background
        // and grey text; argument order decides which one is highlighted.
        clickSpec.setBackgroundResource(R.drawable.bg_green_green_stroke);
        backSpec1.setBackgroundResource(R.color.white);
        backSpec2.setBackgroundResource(R.color.white);
        backSpec3.setBackgroundResource(R.color.white);
        clickSpec.setTextColor(ContextCompat.getColor(mContext, R.color.green477));
        backSpec1.setTextColor(ContextCompat.getColor(mContext, R.color.black9999));
        backSpec2.setTextColor(ContextCompat.getColor(mContext, R.color.black9999));
        backSpec3.setTextColor(ContextCompat.getColor(mContext, R.color.black9999));
    }

    /*
     *买涨处理,只处理规格背景
     * */
    private void buyRiseHandler(TextView clickSpec, TextView backSpec1, TextView backSpec2, TextView backSpec3) {
        // Same as buyFallHandler but with the red stroke and colour used for buy-rise.
        clickSpec.setBackgroundResource(R.drawable.bg_red_red_stroke);
        backSpec1.setBackgroundResource(R.color.white);
        backSpec2.setBackgroundResource(R.color.white);
        backSpec3.setBackgroundResource(R.color.white);
        clickSpec.setTextColor(ContextCompat.getColor(mContext, R.color.rede340));
        backSpec1.setTextColor(ContextCompat.getColor(mContext, R.color.black9999));
        backSpec2.setTextColor(ContextCompat.getColor(mContext, R.color.black9999));
        backSpec3.setTextColor(ContextCompat.getColor(mContext, R.color.black9999));
    }

    @Override
    protected View generateCustomView(PositionList dataBean) {
        // context is the inherited field; mContext and mPositionList must be set before
        // handlerView, because getAllViews and every method it calls read them.
        mContext = context;
        mPositionList = dataBean;
        View view = LayoutInflater.from(context).inflate(R.layout.pw_business_deal, null);
        handlerView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
