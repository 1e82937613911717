/*
 * Shows live trading statistics for three goods (silver, copper and oil) and lets the user place a
 * rise or fall order on one of them. initData fetches the statistics and initInteface fills each
 * row with its detail, rise and fall labels and a red or green color. While the fragment is
 * visible, mHandler reruns initData every 5 seconds through the SEND_TIME_TASK message, and
 * pull-to-refresh calls it too. Tapping a rise or fall label sets mTitle and isBuyRise and opens a
 * bottom popup. In the popup, a spec tier, hand count, voucher, overnight switch, stop loss and
 * take profit are chosen, and createTransaction submits them. The popup helpers share fields
 * (mChoiceSpec, maxNum, mCurrentSpcNum and the popup views), so each new popup overwrites the
 * previous one's state.
 */
package com.lantebex.silvertesco.ui.fragment.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantebex.mylibrary.PopupUtils;
import com.lantebex.silvertesco.MyApp;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.business.DealFragmentAdapter;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.base.BaseFragment2;
import com.lantebex.silvertesco.model.EventModel;
import com.lantebex.silvertesco.model.business.Buiness;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.QuotationDetail;
import com.lantebex.silvertesco.ui.mine.RechargeActivity;
import com.lantebex.silvertesco.utils.SPKUtils;
import com.lantebex.silvertesco.utils.Utils;
import com.lantebex.silvertesco.utils.http.RxSubUtils;
import com.lantebex.silvertesco.utils.http.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易
 */

