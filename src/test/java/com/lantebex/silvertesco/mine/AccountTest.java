package com.lantebex.silvertesco.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.api.Api;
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
        String phone = TestApp.newMember();
        ActivityController<HomeActivity> homeC = Mine.meTab();
        HomeActivity home = homeC.get();
        Mine.click(home, R.id.v_fg_me_person);
        AccountManagerActivity acc = Mine.next(home, AccountManagerActivity.class);

        Mine.click(acc, R.id.ll_account_manager_nickname);
        NicknameActivity nick = Mine.next(acc, NicknameActivity.class);
        Mine.type(nick, R.id.et_nickname_nickname, "新昵称");
        Mine.click(nick, R.id.tv_top_title_right);
        Mine.toast("修改成功");
        Mine.result(acc, nick);
        assertTrue(Mine.texts(acc).contains("新昵称"));
        homeC.pause().resume();
        TestApp.waitFor(() -> Mine.texts(home).contains("新昵称"));

        Mine.click(acc, R.id.ll_account_manager_pwd);
        AlterPwdActivity alter = Mine.next(acc, AlterPwdActivity.class);
        Mine.type(alter, R.id.et_alter_pwd_old, "654321");
        Mine.click(alter, R.id.btn_alter_pwd_next);
        Mine.toast("原密码错误");
        Mine.type(alter, R.id.et_alter_pwd_old, "123456");
        Mine.click(alter, R.id.btn_alter_pwd_next);
        TestApp.waitFor(() -> shadowOf(alter).peekNextStartedActivity() != null);
        ResetPwdActivity reset = Mine.next(alter, ResetPwdActivity.class);
        Mine.type(reset, R.id.et_reset_pwd_pwd, "abc123");
        Mine.type(reset, R.id.et_reset_pwd_again, "abc123");
        Mine.click(reset, R.id.btn_reset_pwd_reset);
        Mine.toast("修改密码成功!");
        assertTrue(reset.isFinishing());
        assertTrue(alter.isFinishing());
        assertEquals(500, Api.getApiService().login(phone, "123456").blockingFirst().getCode());
        assertEquals(200, Api.getApiService().login(phone, "abc123").blockingFirst().getCode());
    }

    @Test
    public void nicknameAndPasswordChecks() {
        String phone = TestApp.newMember();
        HomeActivity home = Mine.meTab().get();
        Mine.click(home, R.id.iv_fg_me_header);
        AccountManagerActivity acc = Mine.next(home, AccountManagerActivity.class);
        Mine.click(acc, R.id.ll_account_manager_nickname);
        NicknameActivity nick = Mine.next(acc, NicknameActivity.class);
        Mine.click(nick, R.id.tv_top_title_right);
        Mine.toast("请输入不一样的昵称");
        Mine.click(nick, R.id.iv_nickname_close);
        Mine.click(nick, R.id.tv_top_title_right);
        Mine.toast("昵称不能为空");
        assertFalse(nick.isFinishing());

        Mine.click(acc, R.id.ll_account_manager_pwd);
        AlterPwdActivity alter = Mine.next(acc, AlterPwdActivity.class);
        Mine.click(alter, R.id.btn_alter_pwd_next);
        Mine.toast("请输入原密码");
        Intent i = new Intent(alter, ResetPwdActivity.class).putExtra("oldpwd", "123456");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, i).setup().get();
        Mine.type(reset, R.id.et_reset_pwd_pwd, "abc");
        Mine.type(reset, R.id.et_reset_pwd_again, "abd");
        assertFalse(reset.findViewById(R.id.btn_reset_pwd_reset).isEnabled());
        Mine.type(reset, R.id.et_reset_pwd_again, "abc");
        assertTrue(reset.findViewById(R.id.btn_reset_pwd_reset).isEnabled());
        Mine.click(reset, R.id.btn_reset_pwd_reset);
        Mine.toast("密码至少6位");
        assertFalse(reset.isFinishing());
        assertEquals(200, Api.getApiService().login(phone, "123456").blockingFirst().getCode());
    }
}
