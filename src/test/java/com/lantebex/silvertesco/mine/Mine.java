package com.lantebex.silvertesco.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.api.Api;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.utils.SPKUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Test support for the me tab: open it from HomeActivity, follow started screens, read toasts. */
final class Mine {
    private Mine() {
    }

    /** HomeActivity with the me tab selected and its first userDetail shown. */
    static ActivityController<HomeActivity> meTab() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        ((ViewGroup) c.get().findViewById(R.id.pnv_home_bottom)).getChildAt(4).performClick();
        idle();
        TextView name = c.get().findViewById(R.id.tv_fg_me_name);
        TestApp.waitFor(() -> name.getText().length() > 0);
        return c;
    }

    /** Builds the screen that from started last (for a result or not), asserting its class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        idle();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    /** Hands the finished child's result back to the screen that started it. */
    static void result(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view and idles the looper (ButterKnife debounces until the next frame). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text (plain or utilcode's custom-view toast). */
    static void toast(String text) {
        try {
            TestApp.waitFor(() -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" expected, last: " + lastToast());
        }
        ShadowToast.reset();
    }

    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        String plain = ShadowToast.getTextOfLatestToast();
        if (t == null || plain != null && !plain.isEmpty()) {
            return plain;
        }
        List<String> texts = TestApp.texts(t.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    static List<String> texts(Activity a) {
        idle();
        return TestApp.texts(a.getWindow().getDecorView());
    }

    /** Query parameters for the logged-in member: memberId plus the given key/value pairs. */
    static Map<String, Object> query(Object... kv) {
        Map<String, Object> q = new HashMap<>();
        q.put("memberId", SPKUtils.getS("memberId"));
        for (int i = 0; i < kv.length; i += 2) {
            q.put((String) kv[i], kv[i + 1]);
        }
        return q;
    }

    /** The logged-in member's userDetail, read straight from the API. */
    static UserInfo user() {
        return Api.getApiService().getUserInfo(SPKUtils.getS("token"), SPKUtils.getS("memberId")).blockingFirst().getData();
    }
}
