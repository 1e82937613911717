package com.lantebex.silvertesco.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.api.ApiService;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.utils.SPKUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import silvertesco.server.StubServer;

/** Steps shared by the home-tab tests: follow a started screen, pull to refresh, scroll a list, read texts. */
final class Ui {
    static final double[] DISCOUNT = {0, 1.0, 0.95, 0.9, 0.8, 0.7, 0.6, 0.5};

    private Ui() {
    }

    static ApiService api() {
        return Api.getApiService();
    }

    static String token() {
        return SPKUtils.getS("token");
    }

    static String memberId() {
        return SPKUtils.getS("memberId");
    }

    static UserInfo me() {
        return api().getUserInfo(token(), memberId()).blockingFirst().getData();
    }

    /** The text of the TextView with the id inside an activity or a view. */
    static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Builds the screen the activity just started, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks, then idles (so a next click passes ButterKnife's debounce). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls down as a user does: the spinner shows and the refresh listener runs. */
    static void pull(SwipeRefreshLayout srl) throws ReflectiveOperationException {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    /** Scrolls through the whole list (lays every row out), which binds the last row and so asks for the next page. */
    static void scrollAll(View list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The carousel page showing the given banner. */
    static View bannerPage(ViewGroup banner, int position) throws ReflectiveOperationException {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        scrollAll(pager);
        Field f = ViewPager.LayoutParams.class.getDeclaredField("position");
        f.setAccessible(true);
        for (int i = 0; ; i++) {
            if (f.getInt(pager.getChildAt(i).getLayoutParams()) == position) {
                return pager.getChildAt(i);
            }
        }
    }

    /** The TextView under root with exactly this text, or null. */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        View found = null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = byText(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens a 1-hand 10元/手 silver 买涨 trade, moves the price by the ticks (P/L ticks x 0.01元), closes it, puts the price back. */
    static int closedTrade(int ticks, boolean overnight) {
        StubServer server = TestApp.server();
        server.freezePrices(true);
        try {
            double price = Double.parseDouble(api().transactionStatistics(token()).blockingFirst().getData().getSilverDetail());
            Map<String, Object> q = new HashMap<>();
            Object[] kv = {"memberId", memberId(), "transactionType", 1, "principal", "10", "priceType", "1", "transactionNum", "1",
                "serviceCharge", "1", "targetProfit", "100", "stop", "70", "goodsType", 1, "purchaseType", 1, "position", overnight ? 1 : 0};
            for (int i = 0; i < kv.length; i += 2) {
                q.put((String) kv[i], kv[i + 1]);
            }
            int id = ((Number) ((Map<?, ?>) api().createTransaction(token(), q).blockingFirst().getData()).get("transactionId")).intValue();
            server.setPrice(1, price + ticks);
            assertEquals(200, api().closePosition(token(), id).blockingFirst().getCode());
            server.setPrice(1, price);
            return id;
        } finally {
            server.freezePrices(false);
        }
    }
}
