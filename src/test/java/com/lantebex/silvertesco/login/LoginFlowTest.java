/*
 * Walks the register and reset-password flows that start from the login screen, against the stub
 * server: register or forget screen, then the SMS code screen, then the set-password screen, whose
 * title and button change with the flow. enterCode reads the code the server last sent to the
 * phone and types it or a copy with its first character changed; setPwd types one password twice
 * and submits; login builds a new login screen per call. Phones come from a shared counter, so
 * each registration uses a number not registered before. The other tests build single screens with
 * made-up intents to check field rules and server refusals.
 */
package com.lantebex.silvertesco.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantebex.silvertesco.MainActivity;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.home.GreenHandActivity;
import com.lantebex.silvertesco.ui.login.ForgetPwdActivity;
import com.lantebex.silvertesco.ui.login.InputCodeActivity;
import com.lantebex.silvertesco.ui.login.RegisterActivity;
import com.lantebex.silvertesco.ui.login.SetPwdActivity;
import com.lantebex.silvertesco.utils.SPKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** J3 register and J4 reset a forgotten password, from the login screen's links. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Random start below 90,000,000, so runs of the suite rarely reuse numbers, and it always fits
     * eight digits for freshPhone.
     */
    private static int phones = new Random().nextInt(90000000);

    private static String freshPhone() {
        // 136 plus the counter padded to eight digits, e.g. counter 42 gives 13600000042, an
        // 11-digit number.
        return String.format("136%08d", ++phones);
    }

    /** Sends the code from the SMS screen, then types it (or a wrong one) and goes on. */
    private static SetPwdActivity enterCode(InputCodeActivity input, String phone, boolean wrong) {
        // The send button stays disabled after the code went out.
        TestApp.click(input, R.id.tv_input_code_send);
        TestApp.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(input.findViewById(R.id.tv_input_code_send).isEnabled());
        String code = TestApp.server().lastSmsCode(phone);
        // The wrong code differs from the real one in its first character only: "5283" becomes
        // "0283" and "0283" becomes "1283".
        TestApp.type(input, R.id.et_input_code_code, wrong ? (code.startsWith("0") ? "1" : "0") + code.substring(1) : code);
        TestApp.click(input, R.id.btn_input_code_next);
        // The next screen opens even for a wrong code; the code is judged only when setPwd
        // submits, as the wrong-code test shows.
        return TestApp.next(input, SetPwdActivity.class);
    }

    private static void setPwd(SetPwdActivity set, String pwd) {
        TestApp.type(set, R.id.et_set_pwd_pwd, pwd);
        TestApp.type(set, R.id.et_set_pwd_repeat, pwd);
        TestApp.click(set, R.id.btn_set_pwd_register);
    }

    /** Logs in on a new login screen; returns it (finishing when the login went through). */
    private static MainActivity login(String phone, String pwd) {
        // A new screen per call, so a failed attempt's fields and state do not carry over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.type(main, R.id.et_main_phone, phone);
        TestApp.type(main, R.id.et_main_pwd, pwd);
        TestApp.click(main, R.id.btn_main_login);
        return main;
    }

    @Test
    public void registerWithInvitationThenLogIn() {
        // Its result is unused here; the call only has TestApp.server() run before the screens are
        // built.
        TestApp.server();
        String phone = freshPhone();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.click(main, R.id.tv_main_register);
        RegisterActivity register = TestApp.next(main, RegisterActivity.class);
        TestApp.type(register, R.id.et_register_phone, phone);
        // 8888 is an invitation code the server accepts; 0000 is refused in the register-screen
        // test.
        TestApp.type(register, R.id.et_register_code, "8888");
        TestApp.click(register, R.id.btn_register_next);
        // The register screen starts the code screen only after the server answers, so the test
        // waits for it.
        TestApp.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        InputCodeActivity input = TestApp.next(register, InputCodeActivity.class);
        assertEquals("验证码将发送至 " + phone, TestApp.text(input, R.id.tv_input_code_phone));

        SetPwdActivity set = enterCode(input, phone, false);
        assertEquals("设置密码", TestApp.text(set, R.id.tv_set_pwd_title));
        assertEquals("注册", TestApp.text(set, R.id.btn_set_pwd_register));
        setPwd(set, "abc123");
        TestApp.waitFor(set::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        // The register call went out with an empty query string.
        assertEquals("", TestApp.server().lastQuery("/api/open/user/userRegister"));
        HomeActivity home = TestApp.next(set, HomeActivity.class);
        // Registration closes the whole chain behind it, the login screen included.
        assertTrue(main.isFinishing() && register.isFinishing() && input.isFinishing());
        assertEquals(phone, SPKUtils.getS("phone"));
        // The 我的 tab shows the new member.
        TestApp.select(home, 4);
        // The new member's name is 用户 and the phone's last four digits: 13600000042 shows as
        // 用户0042.
        TestApp.waitFor(() -> TestApp.texts(home.getWindow().getDecorView()).contains("用户" + phone.substring(7)));

        MainActivity again = login(phone, "abc123");
        TestApp.waitFor(again::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetForgottenPasswordThenOnlyNewOneWorks() {
        // An existing member; its old password is 123456, as the failed login below relies on.
        String phone = TestApp.newMember();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.click(main, R.id.tv_main_forget);
        ForgetPwdActivity forget = TestApp.next(main, ForgetPwdActivity.class);
        assertEquals("忘记密码", TestApp.text(forget, R.id.tv_top_title_title));
        TestApp.type(forget, R.id.et_forget_pwd_phone, phone);
        TestApp.click(forget, R.id.btn_forget_pwd_next);
        InputCodeActivity input = TestApp.next(forget, InputCodeActivity.class);

        SetPwdActivity set = enterCode(input, phone, false);
        assertEquals("重置密码", TestApp.text(set, R.id.tv_set_pwd_title));
        assertEquals("重置", TestApp.text(set, R.id.btn_set_pwd_register));
        setPwd(set, "new654");
        TestApp.waitFor(set::isFinishing);
        assertEquals("您的密码重置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("", TestApp.server().lastQuery("/api/open/user/reset"));
        // A reset closes the forget and code screens but keeps the login screen and starts nothing
        // new.
        assertTrue(forget.isFinishing() && input.isFinishing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(set).getNextStartedActivity());

        MainActivity old = login(phone, "123456");
        TestApp.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        MainActivity fresh = login(phone, "new654");
        TestApp.waitFor(fresh::isFinishing);
    }

    @Test
    public void registerScreenChecksPhoneInvitationAndOpensAgreement() {
        TestApp.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView hint = register.findViewById(R.id.tv_register_errorHint);
        TextView hint2 = register.findViewById(R.id.tv_register_errorHint2);
        // With no phone typed, the hint asks for one and nothing starts.
        TestApp.click(register, R.id.btn_register_next);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("请输入手机号", hint.getText().toString());
        // Typing hides the hint; this ten-digit number is then refused for its format.
        TestApp.type(register, R.id.et_register_phone, "1380000000");
        assertEquals(View.INVISIBLE, hint.getVisibility());
        TestApp.click(register, R.id.btn_register_next);
        assertEquals("手机号格式不正确", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());

        TestApp.type(register, R.id.et_register_phone, freshPhone());
        // An unknown invitation code shows in the second hint, with the phone hint hidden and no
        // next screen.
        TestApp.type(register, R.id.et_register_code, "0000");
        TestApp.click(register, R.id.btn_register_next);
        TestApp.waitFor(() -> hint2.getVisibility() == View.VISIBLE);
        assertEquals("邀请码无效", hint2.getText().toString());
        assertEquals(View.INVISIBLE, hint.getVisibility());
        assertNull(shadowOf(register).getNextStartedActivity());

        TestApp.click(register, R.id.tv_register_agree);
        // Peeked, not taken, so TestApp.next below still finds the intent.
        assertEquals("用户协议", shadowOf(register).peekNextStartedActivity().getStringExtra("title"));
        GreenHandActivity web = TestApp.next(register, GreenHandActivity.class);
        LinearLayout outer = web.findViewById(R.id.ll_green_hand_outer);
        // Asked from the API to compare with what the web view loads.
        String link = (String) TestApp.api().userProtocolLink().blockingFirst().getData();
        TestApp.waitFor(() -> outer.getChildCount() > 0);
        // The web view is added as the outer layout's last child.
        WebView webView = (WebView) outer.getChildAt(outer.getChildCount() - 1);
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertTrue(link.startsWith("http://127.0.0.1:" + TestApp.server().port() + "/"));
    }

    @Test
    public void wrongCodeTakenPhoneAndUnknownPhoneAreRefused() {
        TestApp.server();
        String phone = freshPhone();
        // Starts the code screen as the register screen would, with the phone and the flow name.
        Intent intent = new Intent().putExtra("phone", phone).putExtra("from", "register");
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, intent).setup().get();
        // Without a code, next only toasts and starts nothing.
        TestApp.click(input, R.id.btn_input_code_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());

        // The wrong code gets past the code screen but is refused on submit, and the phone stays
        // unregistered, so login fails.
        SetPwdActivity set = enterCode(input, phone, true);
        setPwd(set, "abc123");
        TestApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
        assertEquals("手机号或密码错误", TestApp.api().login(phone, "abc123").blockingFirst().getMsg());

        // An already registered phone is refused at the last step.
        Intent taken = new Intent().putExtra("phone", "13800000000").putExtra("from", "register")
                .putExtra("code", "123456");
        SetPwdActivity again = Robolectric.buildActivity(SetPwdActivity.class, taken).setup().get();
        setPwd(again, "abc123");
        TestApp.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // A reset for a phone nobody registered is refused.
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        TestApp.type(forget, R.id.et_forget_pwd_phone, phone);
        TestApp.click(forget, R.id.btn_forget_pwd_next);
        SetPwdActivity reset = enterCode(TestApp.next(forget, InputCodeActivity.class), phone, false);
        setPwd(reset, "abc123");
        TestApp.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void loginAndForgetScreensCheckThePhoneFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // Both screens check the phone the same way: empty asks for it, and 23800000000, 11 digits
        // not starting with 1, is refused before anything starts.
        for (Activity a : new Activity[] {main, forget}) {
            int phone = a == main ? R.id.et_main_phone : R.id.et_forget_pwd_phone;
            int button = a == main ? R.id.btn_main_login : R.id.btn_forget_pwd_next;
            TestApp.click(a, button);
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
            TestApp.type(a, phone, "23800000000");
            TestApp.click(a, button);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // A valid phone with no password still stops at the password check.
        TestApp.type(main, R.id.et_main_phone, "13800000000");
        TestApp.click(main, R.id.btn_main_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void setPwdButtonNeedsTwoEqualPasswordsOfSixChars() {
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        View button = set.findViewById(R.id.btn_set_pwd_register);
        View tooShort = set.findViewById(R.id.tv_set_pwd_char);
        View different = set.findViewById(R.id.tv_set_pwd_different);
        assertFalse(button.isEnabled());
        // Five characters show the length hint at once; equal five-character fields still leave
        // the button off.
        TestApp.type(set, R.id.et_set_pwd_pwd, "abc12");
        assertEquals(View.VISIBLE, tooShort.getVisibility());
        assertTrue(tooShort.isEnabled());
        TestApp.type(set, R.id.et_set_pwd_repeat, "abc12");
        assertFalse(button.isEnabled());
        TestApp.type(set, R.id.et_set_pwd_pwd, "abc123");
        assertFalse(button.isEnabled());
        assertTrue(different.isEnabled());
        assertEquals(View.VISIBLE, different.getVisibility());
        TestApp.type(set, R.id.et_set_pwd_repeat, "abc123");
        assertTrue(button.isEnabled());
        assertFalse(different.isEnabled());
        assertFalse(tooShort.isEnabled());
        // Emptying either field turns the button off again; an empty password hides the length
        // hint entirely.
        TestApp.type(set, R.id.et_set_pwd_repeat, "");
        assertFalse(button.isEnabled());
        TestApp.type(set, R.id.et_set_pwd_repeat, "abc123");
        TestApp.type(set, R.id.et_set_pwd_pwd, "");
        assertFalse(button.isEnabled());
        assertEquals(View.GONE, tooShort.getVisibility());
    }
}
