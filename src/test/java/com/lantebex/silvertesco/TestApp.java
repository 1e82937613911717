package com.lantebex.silvertesco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.api.ApiService;
import com.lantebex.silvertesco.model.login.LoginInfo;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.utils.SPKUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import silvertesco.server.StubServer;

/**
 * Test support: one stand-in backend for the whole run, with the app's API setting pointed at it;
 * waiting for replies on the paused main looper; the steps a user takes (click, type, follow a
 * started screen, pull to refresh) and reading what a screen, popup or toast shows.
 */
public final class TestApp {
    private static StubServer server;
    private static int members;
    private static final int MEMBER_BASE = new java.util.Random().nextInt(90000000);

    private TestApp() {
    }

    /** Starts the stand-in backend once, on a free port, and points the app at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("silvertesco.api", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Fetches a page the app was told to load: it must be on the stand-in backend and answer 200. */
    public static String fetch(String url) throws IOException {
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server().port() + "/"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Idles the main looper until the condition holds (network replies arrive on it). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static ApiService api() {
        return Api.getApiService();
    }

    public static String token() {
        return SPKUtils.getS("token");
    }

    public static String memberId() {
        return SPKUtils.getS("memberId");
    }

    /** The logged-in member's userDetail, read straight from the API. */
    public static UserInfo me() {
        return api().getUserInfo(token(), memberId()).blockingFirst().getData();
    }

    /** Query parameters for the logged-in member: memberId plus the given key/value pairs. */
    public static Map<String, Object> query(Object... kv) {
        Map<String, Object> q = new HashMap<>();
        q.put("memberId", memberId());
        for (int i = 0; i < kv.length; i += 2) {
            q.put((String) kv[i], kv[i + 1]);
        }
        return q;
    }

    /** Logs in through the API and saves the session as the login screen does. */
    public static void login(String phone, String password) {
        server();
        LoginInfo info = api().login(phone, password).blockingFirst().getData();
        SPKUtils.saveS("token", info.getToken());
        SPKUtils.saveS("memberId", String.valueOf(info.getMemberId()));
        SPKUtils.saveS("phone", info.getPhone());
    }

    /** Registers a new member through the API (SMS code read off the stand-in) and logs it in. */
    public static String newMember() {
        server();
        String phone = String.format("137%08d", MEMBER_BASE + ++members);
        api().sendCode("register", phone).blockingFirst();
        api().register(phone, "123456", server().lastSmsCode(phone), null).blockingFirst();
        login(phone, "123456");
        return phone;
    }

    /** The demo member of the seed data. */
    public static void loginDemo() {
        login("13800000000", "123456");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then idles: ButterKnife's debounce lets the next click through only once its posted task ran. */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the bottom tab (0-4) of the home screen. */
    public static void select(HomeActivity home, int tab) {
        click(((ViewGroup) home.findViewById(R.id.pnv_home_bottom)).getChildAt(tab));
    }

    /** Builds the screen the activity just started, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to the screen that started it. */
    public static void result(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The latest toast's text, plain or utilcode's custom view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String plain = ShadowToast.getTextOfLatestToast();
        if (t == null || plain != null && !plain.isEmpty()) {
            return plain;
        }
        List<String> texts = texts(t.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** Waits for a toast with this text, then forgets it (so a next wait needs a new toast). */
    public static void waitToast(String text) {
        try {
            waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" expected, last: " + toast());
        }
        ShadowToast.reset();
    }

    /** Pulls the layout down as a user does: the spinner shows and the refresh listener runs. */
    public static void pull(SwipeRefreshLayout srl) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            srl.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragments a manager holds and, after each, its children's, depth first. */
    public static List<Fragment> fragments(FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            out.addAll(fragments(f.getChildFragmentManager()));
        }
        return out;
    }

    /** Lays every child of the list out (scrolls through it), so the last row is bound and asks for the next page. */
    public static void layout(View list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** The row at the position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The shown view under root whose text is exactly text, or null. */
    public static View byText(View root, String text) {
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

    /** The texts of the shown views under root, in layout order (an empty field shows its hint). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence text = tv.getText();
            if (text.length() == 0 && v instanceof EditText && tv.getHint() != null) {
                text = tv.getHint();
            }
            if (text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
