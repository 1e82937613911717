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
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    /** "name profit%" of each place as shown: the podium, then the list rows. */
    private static List<String> places(ProfitRankActivity rank) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            out.add(Ui.text(rank, id(rank, "tv_header_profit_rank_name" + i)) + " " + Ui.text(rank, id(rank, "tv_header_profit_rank_profit" + i)));
        }
        RecyclerView list = rank.findViewById(R.id.rv_profit_rank_list);
        Ui.scrollAll(list);
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            out.add(Ui.text(Ui.row(list, i), R.id.tv_item_profit_rank_name) + " " + Ui.text(Ui.row(list, i), R.id.tv_item_profit_rank_precent));
        }
        return out;
    }

    @Test
    public void rankingShowsWinnersBestFirstAndOpensATrade() {
        TestApp.login("13900000001", "123456");
        Ui.closedTrade(-20, false);
        Ui.closedTrade(300, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.click(home.findViewById(R.id.iv_fg_home_profit));
        ProfitRankActivity rank = Ui.next(home, ProfitRankActivity.class);
        TestApp.waitFor(() -> Ui.text(rank, R.id.tv_header_profit_rank_name3).length() > 0);
        List<ProfitRank> ranks = Ui.api().getProfitRank(Ui.token()).blockingFirst().getData();
        List<String> places = places(rank);
        assertEquals(ranks.size(), places.size());
        assertTrue(places.contains("张先生 30%"));
        int last = Integer.MAX_VALUE;
        for (int i = 0; i < ranks.size(); i++) {
            assertEquals(ranks.get(i).getMemberNickname() + " " + ranks.get(i).getProfit() + "%", places.get(i));
            assertTrue(places.toString(), ranks.get(i).getProfit() > 0 && ranks.get(i).getProfit() <= last);
            last = ranks.get(i).getProfit();
        }
        assertEquals(ranks.get(0).getPingcangTime(), Ui.text(rank, R.id.tv_header_profit_rank_date));

        Ui.click(rank.findViewById(R.id.iv_header_profit_rank_header1));
        ProfitRankDetailActivity detail = Ui.next(rank, ProfitRankDetailActivity.class);
        BusinessDetail first = Ui.api().getBusinessDetail(Ui.token(), ranks.get(0).getTransactionId()).blockingFirst().getData();
        TestApp.waitFor(() -> Ui.text(detail, R.id.tv_profit_rank_detail_amount).equals(first.getProfitAmount() + "元"));
        assertEquals(ranks.get(0).getMemberNickname(), Ui.text(detail, R.id.tv_profit_rank_detail_name));
        assertEquals(ranks.get(0).getPingcangTime(), Ui.text(detail, R.id.tv_profit_rank_detail_closeDate));
    }

    private static SellingDetailActivity loaded(SellingDetailActivity detail) {
        TestApp.waitFor(() -> Ui.text(detail, R.id.tv_selling_detail_closeStyle).length() > 0);
        return detail;
    }

    /** Opens the newest 交易 record of the funds page (home → 资产), as the member taps it. */
    private static SellingDetailActivity fromFundsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.click(home.findViewById(R.id.iv_fg_home_assets));
        TestApp.waitFor(() -> home.findViewById(R.id.rv_fg_business_record_list) != null);
        RecyclerView records = home.findViewById(R.id.rv_fg_business_record_list);
        TestApp.waitFor(() -> records.getAdapter().getItemCount() > 0);
        Ui.scrollAll(records);
        Ui.click(Ui.row(records, 0));
        return loaded(Ui.next(home, SellingDetailActivity.class));
    }

    @Test
    public void broadcastStripOpensTheShownTrade() {
        TestApp.loginDemo();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View ticker = home.findViewById(R.id.atv_fg_home_phone);
        TestApp.waitFor(() -> !TestApp.texts(ticker).isEmpty());
        String shown = TestApp.texts(ticker).get(0);
        Ui.click(home.findViewById(R.id.rl_fg_home_profit));
        Intent intent = shadowOf(home).peekNextStartedActivity();
        ComplexItemEntity entry = Ui.api().getProfitBroadcast(Ui.token()).blockingFirst().getData().stream()
                .filter(w -> w.getTransactionId() == intent.getDoubleExtra("id", 0)).findFirst().get();
        assertEquals(entry.getMemberNickname() + "\t\t盈利" + entry.getProfitAmount() + "元", shown);

        SellingDetailActivity detail = loaded(Ui.next(home, SellingDetailActivity.class));
        assertEquals(entry.getProfitAmount() + "", Ui.text(detail, R.id.tv_selling_detail_profit));
        assertEquals(entry.getPingcangPrice() + "", Ui.text(detail, R.id.tv_selling_detail_closePrice));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_selling_detail_share).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_selling_detail_detail).getVisibility());
    }

    @Test
    public void onlyAWinningTradeIsSharedAndOvernightFeesAreListed() {
        TestApp.login("13900000001", "123456");
        int lost = Ui.closedTrade(-30, false);
        SellingDetailActivity detail = fromFundsPage();
        assertEquals("-0.3", Ui.text(detail, R.id.tv_selling_detail_profit));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_selling_detail_share).getVisibility());
        Map<String, Object> q = new HashMap<>();
        q.put("id", lost);
        q.put("theSun", true);
        assertEquals("只有已平仓的盈利订单才能晒单", Ui.api().updateTransaction(Ui.token(), q).blockingFirst().getMsg());
        assertFalse(Ui.api().getBusinessDetail(Ui.token(), lost).blockingFirst().getData().isTheSun());

        int won = Ui.closedTrade(50, true);
        detail = fromFundsPage();
        assertEquals("0.5", Ui.text(detail, R.id.tv_selling_detail_profit));
        assertEquals("平仓", Ui.text(detail, R.id.tv_selling_detail_closeStyle));
        Ui.click(detail.findViewById(R.id.btn_selling_detail_share));
        TestApp.waitFor(() -> "晒单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Ui.api().getBusinessDetail(Ui.token(), won).blockingFirst().getData().isTheSun());

        Ui.click(detail.findViewById(R.id.tv_selling_detail_detail));
        RecyclerView rows = Ui.next(detail, StoreCoastActivity.class).findViewById(R.id.rv_store_coast_list);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        Ui.scrollAll(rows);
        BalanceDetail.ListBean fee = Ui.api().getAmountDetail2(Ui.token(), "6", 1, won, Ui.memberId())
                .blockingFirst().getData().getList().get(0);
        assertEquals(-0.1, fee.getAmount(), 1e-9);
        assertEquals(fee.getCreateTime(), Ui.text(Ui.row(rows, 0), R.id.tv_item_store_coast_date));
        assertEquals("-0.1", Ui.text(Ui.row(rows, 0), R.id.tv_item_store_coast_amount));
    }
}
