/*
 * Drives the withdraw screen end to end under Robolectric, logged in as one seeded member, and
 * checks both the screen and the server's balance. The first test runs the refusals and adds two
 * bank cards. The second test relies on those cards to pick one and withdraw the whole balance.
 * Name-ascending order makes the checks test run first, so the two tests share server state and
 * must keep that order. The private helpers open the screen, type an amount, and submit a password
 * through the popup.
 */
package com.lantebex.silvertesco.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.business.BalanceDetail;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.mine.MyBankActivity;
import com.lantebex.silvertesco.ui.mine.WithdrawActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * J26 withdraw, as 王总 (a seeded member with a balance whom no other area's tests withdraw for): the checks
 * run first, while he has no card; the job then withdraws his whole balance.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WithdrawTest {

    @Test
    public void checksAndRefusalsLeaveTheBalance() {
        // With no card added yet, any valid-looking amount must be refused with the choose-a-card
        // toast.
        TestApp.login("13900000003", "123456");
        HomeActivity home = Mine.meTab().get();
        WithdrawActivity w = open(home);
        amount(w, "100");
        TestApp.click(w, R.id.btn_withdraw_withdraw);
        TestApp.waitToast("请选择银行卡");

        // The cards go in through the API, not the UI, and the screen is opened again so it sees
        // them.
        addCard("招商银行", "6225880000003333");
        addCard("中国银行", "6217000000004444");
        w = open(home);
        amount(w, "5");
        // The fee is 9‰ with a two-yuan floor: 5 × 0.009 = 0.045, so the label shows the floor,
        // 2.0.
        assertTrue(Mine.texts(w).contains("手续费￥2.0(费率9‰ , 不足两元的按两元收取)"));
        TestApp.click(w, R.id.btn_withdraw_withdraw);
        TestApp.waitToast("提现金额至少10元");
        double balance = TestApp.me().getBalance();
        // Truncating and adding one always exceeds the balance, e.g. 250.5 gives 251, which shows
        // the hint and disables the button.
        amount(w, String.valueOf((int) balance + 1));
        assertEquals(View.VISIBLE, w.findViewById(R.id.tv_withdraw_hint).getVisibility());
        assertFalse(w.findViewById(R.id.btn_withdraw_withdraw).isEnabled());
        amount(w, "100");
        password(w, "  ");
        TestApp.waitToast("请输入密码");
        password(w, "wrong1");
        TestApp.waitToast("密码错误");
        // Neither a blank nor a wrong password may change the balance.
        assertEquals(balance, TestApp.me().getBalance(), 0.001);
    }

    @Test
    public void withdrawWholeBalanceToPickedCard() {
        TestApp.login("13900000003", "123456");
        double before = TestApp.me().getBalance();
        HomeActivity home = Mine.meTab().get();
        WithdrawActivity w = open(home);
        TextView bank = w.findViewById(R.id.tv_withdraw_bank);
        // The first card added in the earlier test is expected as the preselected one.
        TestApp.waitFor(() -> bank.getText().toString().equals("招商银行(3333)"));
        TestApp.click(w, R.id.tv_withdraw_bank);
        MyBankActivity my = TestApp.next(w, MyBankActivity.class);
        RecyclerView list = my.findViewById(R.id.rv_my_bank_list);
        TestApp.waitFor(() -> list.getChildCount() == 2);
        // Row 1 is the second card added, which the picker returns to the withdraw screen.
        list.getChildAt(1).performClick();
        assertTrue(my.isFinishing());
        TestApp.result(w, my);
        assertEquals("中国银行(4444)", bank.getText().toString());

        amount(w, "1000");
        // 1000 × 0.009 = 9.00, above the floor, so the computed fee is shown.
        assertTrue(Mine.texts(w).contains("手续费￥9.00(费率9‰ , 不足两元的按两元收取)"));
        TestApp.click(w, R.id.tv_withdraw_withdraw);
        // Tapping the all-balance text fills the amount with the balance in Double's string form.
        assertEquals("" + before, ((EditText) w.findViewById(R.id.et_withdraw_amount)).getText().toString());
        password(w, "123456");
        TestApp.waitToast("提现成功");
        assertTrue(w.isFinishing());
        assertEquals("", TestApp.server().lastQuery("/api/user/withdrawals"));
        assertEquals(0, TestApp.me().getBalance(), 0.001);
        // The first row of the detail list is taken as this withdrawal; its amount must equal
        // minus the whole former balance.
        BalanceDetail.ListBean row = TestApp.api().getAmountDetail(TestApp.token(), "2", "1",
                TestApp.memberId()).blockingFirst().getData().getList().get(0);
        assertTrue(row.getEventName().startsWith("提现-中国银行(4444) 手续费"));
        assertEquals(-before, row.getAmount(), 0.001);
    }

    private static WithdrawActivity open(HomeActivity home) {
        TestApp.click(home, R.id.tv_fg_me_withdraw);
        WithdrawActivity w = TestApp.next(home, WithdrawActivity.class);
        TextView balance = w.findViewById(R.id.tv_withdraw_balance);
        // Waits until the balance label no longer reads "余额0.0", so later steps do not act on a
        // zero balance.
        TestApp.waitFor(() -> !balance.getText().toString().equals("余额0.0"));
        return w;
    }

    private static void amount(WithdrawActivity w, String text) {
        TestApp.type(w, R.id.et_withdraw_amount, text);
    }

    /** Taps 提现 and, in the password popup, types the password and confirms. */
    private static void password(WithdrawActivity w, String pwd) {
        TestApp.click(w, R.id.btn_withdraw_withdraw);
        View pw = TestApp.popup().getContentView();
        ((EditText) pw.findViewById(R.id.et_pw_withdraw_pwd_pwd)).setText(pwd);
        TestApp.click(pw, R.id.btn_pw_withdraw_pwd_withdraw);
    }

    /** Verifies the member (once) and adds a card, through the API. */
    private static void addCard(String bank, String number) {
        String token = TestApp.token();
        // Verification runs only while the member is unverified, so the second card skips it.
        if (!TestApp.me().isIsReal()) {
            TestApp.api().realNameAuthentication(token, TestApp.query("realName", "王总", "idCard", "11010519491231002X"))
                    .blockingFirst();
        }
        TestApp.api().addBankCard(token, TestApp.query("bank", bank, "subBranch", "上海分行", "bankCardNumber", number,
                "realName", "王总")).blockingFirst();
    }
}
