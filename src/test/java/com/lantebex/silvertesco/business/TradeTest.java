/*
 * Trades against the test server as the seeded trader, mostly with prices frozen so that prices
 * and profits can be asserted exactly. It checks the deal page, the order popup, the positions
 * list and the position detail screen. Trades are opened either through the popup or directly with
 * B.open, then read back through B.positions, B.detail and the ledger. freeze keeps the silver
 * price in a field so that the after-hook can call B.settle, which closes whatever a test left
 * open at its open price and lets prices move again. The test that logs in a new member never sets
 * the field, so for it the hook does nothing.
 */
package com.lantebex.silvertesco.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.business.BalanceDetail;
import com.lantebex.silvertesco.model.business.Buiness;
import com.lantebex.silvertesco.model.business.PositionList;
import com.lantebex.silvertesco.model.home.BusinessDetail;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.business.BusinessDetailActivity;
import com.lantebex.silvertesco.ui.fragment.business.DealFragment;
import com.lantebex.silvertesco.ui.fragment.business.PositionFragment;
import com.lantebex.silvertesco.utils.SPKUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** J14 trading statistics, J15 open a trade, J16 positions, J17 position detail. */
@RunWith(RobolectricTestRunner.class)
public class TradeTest {
    /**
     * -1 until freeze runs; only a positive value makes the after-hook settle.
     */
    private double silver = -1;

    private double freeze() {
        silver = B.freeze();
        return silver;
    }

    @After
    public void settle() {
        if (silver > 0) {
            B.settle(silver);
        }
    }

    /**
     * Waits until the first goods' price is no longer the -- placeholder, meaning the statistics
     * have arrived.
     */
    private static HomeActivity dealPage() {
        HomeActivity home = B.tab(2);
        TextView price = home.findViewById(R.id.tv_item_deal_fg_data1);
        TestApp.waitFor(() -> !"--".equals(price.getText().toString()));
        return home;
    }

