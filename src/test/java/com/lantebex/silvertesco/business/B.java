package com.lantebex.silvertesco.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.api.ApiService;
import com.lantebex.silvertesco.model.business.PositionList;
import com.lantebex.silvertesco.model.home.BusinessDetail;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.utils.SPKUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps shared by the quotes and trading tests: tabs, clicks, popups, toasts, and the API as the app calls it. */
final class B {
    /** 李女士, a seeded member with a balance whom no other area's tests trade for. */
    static final String TRADER = "13900000002";

    private B() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then idles so the next click passes ButterKnife's debounce. */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** HomeActivity with the bottom tab (0-4) selected. */
    static HomeActivity tab(int index) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        select(home, index);
        return home;
    }

    static void select(HomeActivity home, int tab) {
        click(((ViewGroup) home.findViewById(R.id.pnv_home_bottom)).getChildAt(tab));
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The latest toast's text, plain or utilcode's custom view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = TestApp.texts(t.getView());
        return texts.isEmpty() ? "" : texts.get(0);
    }

    static void waitToast(String text) {
        TestApp.waitFor(() -> text.equals(toast()));
    }

    /** Pulls the layout down as a user does: the spinner shows and the refresh listener runs. */
    static void pull(SwipeRefreshLayout srl) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            srl.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays every row of the list out (scrolls through it), so the last row is bound. */
    static void layout(RecyclerView rv) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
    }

    static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The shown view under root whose text is exactly text, or null. */
    static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Builds the screen the activity just started, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ApiService api() {
        return Api.getApiService();
    }

    static String token() {
        return SPKUtils.getS("token");
    }

    static double balance() {
        return api().getUserInfo(token(), SPKUtils.getS("memberId")).blockingFirst().getData().getBalance();
    }

    static List<PositionList> positions() {
        return api().getPositionList(token(), SPKUtils.getS("memberId")).blockingFirst().getData();
    }

    static BusinessDetail detail(int id) {
        return api().getBusinessDetail(token(), id).blockingFirst().getData();
    }

    /** Logs the trader in and freezes prices, so P/L is deterministic; returns the silver price. */
    static double freeze() {
        TestApp.login(TRADER, "123456");
        TestApp.server().freezePrices(true);
        return Double.parseDouble(api().transactionStatistics(token()).blockingFirst().getData().getSilverDetail());
    }

    /**
     * Closes the member's open trades each at its own open price (no P/L, so none shows up among
     * other areas' winners), restores the silver price and lets prices move again.
     */
    static void settle(double silver) {
        for (PositionList p : positions()) {
            TestApp.server().setPrice(p.getGoodsType(), detail(p.getTransactionId()).getJiancangPrice());
            api().closePosition(token(), p.getTransactionId()).blockingFirst();
        }
        TestApp.server().setPrice(1, silver);
        TestApp.server().freezePrices(false);
    }

    /** Opens a trade paid from the balance (no fee), stop-loss 70%; returns its id. */
    static int open(int goodsType, int transactionType, int priceType, int num, String target, boolean overnight) {
        int[] amount = {10, 200, 500, 1000};
        Map<String, Object> q = new HashMap<>();
        q.put("memberId", SPKUtils.getS("memberId"));
        q.put("transactionType", transactionType);
        q.put("principal", "" + num * amount[priceType - 1]);
        q.put("priceType", "" + priceType);
        q.put("transactionNum", "" + num);
        q.put("serviceCharge", "0");
        q.put("targetProfit", target);
        q.put("stop", "70");
        q.put("goodsType", goodsType);
        q.put("purchaseType", 1);
        q.put("position", overnight ? 1 : 0);
        Map<?, ?> data = (Map<?, ?>) api().createTransaction(token(), q).blockingFirst().getData();
        return ((Number) data.get("transactionId")).intValue();
    }
}
