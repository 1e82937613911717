/*
 * Robolectric tests of the first screens: the launcher shows the login fields, login fails with a
 * wrong password and opens HomeActivity with the right one, and the home screen's bottom tabs swap
 * fragments while back needs two presses to exit. Tests that reach the network start the backend
 * through TestApp first, and waitFor idles the paused main looper so replies and toasts arrive.
 */
package com.lantebex.silvertesco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.fragment.bottom.BusinessFragment;
import com.lantebex.silvertesco.ui.fragment.bottom.DirectTvFragment;
import com.lantebex.silvertesco.ui.fragment.bottom.HomeFragment;
import com.lantebex.silvertesco.ui.fragment.bottom.MeFragment;
import com.lantebex.silvertesco.ui.fragment.bottom.QuotationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J1 start, J2 log in, J5 tabs and two-press exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsLoginFields() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // TestApp.texts reports an empty EditText by its hint, which is what the first two checks
        // match.
        List<String> texts = TestApp.texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("请输入手机号"));
        assertTrue(texts.contains("请输入密码"));
        assertTrue(texts.contains("登录"));
    }

    @Test
    public void loginOpensHomeAndWrongPasswordStays() {
        // Starts the backend and points the API setting at it before the login screen is built.
        TestApp.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.type(activity, R.id.et_main_phone, "13800000000");
        TestApp.type(activity, R.id.et_main_pwd, "wrong1");
        TestApp.click(activity, R.id.btn_main_login);
        TestApp.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // Runs any queued main-looper work before the second attempt reuses the same screen.
        TestApp.idle();
        TestApp.type(activity, R.id.et_main_pwd, "123456");
        TestApp.click(activity, R.id.btn_main_login);
        // The screen finishing is the sign that login succeeded, after which its started intent is
        // read.
        TestApp.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(TestApp.token().isEmpty());
        assertFalse(TestApp.memberId().isEmpty());
        // The password went in the request body, not in the URL.
        assertEquals("", TestApp.server().lastQuery("/api/open/user/userLogin"));
    }

    @Test
    public void tabsSwitchAndFirstBackToasts() {
        TestApp.loginDemo();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.idle();
        Class<?>[] expected = {HomeFragment.class, QuotationFragment.class, BusinessFragment.class,
                DirectTvFragment.class, MeFragment.class};
        // Going from the last tab down to the first means each click after the first picks a
        // different tab, and the run ends on tab 0.
        for (int i = expected.length - 1; i >= 0; i--) {
            TestApp.select(home, i);
            assertEquals(expected[i], visibleFragment(home).getClass());
        }

        // The first press only toasts and keeps the screen; the second press right after finishes
        // it.
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Returns the one non-hidden fragment in the home container; a second visible one fails the
     * assertion, and none gives null.
     */
    private static Fragment visibleFragment(HomeActivity home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_home_container && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }
}