public class DealFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_item_deal_fg_title1)
    TextView mTvTitle1;
    @BindView(R.id.tv_item_deal_fg_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_item_deal_fg_title3)
    TextView mTvTitle3;

    @BindView(R.id.srl_fg_deal_refresh)
    SwipeRefreshLayout mSrl;

    /**
     * The three rows are always silver, copper and oil in that order. initInteface sets the data
     * views' text and turns them red or green.
     */
    @BindView(R.id.tv_item_deal_fg_data1)
    TextView mTvData1;
    @BindView(R.id.tv_item_deal_fg_data2)
    TextView mTvData2;
    @BindView(R.id.tv_item_deal_fg_data3)
    TextView mTvData3;

    /**
     * initInteface builds these labels. riseFallClick later copies their text into the popup's
     * direction buttons, so the popup shows the latest percentages.
     */
    @BindView(R.id.tv_item_deal_fg_rise1)
    TextView mTvRise1;
    @BindView(R.id.tv_item_deal_fg_rise2)
    TextView mTvRise2;
    @BindView(R.id.tv_item_deal_fg_rise3)
    TextView mTvRise3;

    @BindView(R.id.tv_item_deal_fg_fall1)
    TextView mTvFall1;
    @BindView(R.id.tv_item_deal_fg_fall2)
    TextView mTvFall2;
    @BindView(R.id.tv_item_deal_fg_fall3)
    TextView mTvFall3;

    private DealFragmentAdapter mAdapter;
    private ArrayList<String> mData;
    /**
     * Holds the last successful statistics and is replaced in initInteface on each response. The
     * popup title runnable reads it every 5 seconds, and it starts as an empty object so that
     * runnable always has something to read.
     */
    private Buiness buinesss= new Buiness();
    /**
     * Pool with five core threads, used by startTimerTask and shut down in onDestroyView.
     */
    ScheduledThreadPoolExecutor stpe = new ScheduledThreadPoolExecutor(5);


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal;
    }

    @Override
    protected void setUpView() {
        // The first fetch starts here; later ones come from pull-to-refresh and the SEND_TIME_TASK
        // loop.
        initData();
        mSrl.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blueTitle));
        mSrl.setOnRefreshListener(this);
    }

    /**
     * Schedules initData on a pool thread, first after 5 seconds and then 10 seconds after each
     * run finishes (a fixed delay between runs, not a fixed rate). Exceptions from scheduling are
     * only printed.
     */
    private void startTimerTask(){
    if (stpe == null){
        stpe = new ScheduledThreadPoolExecutor(5);
    }
    if (stpe != null) {
        try {
            stpe.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 5, 10, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
    /**
     * Refreshing is tied to visibility. Becoming visible starts the SEND_TIME_TASK loop in
     * mHandler, which calls initData and reposts itself. Becoming hidden removes the pending
     * message, so the loop stops after its current step.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(isVisibleToUser);
        if (isVisibleToUser){
            mHandler.sendEmptyMessage(SEND_TIME_TASK);
        }else {
            mHandler.removeMessages(SEND_TIME_TASK);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdown stops further scheduled runs of the pool but lets a task already running
        // finish.
        stpe.shutdown();
        // The refresh loop ends with the view; the next visible hint starts it again.
        mHandler.removeMessages(SEND_TIME_TASK);
    }

    /**
     * Requests the statistics with the stored token. bindToLifecycle ties the subscription to the
     * fragment's lifecycle, and handleResult unwraps the reply into a Buiness. Both the success
     * and the error path stop the refresh spinner, so a failed pull-to-refresh does not keep
     * spinning.
     */
    private void initData() {
        Api.getApiService()
                .transactionStatistics(SPKUtils.getS("token"))
                .compose(bindToLifecycle())
        .compose(RxUtils.<Buiness>handleResult())
        .subscribe(new RxSubUtils<Buiness>(getContext(),false) {
            @Override
            protected void _onNext(Buiness buiness) {
                initInteface(buiness);
                mSrl.setRefreshing(false);
            }

            @Override
            protected void _onError(String message, int code) {
                mSrl.setRefreshing(false);
            }
        });
    }

    /**
     * Writes one response into the three rows. For example, a silver rise value of 60 gives the
     * label 买涨(60%用户买涨). A float type of exactly 1 colors the row's detail red; any other value
     * colors it green.
     */
    @SuppressLint("SetTextI18n")
    private void initInteface(Buiness buiness) {
        mTvData1.setText(buiness.getSilverDetail());
        mTvData2.setText(buiness.getCopperDetail());
        mTvData3.setText(buiness.getOilDetail());
        mTvRise1.setText("买涨"+"(" + buiness.getSilverRise() + "%" + "用户买涨" + ")");
        mTvRise2.setText("买涨"+"(" + buiness.getCopperRise()+"%" + "用户买涨" + ")");
        mTvRise3.setText("买涨"+"("+  buiness.getOilRise()+"%" + "用户买涨" + ")");
        mTvFall1.setText("买跌"+"(" + buiness.getSilverFall()+"%" + "用户买跌" + ")");
        mTvFall2.setText("买跌"+"(" + buiness.getCopperFall()+"%" + "用户买跌" + ")");
        mTvFall3.setText("买跌"+"(" +  buiness.getOilFall()+"%" + "用户买跌" + ")");

        int silverFloatType = buiness.getSilverFloatType();
        int copperFloatType = buiness.getCopperFloatType();
        int oilFloatType = buiness.getOilFloatType();
        if (silverFloatType == 1){
            mTvData1.setTextColor(ContextCompat.getColor(getContext(),R.color.rede340));
        }else {
            mTvData1.setTextColor(ContextCompat.getColor(getContext(),R.color.green477));
        }
        if (copperFloatType == 1){
            mTvData2.setTextColor(ContextCompat.getColor(getContext(),R.color.rede340));
        }else {
            mTvData2.setTextColor(ContextCompat.getColor(getContext(),R.color.green477));
        }
        if (oilFloatType == 1){
            mTvData3.setTextColor(ContextCompat.getColor(getContext(),R.color.rede340));
        }else {
            mTvData3.setTextColor(ContextCompat.getColor(getContext(),R.color.green477));
        }
        // Stored last, so the popup title and later popups use the newest numbers.
        buinesss = buiness;
    }

    /*****点击事件*******/
    String mTitle = "";
    @OnClick({R.id.tv_item_deal_fg_rise1, R.id.tv_item_deal_fg_rise2, R.id.tv_item_deal_fg_rise3,
            R.id.tv_item_deal_fg_fall1, R.id.tv_item_deal_fg_fall2, R.id.tv_item_deal_fg_fall3,
            R.id.ll_fg_deal_silver,R.id.ll_fg_deal_copper,R.id.ll_fg_deal_oil
    })
    public void onClick(View view) {
        // The label cases set isBuyRise and mTitle before calling showPw, because handlerPwView
        // reads both while building the popup.
        switch (view.getId()) {
            case R.id.tv_item_deal_fg_rise1:
                isBuyRise = true;
                mTitle = "银";
                showPw("rise",true);
                break;
            case R.id.tv_item_deal_fg_rise2:
                isBuyRise = true;
                mTitle = "铜";
                showPw("rise",true);

                break;
            case R.id.tv_item_deal_fg_rise3:
                isBuyRise = true;
                mTitle = "油";
                showPw("rise",true);

                break;

            case R.id.tv_item_deal_fg_fall1:
                isBuyRise = false;
                mTitle = "银";
                showPw("rise",false);

                break;
            case R.id.tv_item_deal_fg_fall2:
                isBuyRise = false;
                mTitle = "铜";
                showPw("rise",false);

                break;
            case R.id.tv_item_deal_fg_fall3:
                isBuyRise = false;
                mTitle = "油";
                showPw("rise",false);

                break;

            // The row taps open QuotationDetail with type 1, 2 or 3 and request code 67, and
            // onActivityResult handles the reply.
            case R.id.ll_fg_deal_silver:
                Intent silverIntent=new Intent(getContext(), QuotationDetail.class);
                silverIntent.putExtra("type",1);
                startActivityForResult(silverIntent,67);
                break;
            case R.id.ll_fg_deal_copper:
                Intent copperIntent=new Intent(getContext(), QuotationDetail.class);
                copperIntent.putExtra("type",2);
                startActivityForResult(copperIntent,67);
                break;
            case R.id.ll_fg_deal_oil:
                Intent oilIntent=new Intent(getContext(), QuotationDetail.class);
                oilIntent.putExtra("type",3);
                startActivityForResult(oilIntent,67);
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled, and its go extra decides which home tab to show.
        if (resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 67:
                    String backType = data.getStringExtra("go");
                    // Both the business and businessChiChang replies need the host to be
                    // HomeActivity, because of the cast. Each selects tab index 2 and posts an
                    // EventModel on the default EventBus so subscribers can pick the sub-page.
                    if (TextUtils.equals("business", backType)) {
                        //首页切换到交易
                       if (getActivity() != null) {
                            LogUtils.e("ccccccccccc");
                            ((HomeActivity)getActivity()).navigationController.setSelect(2);

                            EventModel eventModel = new EventModel("business1",1,null);
                            EventBus.getDefault().post(eventModel);
                        }
                    } else if (TextUtils.equals("businessChiChang", backType)) {
                        //首页切换到持仓
                        if (getActivity() != null) {
                            LogUtils.e("ccccccccccc");
                            ((HomeActivity)getActivity()).navigationController.setSelect(2);
                            EventModel eventModel = new EventModel("business2",1,null);
                            EventBus.getDefault().post(eventModel);
                            // Also saved in SPKUtils under chichang, so the choice outlives the
                            // event.
                            SPKUtils.saveS("chichang","business2");
                        }
                    }
                    else if (TextUtils.equals("liveTv", backType)) {
                        //首页切换到直播
                        if (getActivity() != null) {
                            ((HomeActivity)getActivity()).navigationController.setSelect(3);
                        }
                    }
                    break;

            }
        }
    }

    /**
     * @param mode     弹窗类型
     * @param isBuyRise 是否买涨
     */
    private void showPw(String mode, boolean isBuyRise) {
        // Each call builds and shows a new popup. handlerPwView then repoints the shared popup
        // fields (tvNum, tvTotal and the rest) at this popup's views.
        PopupUtils popupUtils = new PopupUtils(getActivity(), R.layout.pw_business_deal);
        popupUtils.setAnimationStyle(R.style.PushInBottom);

        popupUtils.showBottom(getActivity());
        handlerPwView(isBuyRise, popupUtils);
    }

    /**
     * These fields are set by handlerPwView so that mHandler and the helper methods can reach the
     * current popup. They are null until the first popup opens, which is why mHandler checks
     * tvNum.
     */
    TextView tvRule, tvCost, tvNum, tvCost2;
    private TextView tvTotal;
    CheckBox cbNum;
    /**
     * The spec string for the current goods and mChoiceSpec, taken from MyApp's lists and passed
     * to the Utils helpers.
     */
    String spec;
    /**
     * Maximum hand count as text from Utils.getMaxNum. It stays empty until setMaxHandNum first
     * runs, and the add and reduce presses refuse to start while it is empty.
     */
    String maxNum;
    /**
     * Per-order fee as text, sent as serviceCharge. It is 0 when the voucher is checked and
     * otherwise the fee per hand times the hand count.
     */
    String mHandCoast;
    /**
     * Voucher count the server reports for the chosen spec. When the voucher box is checked, it
     * caps the hand count.
     */
    int mCurrentSpcNum;



    private TextView tvHeight;

    /**
     * The order direction: true sends transactionType 1 and uses red highlights; false sends 2 and
     * uses green.
     */
    boolean isBuyRise;

    /**
     * Index 0 to 3 into the MyApp spec lists. createTransaction sends it plus one as priceType, so
     * SPEC_4 (3) is sent as 4.
     */
    int mChoiceSpec = SPEC_4;//传给服务端为4
    /**
     * The spec view currently highlighted; riseFallClick recolors it when the direction changes.
     */
    TextView mTvChoice;

    /**
     * @param isRise 是否买涨
     * @param popupUtils 弹窗
     */
    @SuppressLint("SetTextI18n")
    private void handlerPwView(boolean isRise, PopupUtils popupUtils) {
        TextView tvTitle = popupUtils.getItemView(R.id.tv_pw_business_deal_title);
        TextView tvRise = popupUtils.getItemView(R.id.tv_pw_business_deal_rise);
        TextView tvFall = popupUtils.getItemView(R.id.tv_pw_business_deal_fall);
        TextView tvSpec1 = popupUtils.getItemView(R.id.tv_pw_business_deal_1);
        TextView tvSpec2 = popupUtils.getItemView(R.id.tv_pw_business_deal_2);
        TextView tvSpec3 = popupUtils.getItemView(R.id.tv_pw_business_deal_3);
        TextView tvSpec4 = popupUtils.getItemView(R.id.tv_pw_business_deal_4);

        View ivAdd = popupUtils.getItemView(R.id.iv_pw_business_deal_add);
        View ivReduce = popupUtils.getItemView(R.id.iv_pw_business_deal_reduce);
        View ivStopAdd = popupUtils.getItemView(R.id.iv_pw_business_deal_stopAdd);
        View ivStopReduce = popupUtils.getItemView(R.id.iv_pw_business_deal_stopReduce);
        View ivProfitAdd = popupUtils.getItemView(R.id.iv_pw_business_deal_profitAdd);
        View ivProfitReduce = popupUtils.getItemView(R.id.iv_pw_business_deal_ProfitReduce);
        cbNum = popupUtils.getItemView(R.id.cb_pw_business_deal_num);
        tvNum = popupUtils.getItemView(R.id.tv_pw_business_deal_num);

        TextView tvBalance = popupUtils.getItemView(R.id.tv_pw_business_deal_balance);
        TextView tvRecharge = popupUtils.getItemView(R.id.tv_pw_business_deal_recharge);
        TextView tvStopNum = popupUtils.getItemView(R.id.tv_pw_business_deal_stopNum);
        TextView tvStop = popupUtils.getItemView(R.id.tv_pw_business_deal_stop);
        TextView tvStopNum2 = popupUtils.getItemView(R.id.tv_pw_business_deal_stopNum2);
        TextView tvProfitNum = popupUtils.getItemView(R.id.tv_pw_business_deal_profitNum);
        TextView tvProfit = popupUtils.getItemView(R.id.tv_pw_business_deal_profit);
        TextView tvProfitNum2 = popupUtils.getItemView(R.id.tv_pw_business_deal_profitNum2);
        tvRule = popupUtils.getItemView(R.id.tv_pw_business_deal_rule);
        tvCost = popupUtils.getItemView(R.id.tv_pw_business_deal_cost);
        tvCost2 = popupUtils.getItemView(R.id.tv_pw_business_deal_cost2);
        tvTotal = popupUtils.getItemView(R.id.tv_pw_business_deal_total);
        tvHeight = popupUtils.getItemView(R.id.tv_pw_business_deal_height);
        Switch  sNight = popupUtils.getItemView(R.id.s_pw_business_deal_switch);
        // Handler() binds to the thread building the popup, the main thread here, so the title
        // runnable may touch views. The runnable runs 100 ms after opening and then reposts itself
        // every 5000 ms until onDismiss removes it.
        final Handler popupHandler = new Handler();
        // 每5秒刷新一次弹窗标题中的行情
        Runnable popupTitle = new Runnable() {
            @Override
            public void run() {
                // If mTitle matches none of the cases, the title is left unchanged but the
                // runnable still reposts itself.
                switch (mTitle){
                    case "银":
                        tvTitle.setText("银饰品 "+" "+buinesss.getSilverDetail());
                        break;
                    case "铜":
                        tvTitle.setText("铜摆件 "+" "+buinesss.getCopperDetail()+"");
                        break;
                    case "油":
                        tvTitle.setText("润滑油 "+" "+buinesss.getOilDetail()+"");
                        break;

                }
                popupHandler.postDelayed(this,5000);
            }
        };
        popupHandler.postDelayed(popupTitle,100);
        // checkbox listener
        cbNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbNum.isChecked()){
                    sNight.setChecked(false);
                }
                setMaxHandNum(cbNum);
                setTotalPrice(tvTotal);
            }
        });
        // While the voucher is checked, any change to the switch shows a toast and forces it back
        // off.
        sNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbNum.isChecked()){
                    toast("代金券不能持仓过夜");
                    sNight.setChecked(false);
                }
            }
        });

        /*交易规格*/
        specClick(tvSpec1, tvSpec2, tvSpec3, tvSpec4,cbNum);

        //用户点的买跌时选中买跌
        if (!isRise) {
            // The disabled button marks the chosen direction, matching riseFallClick, where
            // choosing rise disables rise.
            tvRise.setEnabled(true);
            tvFall.setEnabled(false);
        }
        byNameSetSpec(tvSpec1, tvSpec2, tvSpec3, tvSpec4);
        riseFallClick(tvRise, tvFall);

        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rechargeIntent = new Intent(getContext(), RechargeActivity.class);
                startActivity(rechargeIntent);
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // maxNum is empty until a spec has been applied, so there is no limit to check
                // against yet.
                if (TextUtils.isEmpty(maxNum)){
                    ToastUtils.showShort("请选择规格");
                    return;
                }
                int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
                int max = Integer.parseInt(maxNum);
                int nextNum = num+1;
                if (nextNum >= max){
                    LogUtils.e("//////////////////////");
                    toast("已经是最大手数");
                    nextNum = max;
                }
                if (cbNum.isChecked()&&nextNum>=mCurrentSpcNum){
                    nextNum = mCurrentSpcNum;
                }

                setTotalPrice(tvTotal);
                setMaxHandNum(cbNum);
            }
        });
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down by one but stops at zero; for example, 0手 stays 0手. The total and the
                // limits are then recomputed.
                int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
                int nextNum = num - 1;
                if (nextNum <= 0) {
                    nextNum = 0;
                }
                tvNum.setText(nextNum+"手");

                setTotalPrice(tvTotal);
                setMaxHandNum(cbNum);
            }
        });

        /*长按事件*/
       ivAdd.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               // Returning true consumes the whole gesture. Pressing starts the repeated steps
               // only after a spec is chosen (maxNum set), and lifting the finger (or a cancelled
               // press) stops them.
               if (event.getAction() == MotionEvent.ACTION_DOWN) {
                   // 按下开始改变数字
                   // 启动线程自增或自减
                   if (TextUtils.isEmpty(maxNum)){
                       ToastUtils.showShort("请选择规格");
                       return true;
                   }
                   updateAddOrSubtract(v.getId());
               } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                   // 松开结束
                   stopAddOrSubtract();
               }
               return true;
           }

       });
        // Same press handling as the add button. The view id passed on tells mHandler which way to
        // step.
        ivReduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 按下开始改变数字
                    // 启动线程自增或自减
                    if (TextUtils.isEmpty(maxNum)){
                        ToastUtils.showShort("请选择规格");
                        return true;
                    }
                    updateAddOrSubtract(v.getId());
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // 松开结束
                    stopAddOrSubtract();
                }
                return true;
            }

        });
        // Removing the callbacks ends the 5-second title loop for this popup. Clearing mTvChoice
        // keeps riseFallClick from recoloring views of a closed popup.
        popupUtils.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupHandler.removeCallbacks(popupTitle);
                mTvChoice = null;
            }
        });
        /*止损*/
        SeekBar seekBar_stop = popupUtils.getItemView(R.id.sb_pw_business_detail_stop);
        // Stop loss ranges over 10% to 70% and take profit over 不限 (unlimited) and 10% to 90%; see
        // the two listener methods.
        SeekBar seekBar_profit = popupUtils.getItemView(R.id.sb_pw_business_detail_profit);
        stopListener(tvStop,tvStopNum,tvStopNum2,seekBar_stop,ivStopAdd,ivStopReduce);
        /*止盈*/
        profitListener(tvProfit,tvProfitNum,tvProfitNum2,seekBar_profit,ivProfitAdd,ivProfitReduce);

        // Balance and voucher count are cached strings from SPKUtils, shown as stored.
        // getCurrentSpeNum later replaces the voucher text with the count for the chosen spec.
        String balance = SPKUtils.getS("balance");
        String voucherNum = SPKUtils.getS("voucherNum");

        tvBalance.setText("余额"+"\t\t"+balance + "\t"+"元" );
        cbNum.setText("代金券"+voucherNum+"张");

        /*提交订单*/
        popupUtils.getItemView(R.id.tv_pw_business_deal_business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A total of 0 means zero hands were chosen, since the total is hands times the
                // tier price. Percent signs and the 手 suffix are stripped, and an unlimited take
                // profit (不限) is sent as 100. The popup closes right after the request starts, and
                // the result only shows as a toast.
                String num = tvTotal.getText().toString();
                if (TextUtils.equals(num, "0")) {
                    ToastUtils.showShort("请选择手数");
                } else {
                    String buyNum = tvNum.getText().toString().replaceAll("手", "");
                    String tvStopStr = tvStop.getText().toString().replaceAll("%","");
                    String tvProfitStr = tvProfit.getText().toString().replaceAll("%","");
                    if (TextUtils.equals("不限",tvProfitStr)){
                        tvProfitStr = "100" ;
                    }
                    /*提交订单*/
                    createTransaction(buyNum,mTitle,tvStopStr,tvProfitStr,cbNum,sNight);
                    popupUtils.dismiss();
                }
            }
        });
    }

    /**
    * @param buyNum 手数
    * @param mTitle 交易品种：银铜油
    * @param tvStopStr 止损
    * @param tvProfitStr 止盈
    * @param cbNum 是否使用代金券
    * @param sNight 是否持仓过夜
    */

    private void createTransaction(String buyNum, String mTitle, String tvStopStr, String tvProfitStr, CheckBox cbNum, Switch sNight) {
        // Builds the order body. For example, silver, rise, the 1000 tier and 3 hands without a
        // voucher or overnight gives transactionType 1, principal 3000, priceType 4,
        // transactionNum 3, goodsType 1, purchaseType 1 and position 0. If mTitle is unmatched,
        // goodsType is left out.
        HashMap<String, Object> body = new HashMap<>();
        String memberId = SPKUtils.getS("memberId");
        body.put("memberId",memberId);
        if (isBuyRise){
            body.put("transactionType",1);
        }else {
            body.put("transactionType",2);
        }
        String principal = tvTotal.getText().toString();
        // principal is the displayed total text, as setTotalPrice last wrote it.
        body.put("principal",principal);


        switch (mChoiceSpec){
            case SPEC_1:
                body.put("priceType","1");
                break;
            case SPEC_2:
                body.put("priceType","2");
                break;
            case SPEC_3:
                body.put("priceType","3");
                break;
            case SPEC_4:
                body.put("priceType","4");
                break;

        }
        body.put("transactionNum",buyNum);
        body.put("serviceCharge",mHandCoast);
        body.put("targetProfit",tvProfitStr);
        body.put("stop",tvStopStr);
        switch (mTitle){
            case "银":
                body.put("goodsType",1);
                break;
            case "铜":
                body.put("goodsType",2);
                break;
            case "油":
                body.put("goodsType",3);
                break;
            default:
                break;
        }

        // purchaseType 2 means voucher and 1 means cash; position 1 means held overnight and 0
        // means not.
        if (cbNum.isChecked()){
            body.put("purchaseType",2);
        }else {
            body.put("purchaseType",1);
        }

        if (sNight.isChecked()){
            body.put("position",1);
        }else {
            body.put("position",0);
        }

        // Unlike the other requests, this one is not composed with bindToLifecycle. Only success
        // is handled here, with a toast; errors go to RxSubUtils' own handling.
        Api.getApiService()
                .createTransaction(SPKUtils.getS("token"),body)
                .compose(RxUtils.<Object>handleResult())
                .subscribe(new RxSubUtils<Object>(getContext(),"请稍等...") {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.showShort("下单成功");
                    }
                });






    }

    /*止盈*/
    @SuppressLint("SetTextI18n")
    private void profitListener(TextView tvProfit, TextView tvProfitNum, TextView tvProfitNum2, SeekBar seekBar, View ivAdd, View ivReduce) {
        // Seek bar progress 0 to 90 maps to whole tens: progress/10 gives 0 for 不限 or 1 to 9 for
        // 10% to 90%. For example, 57 shows 50% and 9 shows 不限.
        seekBar.setMax(90);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add steps 不限 to 10% and otherwise adds 10 with a cap at 90; for example, 80% and
                // 90% both become 90%.
                String numStr = tvProfit.getText().toString().replaceAll("%","");
                if (TextUtils.equals("不限",numStr)){
                    tvProfit.setText("10%");
                    seekBar.setProgress(10);
                }else {
                    int num = Integer.parseInt(numStr);
                    num = num +10;
                    if (num>=90){
                        num = 90;
                    }
                    tvProfit.setText(num+"%");
                    seekBar.setProgress(num);
                }
            }
        });
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reduce subtracts 10 and turns any result below 10 into 不限, so 10% becomes 不限 and
                // 不限 stays 不限.
                String numStr = tvProfit.getText().toString().replaceAll("%","");
                if (TextUtils.equals("不限",numStr)){
                    tvProfit.setText("不限");
                    seekBar.setProgress(0);
                }else {
                    int num = Integer.parseInt(numStr);
                    num = num-10;
                    if (num<10){
                        tvProfit.setText("不限");
                        seekBar.setProgress(0);
                    }else {
                        tvProfit.setText(num+"%");
                        seekBar.setProgress(num);
                    }
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from the buttons also lands here. Their values are whole tens, so
                // the text is rewritten to the same value.
                progress = progress / 10;

                if (progress == 0){
                    tvProfit.setText("不限");
                }else {
                    tvProfit.setText(progress*10+"%");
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

    /*计算总金额*/
    @SuppressLint("SetTextI18n")
    private void setTotalPrice(TextView tvTotal) {
        // The total is hands times the tier price: 10, 200, 500 or 1000 for SPEC_1 to SPEC_4. For
        // example, 3 hands at SPEC_3 gives 1500. tvNum must hold a number followed by 手.
        int handNum = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
        LogUtils.e("spec"+handNum);
        switch (mChoiceSpec) {
            case SPEC_1:
                tvTotal.setText("" + (handNum * 10));
                break;
            case SPEC_2:
                tvTotal.setText("" + (handNum * 200));
                break;
            case SPEC_3:
                tvTotal.setText("" + (handNum * 500));
                break;
            case SPEC_4:
                tvTotal.setText("" + (handNum * 1000));
                break;
        }
    }

    /**
     * Looks up the spec string for the goods and tier, and lets Utils derive the maximum hands,
     * profit per point, daily trade count, fee and storage fee from it. The hand count is clamped
     * to the voucher count (when checked) and then to the maximum: 8 hands with 5 vouchers and a
     * maximum of 6 gives 5 if checked and 6 if not. If mTitle matches no case, the previous spec
     * string is reused.
     */
    @SuppressLint("SetTextI18n")
    private void setMaxHandNum(CheckBox cbNum) {
        switch (mTitle){
            case "银":
                spec =  MyApp.getInstance().silver.get(mChoiceSpec);
                break;
            case "铜":
                spec =  MyApp.getInstance().copper.get(mChoiceSpec);
                break;
            case "油":
                spec = MyApp.getInstance().oil.get(mChoiceSpec);
                break;

        }
        maxNum = Utils.getMaxNum(mTitle, spec);
        tvHeight.setText("最高"+maxNum+"手");
        String profit = Utils.getProfit(mTitle, spec);
        String businessCount = Utils.getBusinessCount(mTitle, spec);
        String coast = Utils.getCoast(mTitle, spec);
        String mangerCoast = Utils.getMangerCoast(mTitle, spec);

        tvRule.setText("每波动1个点,能收益" + profit + "元.\t\t每日最多交易" + businessCount + "次");
        tvCost.setText("手续费："+coast+"元/手"+"\t\t\t储仓管理费："+mangerCoast+"元/手");

        int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
        int max = Integer.parseInt(maxNum);
        if (cbNum.isChecked()&&num>=mCurrentSpcNum){
            num = mCurrentSpcNum;
        }
        if (num >= max){
            num = max;
        }
        tvNum.setText(""+num+"手");

        // Read back after clamping, so the fee is computed from the displayed count.
        String handerNum = tvNum.getText().toString().replace("手", "");
        int realHandNum = Integer.parseInt(handerNum);
        LogUtils.e("handler----"+handerNum+"|||"+realHandNum);
        if (cbNum.isChecked()) {
            tvCost2.setText("(手续费" + 0.0 + "元)");
            mHandCoast = "0";
        } else {
            // The fee is the per-hand fee times the hands; for example, 2.5 per hand times 4 hands
            // gives 10.0. A checked voucher makes the fee 0.
            tvCost2.setText("(手续费" + Double.parseDouble(coast) * realHandNum + "元)");
            mHandCoast = "" + (Double.parseDouble(coast)*realHandNum);

        }
    }

    /**
     * Labels the four tier buttons with prices 10, 200, 500 and 1000 and the matching entries 0 to
     * 3 of the goods' MyApp list; the same indexes are used as mChoiceSpec.
     */
    @SuppressLint("SetTextI18n")
    private void byNameSetSpec(TextView tvSpec1, TextView tvSpec2, TextView tvSpec3, TextView tvSpec4) {
        switch (mTitle){
            case "银":
                tvSpec1.setText("10"+"元/手\n"+ MyApp.getInstance().silver.get(0));
                tvSpec2.setText("200"+"元/手\n"+ MyApp.getInstance().silver.get(1));
                tvSpec3.setText("500"+"元/手\n"+ MyApp.getInstance().silver.get(2));
                tvSpec4.setText("1000"+"元/手\n"+ MyApp.getInstance().silver.get(3));
                break;
            case "铜":
                tvSpec1.setText("10"+"元/手\n"+ MyApp.getInstance().copper.get(0));
                tvSpec2.setText("200"+"元/手\n"+ MyApp.getInstance().copper.get(1));
                tvSpec3.setText("500"+"元/手\n"+ MyApp.getInstance().copper.get(2));
                tvSpec4.setText("1000"+"元/手\n"+ MyApp.getInstance().copper.get(3));
                break;
            case "油":
                tvSpec1.setText("10"+"元/手\n"+ MyApp.getInstance().oil.get(0));
                tvSpec2.setText("200"+"元/手\n"+ MyApp.getInstance().oil.get(1));
                tvSpec3.setText("500"+"元/手\n"+ MyApp.getInstance().oil.get(2));
                tvSpec4.setText("1000"+"元/手\n"+ MyApp.getInstance().oil.get(3));
                break;
        }

    }

    /**
     * Progress 0 to 60 maps to 10% plus 10 for each full ten, so 0 to 9 shows 10% and 60 shows
     * 70%.
     */
    private void stopListener(final TextView tvStop, TextView tvStopNum, TextView tvStopNum2, final SeekBar seekBar, View ivAdd, View ivReduce) {
        seekBar.setMax(60);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.e(progress);
                int step = progress / 10;
                LogUtils.e(step);
                int percent = 10 + 10*step;
                tvStop.setText(percent+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add stops at 70%. The progress set is the old percent, which the mapping above
                // turns into the new text; for example, 30% gives text 40% and progress 30, which
                // also reads 40%.
                int stopPercent = Integer.parseInt(tvStop.getText().toString().replace("%", ""));
                if (stopPercent >= 70) return;
                tvStop.setText((stopPercent+10)+"%");
                seekBar.setProgress(stopPercent);
            }
        });
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reduce stops at 10%. Progress is set 20 below the old percent; for example, 30%
                // gives progress 10, which maps to 20%.
                int stopPercent = Integer.parseInt(tvStop.getText().toString().replace("%", ""));
                if (stopPercent<=10) return;
                tvStop.setText((stopPercent-10)+"%");
                seekBar.setProgress(stopPercent-20);
            }
        });
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped by initData's success or error callback.
        initData();
    }

    /**
     * Copies the current row's rise and fall labels into the popup buttons. Tapping the direction
     * not yet chosen flips isBuyRise, swaps which button is disabled and recolors the highlighted
     * spec red for rise or green for fall. Tapping the current direction does nothing.
     */
    private void riseFallClick(TextView tvRise, TextView tvFall) {
        switch (mTitle){
            case "银":

                String silverRise = mTvRise1.getText().toString();
                String silverFall = mTvFall1.getText().toString();
                tvRise.setText(silverRise);
                tvFall.setText(silverFall);
                break;
            case "铜":
                String copperRise = mTvRise2.getText().toString();
                String copperFall = mTvFall2.getText().toString();
                tvRise.setText(copperRise);
                tvFall.setText(copperFall);                break;
            case "油":
                String oilRise = mTvRise3.getText().toString();
                String oilFall = mTvFall3.getText().toString();
                tvRise.setText(oilRise);
                tvFall.setText(oilFall);
                break;
        }
        tvRise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBuyRise) {
                    tvRise.setEnabled(false);
                    tvFall.setEnabled(true);
                    isBuyRise = true;
                    if (mTvChoice != null) {
                        mTvChoice.setBackgroundResource(R.drawable.bg_red_red_stroke);
                        mTvChoice.setTextColor(ContextCompat.getColor(getContext(), R.color.rede340));
                    }
                }
            }
        });


        tvFall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBuyRise) {
                    tvRise.setEnabled(true);
                    tvFall.setEnabled(false);
                    isBuyRise = false;

                    if (mTvChoice != null) {
                        mTvChoice.setBackgroundResource(R.drawable.bg_green_green_stroke);
                        mTvChoice.setTextColor(ContextCompat.getColor(getContext(), R.color.green477));

                    }
                }
            }
        });
    }

    //规格
    private static final int SPEC_1 = 0;
    /**
     * Tier constants double as list indexes 0 to 3.
     */
    private static final int SPEC_2 = 1;
    private static final int SPEC_3 = 2;
    private static final int SPEC_4 = 3;
    /**
     * A negative message code, so it does not coincide with the view ids that mHandler also
     * receives as message codes.
     */
    public static final int SEND_TIME_TASK = -999;

    /**
     * Highlights tier 4 by default, then gives each tier button a click that sets mTvChoice and
     * mChoiceSpec before recoloring and before getCurrentSpeNum reads them. The first view passed
     * to buyRiseHandler or buyFallHandler is the one highlighted.
     */
    private void specClick(final TextView tvSpec1, final TextView tvSpec2, final TextView tvSpec3, final TextView tvSpec4, CheckBox cbNum) {
        //默认选中最大金额的规格
        if (isBuyRise) {
            buyRiseHandler(tvSpec4, tvSpec2, tvSpec3, tvSpec1);
        } else {
            buyFallHandler(tvSpec4, tvSpec2, tvSpec3, tvSpec1);
        }
        mTvChoice = tvSpec4;
        mChoiceSpec = SPEC_4;

        // Must come after mChoiceSpec is set, because getCurrentSpeNum's setMaxHandNum indexes the
        // spec lists with it and its setTotalPrice picks the price with it.
        getCurrentSpeNum(4,cbNum);

        tvSpec1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvChoice = tvSpec1;
                mChoiceSpec = SPEC_1;
                if (isBuyRise) {
                    buyRiseHandler(tvSpec1, tvSpec2, tvSpec3, tvSpec4);
                } else {
                    buyFallHandler(tvSpec1, tvSpec2, tvSpec3, tvSpec4);
                }
                tvNum.getText().toString().replaceAll("手", "");
                getCurrentSpeNum(1,cbNum);
            }
        });
        tvSpec2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mTvChoice = tvSpec2;
                mChoiceSpec = SPEC_2;
                if (isBuyRise) {
                    buyRiseHandler(tvSpec2, tvSpec1, tvSpec3, tvSpec4);
                } else {
                    buyFallHandler(tvSpec2, tvSpec1, tvSpec3, tvSpec4);
                }
                tvNum.getText().toString().replaceAll("手", "");
                getCurrentSpeNum(2,cbNum);


            }
        });
        tvSpec3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvChoice = tvSpec3;
                mChoiceSpec = SPEC_3;
                if (isBuyRise) {
                    buyRiseHandler(tvSpec3, tvSpec2, tvSpec1, tvSpec4);
                } else {
                    buyFallHandler(tvSpec3, tvSpec2, tvSpec1, tvSpec4);
                }
                tvNum.getText().toString().replaceAll("手", "");
                getCurrentSpeNum(3,cbNum);

            }
        });
        tvSpec4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mTvChoice = tvSpec4;
                mChoiceSpec = SPEC_4;
                if (isBuyRise) {
                    buyRiseHandler(tvSpec4, tvSpec2, tvSpec3, tvSpec1);
                } else {
                    buyFallHandler(tvSpec4, tvSpec2, tvSpec3, tvSpec1);
                }
                tvNum.getText().toString().replaceAll("手", "");
                getCurrentSpeNum(4,cbNum);


            }
        });

    }
    /**
     * Here spec is 1..4, one more than mChoiceSpec. The chosen spec's limits, fee and total apply
     * at once. The reply is parsed as a number and truncated to an int, so "3.0" gives 3 vouchers,
     * and an empty reply keeps the previous count. The hand count and total are then clamped again
     * against the new count.
     */
    private void getCurrentSpeNum(int spec, final CheckBox cbNum) {
        // These run before the request, still using the voucher count from the previous tier, so
        // the limits update without waiting for the reply.
        setMaxHandNum(cbNum);
        setTotalPrice(tvTotal);
       Api.getApiService()
               .getVoucherNumber(SPKUtils.getS("token"),spec,SPKUtils.getS("memberId"))
               .compose(bindToLifecycle())
               .compose(RxUtils.<Object>handleResult())
               .subscribe(new RxSubUtils<Object>(getContext(),false) {
                   @SuppressLint("SetTextI18n")
                   @Override
                   protected void _onNext(Object o) {
                       if (!TextUtils.isEmpty(o.toString())){
                            mCurrentSpcNum = (int) Double.parseDouble(o.toString());
                           cbNum.setText("代金券" + mCurrentSpcNum + "张");
                           setMaxHandNum(cbNum);
                           setTotalPrice(tvTotal);
                       }
                   }
               });
    }

    /**
     * Highlights the first view with a green stroke and text and resets the other three to white
     * with gray text. Callers pass the chosen tier first.
     */
    private void buyFallHandler(TextView tvSpec1, TextView tvSpec2, TextView tvSpec3, TextView tvSpec4) {
        tvSpec1.setBackgroundResource(R.drawable.bg_green_green_stroke);
        tvSpec2.setBackgroundResource(R.color.white);
        tvSpec3.setBackgroundResource(R.color.white);
        tvSpec4.setBackgroundResource(R.color.white);

        tvSpec1.setTextColor(ContextCompat.getColor(getContext(), R.color.green477));
        tvSpec2.setTextColor(ContextCompat.getColor(getContext(), R.color.black9999));
        tvSpec3.setTextColor(ContextCompat.getColor(getContext(), R.color.black9999));
        tvSpec4.setTextColor(ContextCompat.getColor(getContext(), R.color.black9999));
    }

    /**
     * Same as buyFallHandler, but the chosen tier gets the red stroke and text.
     */
    private void buyRiseHandler(TextView tvSpec1, TextView tvSpec2, TextView tvSpec3, TextView tvSpec4) {
        tvSpec1.setBackgroundResource(R.drawable.bg_red_red_stroke);
        tvSpec2.setBackgroundResource(R.color.white);
        tvSpec3.setBackgroundResource(R.color.white);
        tvSpec4.setBackgroundResource(R.color.white);

        tvSpec1.setTextColor(ContextCompat.getColor(getContext(), R.color.rede340));
        tvSpec2.setTextColor(ContextCompat.getColor(getContext(), R.color.black9999));
        tvSpec3.setTextColor(ContextCompat.getColor(getContext(), R.color.black9999));
        tvSpec4.setTextColor(ContextCompat.getColor(getContext(), R.color.black9999));

    }

    /******长按时数字的增加减少********/
    // 定义一个线程池
    private ScheduledExecutorService ses;

    /**
     * shutdownNow cancels the repeating step. Setting the field to null lets the next press create
     * a new executor.
     */
    private void stopAddOrSubtract() {
        if (null != ses) {
            ses.shutdownNow();
            ses = null;
        }
    }

    /**
     * Posts a message carrying the pressed view's id right away and then every 100 ms, so holding
     * for one second gives about ten steps. mHandler applies them on its own thread.
     */
    private void updateAddOrSubtract(final int id) {
        // A new executor is created for each press. stopAddOrSubtract shuts it down on ACTION_UP
        // or ACTION_CANCEL and clears the field.
        ses = Executors.newSingleThreadScheduledExecutor();
        ses.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message message = mHandler.obtainMessage();
                message.what = id;
                mHandler.sendMessage(message);
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Handles three kinds of messages: long-press steps up or down, keyed by the button's view id,
     * and the SEND_TIME_TASK refresh loop.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Adds one, clamps to the voucher count when checked and then to the maximum. For
                // example, 4 hands with a maximum of 5 and 3 vouchers checked gives 5, then 3.
                // maxNum is set here, because a press only starts after a spec was applied.
                case R.id.iv_pw_business_deal_add:
                    if (tvNum != null) {
                        int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
                        int max = Integer.parseInt(maxNum);
                        int nextNum = num + 1;
                        if (cbNum.isChecked()&&nextNum>=mCurrentSpcNum){
                            nextNum = mCurrentSpcNum;
                        }
                        if (nextNum >= max){
                            nextNum = max;
                        }
                        tvNum.setText(nextNum+"手");
                        setTotalPrice(tvTotal);
                    }
                    // Recomputes the fee and the limits from the new count, so the fee text
                    // follows each step.
                    setMaxHandNum(cbNum);
                    break;
                case R.id.iv_pw_business_deal_reduce:
                    if (tvNum != null) {
                        int num = Integer.parseInt(tvNum.getText().toString().replace("手", ""));
                        int nextNum = num - 1;
                        // Repeated reduce steps stop at 0 hands.
                        if (nextNum <= 0) {
                            nextNum = 0;
                        }
                        tvNum.setText(nextNum+"手");

                        setTotalPrice(tvTotal);
                    }
                    setMaxHandNum(cbNum);

                    break;
                case SEND_TIME_TASK:
                    // Refreshes and schedules the next step 5 seconds later. The loop continues
                    // until SEND_TIME_TASK messages are removed, when the fragment is hidden or
                    // its view is destroyed.
                    initData();
                    mHandler.sendEmptyMessageDelayed(SEND_TIME_TASK,5000);
                    break;
                default:
                    break;

            }
        }
    };
}
