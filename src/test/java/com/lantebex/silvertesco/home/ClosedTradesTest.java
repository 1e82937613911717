/*
 * Drives the app under Robolectric against the test server to check the profit ranking and its
 * per-trade detail, the closed-trade detail reached from the home broadcast and from the funds
 * page, sharing, and the storage-fee list. Each test logs in, creates closed trades through
 * Ui.closedTrade, then opens screens by clicking views and following the started activity with
 * TestApp.next. Expected values are fetched from the same API the app calls, so assertions compare
 * what is shown with what the server returns. Screens load asynchronously, so each read comes
 * after a TestApp.waitFor on a view becoming filled or on a toast.
 */
package com.lantebex.silvertesco.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.business.BalanceDetail;
import com.lantebex.silvertesco.model.home.BusinessDetail;
import com.lantebex.silvertesco.model.home.ComplexItemEntity;
import com.lantebex.silvertesco.model.home.ProfitRank;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.home.ProfitRankActivity;
import com.lantebex.silvertesco.ui.home.ProfitRankDetailActivity;
import com.lantebex.silvertesco.ui.home.SellingDetailActivity;
import com.lantebex.silvertesco.ui.home.StoreCoastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J9 profit ranking and rank detail; J10 closed-trade detail, 晒单 and the storage-fee list. */
@RunWith(RobolectricTestRunner.class)
public class ClosedTradesTest {

