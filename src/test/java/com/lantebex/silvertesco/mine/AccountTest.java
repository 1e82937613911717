/*
 * Drives the account screens under Robolectric against the test server. The path runs from the me
 * tab into AccountManagerActivity, then to NicknameActivity, and then through the two-step
 * password change: AlterPwdActivity checks the old password before ResetPwdActivity takes the new
 * one. Each test starts from a fresh member whose password logs in as 123456. Child screens hand
 * their results back to the account screen through TestApp.result so its rows refresh. Outcomes
 * are checked through toasts, screen texts and finishing state, and through direct API calls such
 * as login, which show what the server stored.
 */
package com.lantebex.silvertesco.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.mine.AccountManagerActivity;
import com.lantebex.silvertesco.ui.mine.AlterPwdActivity;
import com.lantebex.silvertesco.ui.mine.NicknameActivity;
import com.lantebex.silvertesco.ui.mine.ResetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J27 account management: nickname, password (old, then new). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void changeNicknameAndPassword() {
        // The phone is kept for the login calls at the end, which prove the password changed on
        // the server.
        String phone = TestApp.newMember();
        // The controller is kept, not just the activity, so the home screen can be paused and
        // resumed later to make it reload.
        ActivityController<HomeActivity> homeC = Mine.meTab();
        HomeActivity home = homeC.get();
        TestApp.click(home, R.id.v_fg_me_person);
        AccountManagerActivity acc = TestApp.next(home, AccountManagerActivity.class);

        TestApp.click(acc, R.id.ll_account_manager_nickname);
        NicknameActivity nick = TestApp.next(acc, NicknameActivity.class);
        TestApp.type(nick, R.id.et_nickname_nickname, "新昵称");
        TestApp.click(nick, R.id.tv_top_title_right);
        TestApp.waitToast("修改成功");
        // Delivers the nickname screen's result to the account screen; without it acc would still
        // show the old nickname.
        TestApp.result(acc, nick);
        assertTrue(Mine.texts(acc).contains("新昵称"));
        // Pausing and resuming makes the me tab fetch the user again, and waitFor polls until the
        // new nickname arrives from the server.
        homeC.pause().resume();
        TestApp.waitFor(() -> Mine.texts(home).contains("新昵称"));

        TestApp.click(acc, R.id.ll_account_manager_pwd);
        AlterPwdActivity alter = TestApp.next(acc, AlterPwdActivity.class);
        TestApp.type(alter, R.id.et_alter_pwd_old, "654321");
        TestApp.click(alter, R.id.btn_alter_pwd_next);
        // A wrong old password is refused with this toast, and the field is then retyped with the
        // real one.
        TestApp.waitToast("原密码错误");
        TestApp.type(alter, R.id.et_alter_pwd_old, "123456");
        TestApp.click(alter, R.id.btn_alter_pwd_next);
        // The old-password check is an asynchronous server call, so this waits until
        // AlterPwdActivity has actually started the next screen before taking it.
        TestApp.waitFor(() -> shadowOf(alter).peekNextStartedActivity() != null);
        ResetPwdActivity reset = TestApp.next(alter, ResetPwdActivity.class);
        TestApp.type(reset, R.id.et_reset_pwd_pwd, "abc123");
        TestApp.type(reset, R.id.et_reset_pwd_again, "abc123");
        TestApp.click(reset, R.id.btn_reset_pwd_reset);
        TestApp.waitToast("修改密码成功!");
        // A successful reset finishes both password screens, which drops the user back on the
        // account screen.
        assertTrue(reset.isFinishing());
        assertTrue(alter.isFinishing());
        // Old and new passwords went in request bodies, not in URLs.
        assertEquals("", TestApp.server().lastQuery("/api/user/checkPassword"));
        assertEquals("", TestApp.server().lastQuery("/api/user/editUserDetail"));
        // The old password now gets code 500 and the new one 200, proving the server stored
        // abc123.
        assertEquals(500, TestApp.api().login(phone, "123456").blockingFirst().getCode());
        assertEquals(200, TestApp.api().login(phone, "abc123").blockingFirst().getCode());
    }

    @Test
    public void nicknameAndPasswordChecks() {
        String phone = TestApp.newMember();
        HomeActivity home = Mine.meTab().get();
        // Tapping the avatar is a second way into the account screen; the first test used the
        // person row.
        TestApp.click(home, R.id.iv_fg_me_header);
        AccountManagerActivity acc = TestApp.next(home, AccountManagerActivity.class);
        TestApp.click(acc, R.id.ll_account_manager_nickname);
        NicknameActivity nick = TestApp.next(acc, NicknameActivity.class);
        // Saving without editing is refused as an unchanged nickname.
        TestApp.click(nick, R.id.tv_top_title_right);
        TestApp.waitToast("请输入不一样的昵称");
        // The close icon empties the field, so the next save hits the empty-name check instead.
        TestApp.click(nick, R.id.iv_nickname_close);
        TestApp.click(nick, R.id.tv_top_title_right);
        TestApp.waitToast("昵称不能为空");
        // Neither refusal finishes the nickname screen.
        assertFalse(nick.isFinishing());

        TestApp.click(acc, R.id.ll_account_manager_pwd);
        AlterPwdActivity alter = TestApp.next(acc, AlterPwdActivity.class);
        TestApp.click(alter, R.id.btn_alter_pwd_next);
        TestApp.waitToast("请输入原密码");
        // ResetPwdActivity is built directly with the oldpwd extra, skipping the server check, so
        // its own rules can be tested alone.
        Intent i = new Intent(alter, ResetPwdActivity.class).putExtra("oldpwd", "123456");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, i).setup().get();
        TestApp.type(reset, R.id.et_reset_pwd_pwd, "abc");
        TestApp.type(reset, R.id.et_reset_pwd_again, "abd");
        // The reset button stays disabled while the two entries differ and is enabled once they
        // match.
        assertFalse(reset.findViewById(R.id.btn_reset_pwd_reset).isEnabled());
        TestApp.type(reset, R.id.et_reset_pwd_again, "abc");
        assertTrue(reset.findViewById(R.id.btn_reset_pwd_reset).isEnabled());
        TestApp.click(reset, R.id.btn_reset_pwd_reset);
        // Matching three-character entries still fail the six-character minimum when clicked.
        TestApp.waitToast("密码至少6位");
        assertFalse(reset.isFinishing());
        // After all the refusals the original password still logs in.
        assertEquals(200, TestApp.api().login(phone, "123456").blockingFirst().getCode());
    }
}
