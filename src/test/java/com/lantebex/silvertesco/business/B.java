package com.lantebex.silvertesco.business;

import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.business.PositionList;
import com.lantebex.silvertesco.model.home.BusinessDetail;
import com.lantebex.silvertesco.ui.HomeActivity;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** Steps shared by the quotes and trading tests: a tab of the home screen, the member's trades as the API shows them. */
final class B {
    /** 李女士, a seeded member with a balance whom no other area's tests trade for. */
    static final String TRADER = "13900000002";

    private B() {
    }

    /** HomeActivity with the bottom tab (0-4) selected. */
    static HomeActivity tab(int index) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.idle();
        TestApp.select(home, index);
        return home;
    }

    static double balance() {
        return TestApp.me().getBalance();
    }

    static List<PositionList> positions() {
        return TestApp.api().getPositionList(TestApp.token(), TestApp.memberId()).blockingFirst().getData();
    }

    static BusinessDetail detail(int id) {
        return TestApp.api().getBusinessDetail(TestApp.token(), id).blockingFirst().getData();
    }

    /** Logs the trader in and freezes prices, so P/L is deterministic; returns the silver price. */
    static double freeze() {
        TestApp.login(TRADER, "123456");
        TestApp.server().freezePrices(true);
        return Double.parseDouble(TestApp.api().transactionStatistics(TestApp.token()).blockingFirst().getData().getSilverDetail());
    }

    /**
     * Closes the member's open trades each at its own open price (no P/L, so none shows up among
     * other areas' winners), restores the silver price and lets prices move again.
     */
    static void settle(double silver) {
        for (PositionList p : positions()) {
            TestApp.server().setPrice(p.getGoodsType(), detail(p.getTransactionId()).getJiancangPrice());
            TestApp.api().closePosition(TestApp.token(), p.getTransactionId()).blockingFirst();
        }
        TestApp.server().setPrice(1, silver);
        TestApp.server().freezePrices(false);
    }

    /** Opens a trade paid from the balance (no fee), stop-loss 70%; returns its id. */
    static int open(int goodsType, int transactionType, int priceType, int num, String target, boolean overnight) {
        int[] amount = {10, 200, 500, 1000};
        Map<String, Object> q = TestApp.query("transactionType", transactionType, "principal", "" + num * amount[priceType - 1],
                "priceType", "" + priceType, "transactionNum", "" + num, "serviceCharge", "0", "targetProfit", target, "stop", "70",
                "goodsType", goodsType, "purchaseType", 1, "position", overnight ? 1 : 0);
        Map<?, ?> data = (Map<?, ?>) TestApp.api().createTransaction(TestApp.token(), q).blockingFirst().getData();
        return ((Number) data.get("transactionId")).intValue();
    }
}