    private static RecyclerView positionsPage(HomeActivity home) {
        TestApp.click(home, R.id.tv_fg_business_voucher);
        RecyclerView rv = home.findViewById(R.id.rv_fg_position_list);
        // The count is taken from the API first, so the wait ends when the list shows exactly the
        // open trades, including any just opened.
        int open = B.positions().size();
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == open);
        return rv;
    }

    private static int color(int res) {
        // Resolves a colour resource to the int that getCurrentTextColor returns, so the two can
        // be compared.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    /** Presses and holds the view until its hand count reaches text, and a while longer. */
    private static void hold(View button, TextView num, String text) throws InterruptedException {
        // Only a down event is sent, so the button keeps repeating its add step until the count
        // text matches.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestApp.waitFor(() -> text.equals(num.getText().toString()));
        // The sleeps are real time, and each idle then runs whatever was posted meanwhile, so
        // repeats already queued finish both before and after the lift.
        Thread.sleep(300);
        TestApp.idle();
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        Thread.sleep(150);
        TestApp.idle();
    }

    @Test
    public void dealPageShowsPricesSharesAndColoursRefreshedByPollAndPull() {
        freeze();
        HomeActivity home = dealPage();
        Buiness b = TestApp.api().transactionStatistics(TestApp.token()).blockingFirst().getData();
        // The page shows four texts for each of silver, copper and oil: name, price, and the rise
        // and fall shares, all from the same statistics the API returns.
        assertEquals(Arrays.asList("银饰品", b.getSilverDetail(), "买涨(" + b.getSilverRise() + "%用户买涨)", "买跌(" + b.getSilverFall() + "%用户买跌)",
                "铜摆件", b.getCopperDetail(), "买涨(" + b.getCopperRise() + "%用户买涨)", "买跌(" + b.getCopperFall() + "%用户买跌)",
                "润滑油", b.getOilDetail(), "买涨(" + b.getOilRise() + "%用户买涨)", "买跌(" + b.getOilFall() + "%用户买跌)"),
                TestApp.texts(home.findViewById(R.id.srl_fg_deal_refresh)));

        // Below the previous close (seed 3850) the price is down and green; the 5 s poll shows it.
        TextView price = home.findViewById(R.id.tv_item_deal_fg_data1);
        TestApp.server().setPrice(1, 3844);
        // Advancing the paused main looper by 5 s fires the page's poll, which picks up the new
        // price without a pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestApp.waitFor(() -> "3844".equals(price.getText().toString()));
        assertEquals(color(R.color.green477), price.getCurrentTextColor());

        TestApp.server().setPrice(1, 3857);
        SwipeRefreshLayout srl = home.findViewById(R.id.srl_fg_deal_refresh);
        // A pull refresh fetches at once; 3857 is above the previous close, so the price turns
        // red, and the spinner must have stopped afterwards.
        TestApp.pull(srl);
        TestApp.waitFor(() -> "3857".equals(price.getText().toString()));
        assertEquals(color(R.color.rede340), price.getCurrentTextColor());
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void buyUpFromDealPopupDebitsPrincipalAndFeeAndShowsInPositions() {
        double p = freeze();
        double before = B.balance();
        HomeActivity home = dealPage();
        TestApp.click(home, R.id.tv_item_deal_fg_rise1);
        PopupWindow popup = TestApp.popup();
        View pw = popup.getContentView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The title shows the price without decimals, so the frozen price is cut to a long before
        // comparison.
        String price = String.valueOf((long) p);
        assertEquals("银饰品  " + price, TestApp.text(pw, R.id.tv_pw_business_deal_title));
        assertEquals("每波动1个点,能收益1元.\t\t每日最多交易10次", TestApp.text(pw, R.id.tv_pw_business_deal_rule));
        assertEquals("最高5手", TestApp.text(pw, R.id.tv_pw_business_deal_height));
        assertEquals("(手续费40.0元)", TestApp.text(pw, R.id.tv_pw_business_deal_cost2));
        // The default pick is the 1000元 spec with one hand: total 1000, fee 40, at most 5 hands.
        assertEquals("1000", TestApp.text(pw, R.id.tv_pw_business_deal_total));

        TestApp.click(pw, R.id.tv_pw_business_deal_business);
        TestApp.waitToast("下单成功");
        assertFalse(popup.isShowing());
        // The debit is principal plus fee: 1000 + 40 = 1040.
        assertEquals(before - 1040, B.balance(), 0.001);

        // Marked to market at 1元 a point, as the popup said.
        TestApp.server().setPrice(1, p + 7);
        RecyclerView rv = positionsPage(home);
        // One hand rising 7 points from the open price at 1元 a point gives P/L 7.0 on a principal
        // of 1000.0.
        assertEquals(Arrays.asList("银", "买涨", "1000元/手", String.valueOf((long) p + 7), "1", "1000.0", "7.0", "买涨", "买跌", "平仓"),
                TestApp.texts(TestApp.row(rv, 0)));
    }

    @Test
    public void dealPopupControlsAndTooLittleBalanceRefused() throws InterruptedException {
        // A new member has no vouchers and, as the last order shows, less than the 5200 that order
        // needs.
        TestApp.newMember();
        HomeActivity home = dealPage();
        // Opening from the fall button preselects 买跌, so fall is disabled and rise is enabled.
        TestApp.click(home, R.id.tv_item_deal_fg_fall2);
        PopupWindow popup = TestApp.popup();
        View pw = popup.getContentView();
        assertTrue(pw.findViewById(R.id.tv_pw_business_deal_rise).isEnabled());
        assertFalse(pw.findViewById(R.id.tv_pw_business_deal_fall).isEnabled());
        TextView num = pw.findViewById(R.id.tv_pw_business_deal_num);
        // A spec's limit, fee and total apply as it is picked, before its voucher count comes back.
        pw.findViewById(R.id.tv_pw_business_deal_1).performClick();
        assertEquals(Arrays.asList("最高50手", "(手续费0.5元)", "10"), Arrays.asList(TestApp.text(pw, R.id.tv_pw_business_deal_height),
                TestApp.text(pw, R.id.tv_pw_business_deal_cost2), TestApp.text(pw, R.id.tv_pw_business_deal_total)));
        TestApp.click(pw, R.id.tv_pw_business_deal_4);
        // Five hands of the 1000元 spec: total 5 × 1000 = 5000, fee 5 × 40 = 200.
        hold(pw.findViewById(R.id.iv_pw_business_deal_add), num, "5手");
        assertEquals("5000", TestApp.text(pw, R.id.tv_pw_business_deal_total));
        assertEquals("(手续费200.0元)", TestApp.text(pw, R.id.tv_pw_business_deal_cost2));

        // Stop-loss 10%-70%, take-profit 不限 or 10%-90%.
        for (int i = 0; i < 10; i++) {
            // Ten steps up from the starting values would pass both ends, so the shown values
            // prove the clamp at 70% and 90%.
            TestApp.click(pw, R.id.iv_pw_business_deal_stopAdd);
            TestApp.click(pw, R.id.iv_pw_business_deal_profitAdd);
        }
        assertEquals("70%", TestApp.text(pw, R.id.tv_pw_business_deal_stop));
        assertEquals("90%", TestApp.text(pw, R.id.tv_pw_business_deal_profit));

        // A voucher turns overnight off and cannot be held overnight; with no vouchers no hands are left.
        CompoundButton night = pw.findViewById(R.id.s_pw_business_deal_switch);
        CompoundButton voucher = pw.findViewById(R.id.cb_pw_business_deal_num);
        TestApp.click(night);
        assertTrue(night.isChecked());
        TestApp.click(voucher);
        assertFalse(night.isChecked());
        // With the voucher box on and no vouchers held, the hand count drops to 0 and the fee with
        // it.
        assertEquals("0手", num.getText().toString());
        assertEquals("(手续费0.0元)", TestApp.text(pw, R.id.tv_pw_business_deal_cost2));
        TestApp.click(night);
        TestApp.waitToast("代金券不能持仓过夜");
        assertFalse(night.isChecked());
        // With 0 hands the order is refused and the popup stays open.
        TestApp.click(pw, R.id.tv_pw_business_deal_business);
        TestApp.waitToast("请选择手数");
        assertTrue(popup.isShowing());

        TestApp.click(voucher);
        hold(pw.findViewById(R.id.iv_pw_business_deal_add), num, "5手");
        // Without the voucher, 5 hands cost 5000 + 200 = 5200, more than the new member holds; the
        // popup closes and no position is created.
        TestApp.click(pw, R.id.tv_pw_business_deal_business);
        TestApp.waitToast("余额不足，请先充值");
        assertFalse(popup.isShowing());
        assertTrue(B.positions().isEmpty());
    }

    @Test
    public void voucherOrderSpendsAVoucherOfThatSpecAndLocksOvernight() {
        freeze();
        // Exchanges points for one voucher (voucherId 1, 95 points) so the member holds at least
        // one; the call must answer code 200.
        assertEquals(200, TestApp.api().exchangeVoucher(TestApp.token(), TestApp.query("voucherId", 1, "number", 1, "integralTotal", "95"))
                .blockingFirst().getCode());
        int vouchers = vouchers();
        double before = B.balance();
        HomeActivity home = dealPage();
        TestApp.click(home, R.id.tv_item_deal_fg_rise1);
        View pw = TestApp.popup().getContentView();
        TestApp.click(pw, R.id.tv_pw_business_deal_1);
        // The popup shows the voucher count only after its own request returns, so this waits for
        // the count taken from the API.
        TestApp.waitFor(() -> ("代金券" + vouchers + "张").equals(TestApp.text(pw, R.id.cb_pw_business_deal_num)));
        TestApp.click(pw, R.id.cb_pw_business_deal_num);
        assertEquals("(手续费0.0元)", TestApp.text(pw, R.id.tv_pw_business_deal_cost2));
        // The voucher pays for the 10元 spec: fee 0.0 and total 10, with the balance unchanged and
        // the voucher count down by one.
        assertEquals("10", TestApp.text(pw, R.id.tv_pw_business_deal_total));
        TestApp.click(pw, R.id.tv_pw_business_deal_business);
        TestApp.waitToast("下单成功");
        assertEquals(vouchers - 1, vouchers());
        assertEquals(before, B.balance(), 0.001);

        RecyclerView rv = positionsPage(home);
        TestApp.click(TestApp.row(rv, 0));
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class, started.intent).setup().get();
        TestApp.waitFor(() -> "银10元/手".equals(TestApp.text(detail, R.id.tv_business_detail_info)));
        TestApp.click(detail, R.id.tv_business_detail_start);
        // The trade was paid with a voucher, so the overnight switch in the detail's edit popup is
        // disabled.
        assertFalse(TestApp.popup().getContentView().findViewById(R.id.s_pw_business_detail_start_switch).isEnabled());
    }

    private static int vouchers() {
        // The count comes back as an untyped object; parsing its text as a double accepts either 3
        // or 3.0, and the cast drops the fraction.
        Object n = TestApp.api().getVoucherNumber(TestApp.token(), 1, TestApp.memberId()).blockingFirst().getData();
        return (int) Double.parseDouble(n.toString());
    }

    @Test
    public void positionsMarkToMarketCloseOneCreditsTheBalanceAndCloseAll() {
        double p = freeze();
        // Two hands of the 200元 spec each way: principal 2 × 200 = 400 per trade.
        int up = B.open(1, 1, 2, 2, "100", false);
        int down = B.open(1, 2, 2, 2, "100", false);
        TestApp.server().setPrice(1, p + 7);
        HomeActivity home = B.tab(2);
        RecyclerView rv = positionsPage(home);
        String price = String.valueOf((long) p + 7);
        // The newest trade is listed first. At 0.2元 a point for each 200元 hand (1元 for a 1000元
        // hand), 7 points × 2 hands = 2.8, negative for the fall trade.
        assertEquals(Arrays.asList("银", "买跌", "200元/手", price, "2", "400.0", "-2.8"), TestApp.texts(TestApp.row(rv, 0)).subList(0, 7));
        assertEquals(Arrays.asList("银", "买涨", "200元/手", price, "2", "400.0", "2.8"), TestApp.texts(TestApp.row(rv, 1)).subList(0, 7));

        double before = B.balance();
        int rows = rv.getAdapter().getItemCount();
        // Closing row 1, the rise trade, credits its principal and profit: 400 + 2.8 = 402.8.
        TestApp.click(TestApp.row(rv, 1), R.id.tv_item_fg_position_clear);
        View confirm = TestApp.popup().getContentView();
        assertTrue(TestApp.texts(confirm).contains("确定平仓?"));
        TestApp.click(TestApp.byText(confirm, "确定"));
        TestApp.waitToast("平仓成功");
        assertEquals(rows - 1, rv.getAdapter().getItemCount());
        assertEquals(before + 402.8, B.balance(), 0.001);
        // The newest trade record is the close just made, tied to the rise trade by its event id.
        BalanceDetail.ListBean last = TestApp.api()
                .getAmountDetail(TestApp.token(), "1", "1", TestApp.memberId()).blockingFirst().getData().getList().get(0);
        assertEquals("平仓-银", last.getEventName());
        assertEquals(402.8, last.getAmount(), 0.001);
        assertEquals(up, (int) last.getEventId());

        // Close-all clears the remaining fall trade, whose status read from the API must then be
        // 6.
        TestApp.click(home, R.id.tv_fg_positiom_clear);
        TestApp.waitToast("一键平仓成功");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(B.positions().isEmpty());
        assertEquals(6, B.detail(down).getTransactionStatus());
        // A second close-all with nothing open only shows a toast.
        TestApp.click(home, R.id.tv_fg_positiom_clear);
        TestApp.waitToast("当前没有持仓");
    }

    @Test
    public void closeConfirmedAfterTheListLostARowClosesTheTappedTrade() {
        // Settling and then freezing again starts the test with no open trades, so exactly the two
        // opened below are listed.
        B.settle(B.freeze());
        freeze();
        B.open(1, 1, 2, 1, "100", false);
        B.open(1, 2, 2, 1, "100", false);
        HomeActivity home = B.tab(2);
        RecyclerView rv = positionsPage(home);
        List<PositionList> open = B.positions();
        // 平仓 is tapped on the second row; before it is confirmed the first row's trade closes and the list is refreshed.
        TestApp.click(TestApp.row(rv, 1), R.id.tv_item_fg_position_clear);
        View confirm = TestApp.popup().getContentView();
        // Closing open.get(0) outside the screen leaves only the tapped row's trade; the pull
        // makes the list drop to one row before the confirm.
        TestApp.api().closePosition(TestApp.token(), open.get(0).getTransactionId()).blockingFirst();
        TestApp.pull(home.findViewById(R.id.srl_fg_position_refresh));
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        TestApp.click(TestApp.byText(confirm, "确定"));
        TestApp.waitToast("平仓成功");
        // Nothing left open shows the confirm closed the trade that was tapped, not whatever now
        // sits at its old row position.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(B.positions().isEmpty());
    }

    @Test
    public void buyAgainPopupTotalsTheSmallestSpecAndStopsRepeatingWhenThePressIsCancelled() throws InterruptedException {
        freeze();
        B.open(1, 1, 2, 1, "100", false);
        RecyclerView rv = positionsPage(B.tab(2));
        TestApp.click(TestApp.row(rv, 0), R.id.tv_item_fg_position_up);
        View pw = TestApp.popup().getContentView();
        // Spec 2 totals 200 for one hand; picking spec 1 then totals 10, the smallest spec's
        // price.
        TestApp.click(pw, R.id.tv_pw_business_deal_2);
        assertEquals("200", TestApp.text(pw, R.id.tv_pw_business_deal_total));
        pw.findViewById(R.id.tv_pw_business_deal_1).performClick();
        assertEquals("10", TestApp.text(pw, R.id.tv_pw_business_deal_total));

        // A press that ends cancelled (the popup going away mid-press) stops the repeat as a lift does.
        TextView num = pw.findViewById(R.id.tv_pw_business_deal_num);
        View add = pw.findViewById(R.id.iv_pw_business_deal_add);
        add.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestApp.waitFor(() -> "3手".equals(num.getText().toString()));
        // The count read 150 ms after the cancel must not change over a further 400 ms, which
        // shows the repeat has stopped.
        add.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        Thread.sleep(150);
        TestApp.idle();
        String stopped = num.getText().toString();
        Thread.sleep(400);
        TestApp.idle();
        assertEquals(stopped, num.getText().toString());
    }

    @Test
    public void tradingPagesStopPollingWithTheHomeScreen() {
        freeze();
        // One home screen is left on the deal page and another on positions, so each page's poll
        // is running when its activity is destroyed.
        ActivityController<HomeActivity> onDeal = Robolectric.buildActivity(HomeActivity.class).setup();
        TestApp.idle();
        TestApp.select(onDeal.get(), 2);
        DealFragment deal = page(onDeal.get(), DealFragment.class);
        ActivityController<HomeActivity> onPositions = Robolectric.buildActivity(HomeActivity.class).setup();
        TestApp.idle();
        TestApp.select(onPositions.get(), 2);
        positionsPage(onPositions.get());
        PositionFragment positions = page(onPositions.get(), PositionFragment.class);
        onDeal.pause().stop().destroy();
        onPositions.pause().stop().destroy();
        // 12 s of looper time covers more than one 5 s poll, so a poll message still queued after
        // destroy would show up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // The private handlers are read by reflection; neither may still hold its poll message
        // after destroy.
        assertFalse(ReflectionHelpers.<Handler>getField(deal, "mHandler").hasMessages(DealFragment.SEND_TIME_TASK));
        assertFalse(ReflectionHelpers.<Handler>getField(positions, "mHandler").hasMessages(80));
    }

    /**
     * Returns the first attached fragment of the given type and fails if there is none.
     */
    private static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        for (Fragment f : TestApp.fragments(home.getSupportFragmentManager())) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void positionDetailEditsStopProfitOvernightBuysAgainAndCloses() {
        freeze();
        // One hand of the 10元 spec with take-profit 10, and stop-loss 70 as set by B.open.
        int id = B.open(1, 1, 1, 1, "10", false);
        HomeActivity home = B.tab(2);
        RecyclerView rv = positionsPage(home);
        TestApp.click(TestApp.row(rv, 0));
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The positions row passes the trade id as an int extra, unlike the funds records' double
        // extra.
        assertEquals(id, started.intent.getIntExtra("transactionId", 0));
        // Until the detail has come (here it is refused: the session has expired), the edit taps do nothing.
        String token = TestApp.token();
        // An expired token makes the detail request fail with 请先登录, leaving the screen without
        // data so that edit taps open nothing.
        SPKUtils.saveS("token", "expired");
        BusinessDetailActivity early = Robolectric.buildActivity(BusinessDetailActivity.class, started.intent).setup().get();
        TestApp.waitToast("请先登录");
        TestApp.click(early, R.id.tv_business_detail_stop);
        assertNull(TestApp.popup());
        SPKUtils.saveS("token", token);
        // With the token restored, a second detail screen built from the same intent loads
        // normally.
        BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class, started.intent).setup().get();
        TestApp.waitFor(() -> "银10元/手".equals(TestApp.text(detail, R.id.tv_business_detail_info)));
        List<String> shown = TestApp.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("买涨", "¥10.0", "止损70%", "/止盈10%", "持仓过夜关闭")));

        TestApp.click(detail, R.id.tv_business_detail_stop);
        View edit = TestApp.popup().getContentView();
        assertEquals("70%", TestApp.text(edit, R.id.tv_pw_business_detail_start_stop));
        assertEquals("10%", TestApp.text(edit, R.id.tv_pw_business_detail_start_profit));
        // One step down moves stop-loss from 70% to 60%; the switch turns overnight on.
        TestApp.click(edit, R.id.iv_pw_business_detail_start_stopReduce);
        TestApp.click(edit, R.id.s_pw_business_detail_start_switch);
        TestApp.click(edit, R.id.tv_pw_business_deal_start_sure);
        TestApp.waitToast("修改成功");
        TestApp.waitFor(() -> "持仓过夜开启".equals(TestApp.text(detail, R.id.tv_business_detail_start)));
        assertEquals("止损60%", TestApp.text(detail, R.id.tv_business_detail_stop));
        assertEquals("/止盈10%", TestApp.text(detail, R.id.tv_business_detail_profitNo));
        // The edit must reach the server as well as the screen.
        BusinessDetail saved = B.detail(id);
        assertEquals(60, saved.getStop());
        assertEquals(10, saved.getTargetProfit());
        assertTrue(saved.isPosition());

        int open = B.positions().size();
        TestApp.click(detail, R.id.tv_business_detail_down);
        View pw = TestApp.popup().getContentView();
        assertEquals("银", TestApp.text(pw, R.id.tv_pw_business_deal_title));
        // Buying again from the detail's down button preselects 买跌.
        assertFalse(pw.findViewById(R.id.tv_pw_business_deal_fall).isEnabled());
        // Reducing from 1 leaves 0 hands, which is refused; one add brings it back to 1.
        TestApp.click(pw, R.id.iv_pw_business_deal_reduce);
        TestApp.click(pw, R.id.tv_pw_business_deal_business);
        TestApp.waitToast("请选择规格和手数");
        TestApp.click(pw, R.id.iv_pw_business_deal_add);
        TestApp.click(pw, R.id.tv_pw_business_deal_business);
        TestApp.waitToast("下单成功");
        assertEquals(open + 1, B.positions().size());
        // The new trade comes first in positions, with type 2, the type this file opens for 买跌.
        assertEquals(2, B.positions().get(0).getTransactionType());

        TestApp.click(detail, R.id.tv_business_detail_clear);
        TestApp.click(TestApp.byText(TestApp.popup().getContentView(), "确定"));
        TestApp.waitToast("平仓成功");
        assertTrue(detail.isFinishing());
        // The finished detail's result reaches home, which reloads positions; the count returns to
        // its value before the buy-again, since one trade was added and this one closed.
        TestApp.result(home, detail);
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == open);
        // The closed trade's status read from the API must be 2.
        assertEquals(2, B.detail(id).getTransactionStatus());
    }
}
