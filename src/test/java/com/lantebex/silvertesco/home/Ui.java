package com.lantebex.silvertesco.home;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.api.ApiService;

import java.lang.reflect.Field;
import java.util.Map;

import silvertesco.server.StubServer;

/** Steps shared by the home-tab tests: a banner's carousel page, a closed trade made through the API. */
final class Ui {
    static final double[] DISCOUNT = {0, 1.0, 0.95, 0.9, 0.8, 0.7, 0.6, 0.5};

    private Ui() {
    }

    /** The carousel page showing the given banner. */
    static View bannerPage(ViewGroup banner, int position) throws ReflectiveOperationException {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        TestApp.layout(pager);
        Field f = ViewPager.LayoutParams.class.getDeclaredField("position");
        f.setAccessible(true);
        for (int i = 0; ; i++) {
            if (f.getInt(pager.getChildAt(i).getLayoutParams()) == position) {
                return pager.getChildAt(i);
            }
        }
    }

    /** Opens a 1-hand 10元/手 silver 买涨 trade, moves the price by the ticks (P/L ticks x 0.01元), closes it, puts the price back. */
    static int closedTrade(int ticks, boolean overnight) {
        StubServer server = TestApp.server();
        ApiService api = TestApp.api();
        server.freezePrices(true);
        try {
            double price = Double.parseDouble(api.transactionStatistics(TestApp.token()).blockingFirst().getData().getSilverDetail());
            int id = ((Number) ((Map<?, ?>) api.createTransaction(TestApp.token(), TestApp.query("transactionType", 1, "principal", "10",
                    "priceType", "1", "transactionNum", "1", "serviceCharge", "1", "targetProfit", "100", "stop", "70", "goodsType", 1,
                    "purchaseType", 1, "position", overnight ? 1 : 0)).blockingFirst().getData()).get("transactionId")).intValue();
            server.setPrice(1, price + ticks);
            assertEquals(200, api.closePosition(TestApp.token(), id).blockingFirst().getCode());
            server.setPrice(1, price);
            return id;
        } finally {
            server.freezePrices(false);
        }
    }
}
