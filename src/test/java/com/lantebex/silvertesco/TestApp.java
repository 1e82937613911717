package com.lantebex.silvertesco;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.model.login.LoginInfo;
import com.lantebex.silvertesco.utils.SPKUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import silvertesco.server.StubServer;

/**
 * Test support: one stand-in backend for the whole run, with the app's API setting pointed at it;
 * waiting for replies on the paused main looper; reading what a screen shows.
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

    /** Idles the main looper until the condition holds (network replies arrive on it). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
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

    /** Logs in through the API and saves the session as the login screen does. */
    public static void login(String phone, String password) {
        server();
        LoginInfo info = Api.getApiService().login(phone, password).blockingFirst().getData();
        SPKUtils.saveS("token", info.getToken());
        SPKUtils.saveS("memberId", String.valueOf(info.getMemberId()));
        SPKUtils.saveS("phone", info.getPhone());
    }

    /** Registers a new member through the API (SMS code read off the stand-in) and logs it in. */
    public static String newMember() {
        server();
        String phone = String.format("137%08d", MEMBER_BASE + ++members);
        Api.getApiService().sendCode("register", phone).blockingFirst();
        Api.getApiService().register(phone, "123456", server().lastSmsCode(phone), null).blockingFirst();
        login(phone, "123456");
        return phone;
    }

    /** The demo member of the seed data. */
    public static void loginDemo() {
        login("13800000000", "123456");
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