    private static int id(Activity a, String name) {
        // Looks a view id up by its resource name, so the numbered podium ids can be built in a
        // loop.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    /** "name profit%" of each place as shown: the podium, then the list rows. */
    private static List<String> places(ProfitRankActivity rank) {
        List<String> out = new ArrayList<>();
        // The three podium places come from the header ids suffixed 1 to 3, and all three are
        // always read.
        for (int i = 1; i <= 3; i++) {
            out.add(TestApp.text(rank, id(rank, "tv_header_profit_rank_name" + i)) + " "
                    + TestApp.text(rank, id(rank, "tv_header_profit_rank_profit" + i)));
        }
        RecyclerView list = rank.findViewById(R.id.rv_profit_rank_list);
        // The loop starts at 1, so adapter row 0 is not read; the test checks that the result's
        // size equals the size of the server's ranking.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            out.add(TestApp.text(TestApp.row(list, i), R.id.tv_item_profit_rank_name) + " "
                    + TestApp.text(TestApp.row(list, i), R.id.tv_item_profit_rank_precent));
        }
        return out;
    }

    @Test
    public void rankingShowsWinnersBestFirstAndOpensATrade() {
        TestApp.login("13900000001", "123456");
        // A loss of 20 and a profit of 300 are closed first; the loss must not appear, and the 300
        // profit is expected to show as 张先生 30%.
        Ui.closedTrade(-20, false);
        Ui.closedTrade(300, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.click(home, R.id.iv_fg_home_profit);
        ProfitRankActivity rank = TestApp.next(home, ProfitRankActivity.class);
        TestApp.waitFor(() -> TestApp.text(rank, R.id.tv_header_profit_rank_name3).length() > 0);
        // The ranking is fetched with the same token and gives the order the screen must follow.
        List<ProfitRank> ranks = TestApp.api().getProfitRank(TestApp.token()).blockingFirst().getData();
        List<String> places = places(rank);
        assertEquals(ranks.size(), places.size());
        assertTrue(places.contains("张先生 30%"));
        // Starting at the largest int lets the first profit always pass; each later profit must be
        // positive and no larger than the one before, so 30 then 30 passes but 20 then 30 fails.
        int last = Integer.MAX_VALUE;
        for (int i = 0; i < ranks.size(); i++) {
            assertEquals(ranks.get(i).getMemberNickname() + " " + ranks.get(i).getProfit() + "%", places.get(i));
            assertTrue(places.toString(), ranks.get(i).getProfit() > 0 && ranks.get(i).getProfit() <= last);
            last = ranks.get(i).getProfit();
        }
        // The header date must be the close time of the top-ranked trade.
        assertEquals(ranks.get(0).getPingcangTime(), TestApp.text(rank, R.id.tv_header_profit_rank_date));

        // Tapping podium avatar 1 opens ranks[0], whose transaction id fetches the business detail
        // used as the expected values.
        TestApp.click(rank, R.id.iv_header_profit_rank_header1);
        ProfitRankDetailActivity detail = TestApp.next(rank, ProfitRankDetailActivity.class);
        BusinessDetail first = TestApp.api().getBusinessDetail(TestApp.token(), ranks.get(0).getTransactionId()).blockingFirst().getData();
        // The wait ends only when the exact amount from getBusinessDetail is shown with the 元
        // suffix.
        TestApp.waitFor(() -> TestApp.text(detail, R.id.tv_profit_rank_detail_amount).equals(first.getProfitAmount() + "元"));
        assertEquals(ranks.get(0).getMemberNickname(), TestApp.text(detail, R.id.tv_profit_rank_detail_name));
        assertEquals(ranks.get(0).getPingcangTime(), TestApp.text(detail, R.id.tv_profit_rank_detail_closeDate));
    }

    private static SellingDetailActivity loaded(SellingDetailActivity detail) {
        // The close-style text serves as the sign that the detail has been filled; callers read
        // the other fields only after this returns.
        TestApp.waitFor(() -> TestApp.text(detail, R.id.tv_selling_detail_closeStyle).length() > 0);
        return detail;
    }

    /** Opens the newest 交易 record of the funds page (home → 资产), as the member taps it. */
    private static SellingDetailActivity fromFundsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.click(home, R.id.iv_fg_home_assets);
        // The record list exists only once the tab switch has taken effect, so it is awaited
        // before being looked up.
        TestApp.waitFor(() -> home.findViewById(R.id.rv_fg_business_record_list) != null);
        RecyclerView records = home.findViewById(R.id.rv_fg_business_record_list);
        // Row 0 is tapped only after the list has rows; callers rely on it being the trade they
        // just closed.
        TestApp.waitFor(() -> records.getAdapter().getItemCount() > 0);
        TestApp.click(TestApp.row(records, 0));
        return loaded(TestApp.next(home, SellingDetailActivity.class));
    }

    @Test
    public void broadcastStripOpensTheShownTrade() {
        TestApp.loginDemo();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View ticker = home.findViewById(R.id.atv_fg_home_phone);
        // The ticker text is captured before the tap so it can be matched to the trade the tap
        // opens.
        TestApp.waitFor(() -> !TestApp.texts(ticker).isEmpty());
        String shown = TestApp.texts(ticker).get(0);
        TestApp.click(home, R.id.rl_fg_home_profit);
        // peekNextStartedActivity reads the intent without consuming it, so TestApp.next can still
        // follow it below.
        Intent intent = shadowOf(home).peekNextStartedActivity();
        // The broadcast entry is found by matching its transaction id to the intent's double extra
        // id; a missing extra reads as 0.
        ComplexItemEntity entry = TestApp.api().getProfitBroadcast(TestApp.token()).blockingFirst().getData().stream()
                .filter(w -> w.getTransactionId() == intent.getDoubleExtra("id", 0)).findFirst().get();
        // The ticker line is nickname, two tabs, 盈利, amount and 元; for example, a nickname 张先生
        // with amount 0.37 reads 张先生\t\t盈利0.37元.
        assertEquals(entry.getMemberNickname() + "\t\t盈利" + entry.getProfitAmount() + "元", shown);

        SellingDetailActivity detail = loaded(TestApp.next(home, SellingDetailActivity.class));
        assertEquals(entry.getProfitAmount() + "", TestApp.text(detail, R.id.tv_selling_detail_profit));
        assertEquals(entry.getPingcangPrice() + "", TestApp.text(detail, R.id.tv_selling_detail_closePrice));
        // Opened from the broadcast, the detail hides both the share button and the fee-list link.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_selling_detail_share).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_selling_detail_detail).getVisibility());
    }

    @Test
    public void onlyAWinningTradeIsSharedAndOvernightFeesAreListed() {
        TestApp.login("13900000001", "123456");
        // A loss of 30 is closed, and the detail is expected to show it as -0.3.
        int lost = Ui.closedTrade(-30, false);
        SellingDetailActivity detail = fromFundsPage();
        assertEquals("-0.3", TestApp.text(detail, R.id.tv_selling_detail_profit));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_selling_detail_share).getVisibility());
        // Sharing is also tried straight through the API with theSun set to true; the server
        // refuses it with its message, and the flag stays false.
        Map<String, Object> q = new HashMap<>();
        q.put("id", lost);
        q.put("theSun", true);
        assertEquals("只有已平仓的盈利订单才能晒单", TestApp.api().updateTransaction(TestApp.token(), q).blockingFirst().getMsg());
        assertFalse(TestApp.api().getBusinessDetail(TestApp.token(), lost).blockingFirst().getData().isTheSun());

        // A win of 50 is closed with the flag true and is shown as 0.5; this is the trade whose
        // fee list is checked below.
        int won = Ui.closedTrade(50, true);
        detail = fromFundsPage();
        assertEquals("0.5", TestApp.text(detail, R.id.tv_selling_detail_profit));
        assertEquals("平仓", TestApp.text(detail, R.id.tv_selling_detail_closeStyle));
        TestApp.click(detail, R.id.btn_selling_detail_share);
        // The toast is polled because the share request finishes asynchronously; afterwards the
        // server reports theSun as true.
        TestApp.waitFor(() -> "晒单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestApp.api().getBusinessDetail(TestApp.token(), won).blockingFirst().getData().isTheSun());

        // The fee link opens StoreCoastActivity, and its first row is compared with the first
        // entry of getAmountDetail2 for this trade and member.
        TestApp.click(detail, R.id.tv_selling_detail_detail);
        RecyclerView rows = TestApp.next(detail, StoreCoastActivity.class).findViewById(R.id.rv_store_coast_list);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        BalanceDetail.ListBean fee = TestApp.api().getAmountDetail2(TestApp.token(), "6", 1, won, TestApp.memberId())
                .blockingFirst().getData().getList().get(0);
        // The fee is compared with a tolerance of 1e-9 because the amount is a double, and it must
        // be shown as the text -0.1.
        assertEquals(-0.1, fee.getAmount(), 1e-9);
        assertEquals(fee.getCreateTime(), TestApp.text(TestApp.row(rows, 0), R.id.tv_item_store_coast_date));
        assertEquals("-0.1", TestApp.text(TestApp.row(rows, 0), R.id.tv_item_store_coast_amount));
    }
}
