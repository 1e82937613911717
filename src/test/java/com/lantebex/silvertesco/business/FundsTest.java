/*
 * Drives the funds page of the home screen's third tab against the test server. Trades are opened
 * and closed through the API, then the screen's record lists are compared row by row with the
 * ledger the API returns for the same record type. fundsPage opens the page and waits for the
 * balance, records finds a tab's list once it has rows, and shown reads that list's data rows for
 * comparison. Tests that freeze prices keep the silver price in a field so the after-hook can
 * close leftover trades and restore that price; tests that log in the demo member leave the field
 * at -1 and the hook does nothing.
 */
package com.lantebex.silvertesco.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.business.BalanceDetail;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.fragment.voucher.BusinessRecordFragment;
import com.lantebex.silvertesco.ui.home.SellingDetailActivity;
import com.lantebex.silvertesco.ui.mine.MyCashCouponActivity;
import com.lantebex.silvertesco.ui.mine.RechargeActivity;
import com.lantebex.silvertesco.ui.mine.WithdrawActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J18 funds page: balance, records by tab (交易, 充值) with paging, record to closed-trade detail, links. */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {

    /**
     * Tab 2, then the capital link. Waiting until the balance text equals the API balance turned
     * into a string (1234.5 shows as "1234.5") means the page has loaded before any list is read.
     */
    private static HomeActivity fundsPage() {
        HomeActivity home = B.tab(2);
        TestApp.click(home, R.id.tv_fg_business_capital);
        TextView balance = home.findViewById(R.id.tv_fg_voucher_balance);
        String expected = "" + B.balance();
        TestApp.waitFor(() -> expected.equals(balance.getText().toString()));
        return home;
    }

    /** The record list of a tab (style 0 交易, 1 提现, 2 充值) once its first page is in. */
    private static RecyclerView records(HomeActivity home, int style) {
        for (Fragment f : TestApp.fragments(home.getSupportFragmentManager())) {
            // Several record fragments can be attached at once, so the one wanted is told apart by
            // its "style" argument and not by type alone; the first match is used.
            if (f instanceof BusinessRecordFragment && f.getArguments().getInt("style") == style) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_fg_business_record_list);
                // Waiting for at least one data row keeps callers from reading an empty list
                // before the first page arrives.
                TestApp.waitFor(() -> dataRows(rv) > 0);
                return rv;
            }
        }
        throw new AssertionError("no record list " + style);
    }

    /**
     * Counts rows of view type 0, the data rows; a list showing only its load-more footer gives 0.
     */
    private static int dataRows(RecyclerView rv) {
        int n = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            n += rv.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return n;
    }

    /**
     * Fetches one page of the member's ledger for a record type straight from the API; here "1" is
     * compared with the 交易 tab (style 0) and "3" with the 充值 tab (style 2).
     */
    private static List<BalanceDetail.ListBean> ledger(String type, int page) {
        return TestApp.api().getAmountDetail(TestApp.token(), type, "" + page, TestApp.memberId()).blockingFirst().getData().getList();
    }

    /** The data rows shown (the load-more footer left out). */
    private static List<List<String>> shown(RecyclerView rv) {
        // Lays the list out first so each data row has a bound view whose texts can be read.
        TestApp.layout(rv);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rv.getAdapter().getItemViewType(i) == 0) {
                out.add(TestApp.texts(TestApp.row(rv, i)));
            }
        }
        return out;
    }

    /**
     * -1 marks that this test did not freeze prices; B.freeze returns a positive silver price,
     * which turns the after-hook on.
     */
    private double silver = -1;

    @After
    public void settle() {
        if (silver > 0) {
            B.settle(silver);
        }
    }

    @Test
    public void fundsPageShowsBalanceAndTradeRecordsAndOpensTheirScreens() {
        silver = B.freeze();
        // Buys up one hand of the 10元 spec (amount[0] in B.open) and closes it at once at the
        // frozen price, so the newest trade record belongs to this trade.
        int id = B.open(1, 1, 1, 1, "100", false);
        assertEquals(200, TestApp.api().closePosition(TestApp.token(), id).blockingFirst().getCode());
        HomeActivity home = fundsPage();
        // Read after the close, so the newest record is that close; the first row must show its
        // event name, time and amount in that order.
        BalanceDetail.ListBean newest = ledger("1", 1).get(0);
        RecyclerView rv = records(home, 0);
        assertEquals(Arrays.asList(newest.getEventName(), newest.getCreateTime(), "" + newest.getAmount()), shown(rv).get(0));
        TestApp.click(TestApp.row(rv, 0));
        // The screen passes the trade id as a double extra, so it is compared with zero tolerance;
        // peek leaves the intent queued for the call below to take.
        assertEquals(id, shadowOf(home).peekNextStartedActivity().getDoubleExtra("id", 0), 0);
        SellingDetailActivity detail = TestApp.next(home, SellingDetailActivity.class);
        // A closed trade's detail shows 平仓 as its close style once its data has loaded.
        TestApp.waitFor(() -> "平仓".equals(TestApp.text(detail, R.id.tv_selling_detail_closeStyle)));

        int[] links = {R.id.tv_fg_voucher_recharge, R.id.tv_fg_voucher_withdraw, R.id.iv_fg_voucher_coupon};
        Class<?>[] screens = {RechargeActivity.class, WithdrawActivity.class, MyCashCouponActivity.class};
        // Each link is clicked in turn and its started activity taken off the queue, so each
        // assertion sees only the screen that link opened.
        for (int i = 0; i < 3; i++) {
            TestApp.click(home, links[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tradeTabPagesThroughTradeRowsOnly() {
        silver = B.freeze();
        for (int i = 0; i < 6; i++) {
            // Six buy-down trades are opened and closed at the frozen price; only the first is
            // held overnight (position 1).
            int id = B.open(1, 2, 1, 1, "100", i == 0);
            TestApp.api().closePosition(TestApp.token(), id).blockingFirst();
        }
        HomeActivity home = fundsPage();
        RecyclerView rv = records(home, 0);
        TestApp.layout(rv);
        // Waits past ten data rows, which the six opened-and-closed trades can supply; the layout
        // call above lets the list bind its rows first.
        TestApp.waitFor(() -> dataRows(rv) > 10);
        BalanceDetail first = TestApp.api().getAmountDetail(TestApp.token(), "1", "1", TestApp.memberId()).blockingFirst().getData();
        List<BalanceDetail.ListBean> all = new ArrayList<>(first.getList());
        // Pages 2 to getPages() are appended to page 1 so the shown rows can be compared by index
        // with the ledger in server order; with a single page the loop does not run.
        for (int page = 2; page <= first.getPages(); page++) {
            all.addAll(ledger("1", page));
        }
        List<List<String>> rows = shown(rv);
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(all.get(i).getEventName(), rows.get(i).get(0));
            // Every shown row is a 建仓 or 平仓 record, while type "6" in the ledger does hold
            // records, so the 交易 tab shows none of those.
            assertTrue(rows.get(i).get(0), rows.get(i).get(0).matches("(建仓|平仓)-.*"));
        }
        assertTrue(ledger("6", 1).size() > 0);
    }

    @Test
    public void rechargeTabListsRechargeRowsByDate() {
        TestApp.loginDemo();
        HomeActivity home = fundsPage();
        // Switches to the 充值 tab, whose list is the record fragment with style 2; its rows show
        // time and amount with no event name.
        TestApp.click(home, R.id.mtv_fg_voucher_recharge);
        BalanceDetail.ListBean recharge = ledger("3", 1).get(0);
        RecyclerView rv = records(home, 2);
        assertEquals(Arrays.asList(recharge.getCreateTime(), "" + recharge.getAmount()), shown(rv).get(0));
    }

    @Test
    public void aRebuiltFundsPageShowsOneRecordList() {
        TestApp.loginDemo();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        TestApp.idle();
        TestApp.select(c.get(), 2);
        TestApp.click(c.get(), R.id.tv_fg_business_capital);
        // A configuration change (a new system language, say) rebuilds the screen and its pages.
        c.recreate();
        TestApp.idle();
        // One child in the container means recreating the activity did not add a second record
        // list beside the restored one.
        assertEquals(1, c.get().<FrameLayout>findViewById(R.id.fl_fg_voucher_container).getChildCount());
    }
}
