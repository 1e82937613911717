/*
 * Exercises the bank-card list and real-name verification screens, checking RecyclerView rows
 * against what getBankList returns from the server. The helpers cover the common path. openBank
 * enters MyBankActivity and waits for its user load. add and fill open and submit AddBankActivity.
 * returnTo hands that screen's result back and waits for the reloaded list. cards reads the server
 * list. Some tests set up real-name state and cards through the API, so they start right at the
 * behaviour under test. In the server list the default card comes first, and the assertions on
 * cards().get(0) rely on that.
 */
package com.lantebex.silvertesco.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.me.BankInfo;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.mine.AccountManagerActivity;
import com.lantebex.silvertesco.ui.mine.AddBankActivity;
import com.lantebex.silvertesco.ui.mine.MyBankActivity;
import com.lantebex.silvertesco.ui.mine.RealNameVertifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J23 bank cards, J24 real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * An ID number the server accepts, reused in every test; its first 14 characters serve as the
     * invalid number.
     */
    private static final String ID = "11010519491231002X";

    @Test
    public void addCardsAfterRealNameSetDefaultAndDelete() {
        TestApp.newMember();
        HomeActivity home = Mine.meTab().get();
        MyBankActivity bank = openBank(home);
        // Adding a card before real-name verification is refused with a toast, and the user is
        // sent on to the verification screen.
        TestApp.click(bank, R.id.tv_top_title_right);
        TestApp.waitToast("您尚未实名认证,请先去认证");
        RealNameVertifyActivity real = TestApp.next(bank, RealNameVertifyActivity.class);
        verify(real, "张三", ID);
        TestApp.waitToast("认证成功");

        // Back on the same list, 添加 now opens the add screen.
        TestApp.result(bank, real);
        // Polls the private mIsReal field until it is true, so that the following add opens
        // AddBankActivity and not the verification path again.
        TestApp.waitFor(() -> ReflectionHelpers.<Boolean>getField(bank, "mIsReal"));
        AddBankActivity add = add(bank);
        fill(add, "招商银行", "6225880000001111");
        TestApp.waitToast("添加成功");
        // The add screen shows the verified name and ID number carried over from the real-name
        // step.
        assertTrue(Mine.texts(add).containsAll(Arrays.asList("张三", ID)));
        returnTo(bank, add);
        // add and fill both return the add screen, so a second card can be added and returned in
        // one line.
        returnTo(bank, fill(add(bank), "中国银行", "6217000000002222"));
        List<String> texts = Mine.texts(bank);
        // Masked numbers keep the first and last four digits, and the card added first is listed
        // above the second.
        assertTrue(texts.indexOf("6225********1111") < texts.indexOf("6217********2222"));
        RecyclerView list = bank.findViewById(R.id.rv_my_bank_list);
        // The first card added becomes the default, shown as the selected state of its checkbox
        // view.
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_item_my_bank_cb).isSelected());

        View second = list.getChildAt(1);
        // Making the second card default moves the mark on screen and puts that card first in the
        // server list.
        second.findViewById(R.id.tv_item_my_bank_cb).performClick();
        TestApp.waitToast("设置成功");
        assertTrue(second.findViewById(R.id.tv_item_my_bank_cb).isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_item_my_bank_cb).isSelected());
        assertEquals("6217000000002222", cards().get(0).getBankCardNumber());
        // The default card itself is deleted, and the one card left becomes the default on the
        // server.
        second.findViewById(R.id.tv_item_my_bank_delete).performClick();
        TestApp.waitToast("删除成功");
        assertEquals(1, list.getAdapter().getItemCount());
        List<BankInfo> left = cards();
        assertEquals(1, left.size());
        assertTrue(left.get(0).isWhetherDefault() && left.get(0).getBankCardNumber().endsWith("1111"));
    }

    @Test
    public void defaultFollowsTheCardsWhenARowAboveItIsDeleted() {
        TestApp.newMember();
        // The setup goes through the API: real-name first, since adding a card requires it, then
        // three cards in a fixed order.
        TestApp.api().realNameAuthentication(TestApp.token(), TestApp.query("realName", "赵六", "idCard", ID)).blockingFirst();
        for (String number : new String[] {"6225880000001111", "6217000000002222", "6222020000003333"}) {
            TestApp.api().addBankCard(TestApp.token(), TestApp.query("bank", "招商银行", "subBranch", "北京分行",
                    "bankCardNumber", number, "realName", "赵六")).blockingFirst();
        }
        MyBankActivity bank = openBank(Mine.meTab().get());
        RecyclerView list = bank.findViewById(R.id.rv_my_bank_list);
        TestApp.waitFor(() -> list.getChildCount() == 3);
        // The card added first is the default.
        assertEquals(Arrays.asList(true, false, false), defaults(list));

        TestApp.row(list, 2).findViewById(R.id.tv_item_my_bank_cb).performClick();
        TestApp.waitToast("设置成功");
        assertEquals(Arrays.asList(false, false, true), defaults(list));
        // Deleting a row above the default must keep the mark with its card: the card moves from
        // index 2 to 1, and the mark follows it.
        TestApp.row(list, 0).findViewById(R.id.tv_item_my_bank_delete).performClick();
        TestApp.waitToast("删除成功");
        assertEquals(Arrays.asList(false, true), defaults(list));
        TestApp.row(list, 0).findViewById(R.id.tv_item_my_bank_cb).performClick();
        TestApp.waitToast("设置成功");
        assertEquals(Arrays.asList(true, false), defaults(list));
        // After the last change, the server's first card is the one at screen row 0, and only it
        // is default.
        assertEquals("6217000000002222", cards().get(0).getBankCardNumber());
        assertTrue(cards().get(0).isWhetherDefault() && !cards().get(1).isWhetherDefault());
    }

    /** Which rows show the default mark, after laying the list out. */
    private static List<Boolean> defaults(RecyclerView list) {
        // Loops over adapter items rather than child views, so the list has one entry per card
        // held in the data.
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(TestApp.row(list, i).findViewById(R.id.tv_item_my_bank_cb).isSelected());
        }
        return out;
    }

    @Test
    public void realNameFromAccountScreenRefusesBadIdAndIsSaved() {
        TestApp.newMember();
        HomeActivity home = Mine.meTab().get();
        TestApp.click(home, R.id.iv_fg_me_header);
        AccountManagerActivity acc = TestApp.next(home, AccountManagerActivity.class);
        // A fresh member shows 未认证 on the account screen.
        assertTrue(Mine.texts(acc).contains("未认证"));
        TestApp.click(acc, R.id.ll_account_manager_real);
        RealNameVertifyActivity real = TestApp.next(acc, RealNameVertifyActivity.class);
        TestApp.type(real, R.id.et_real_name_vertify_name, "李四");
        // With only the name filled, the next button stays disabled.
        assertFalse(real.findViewById(R.id.btn_real_name_vertify_next).isEnabled());
        // The 14-character prefix of ID is refused with a toast and the screen stays open; the
        // next call retypes both fields with the full number.
        verify(real, "李四", "11010519491231");
        TestApp.waitToast("请输入合法的身份证号");
        assertFalse(real.isFinishing());
        verify(real, "李四", ID);
        TestApp.waitToast("认证成功");
        TestApp.result(acc, real);
        // Once the result is handed back, the real-name row shows 已认证 followed by the name.
        assertTrue(Mine.texts(acc).contains("已认证 李四"));
        UserInfo u = TestApp.me();
        // The server stored the flag, the name and the ID number.
        assertTrue(u.isIsReal() && "李四".equals(u.getRealName()) && ID.equals(u.getIdCard()));
        // Once verified, tapping the row again only shows a toast.
        TestApp.click(acc, R.id.ll_account_manager_real);
        TestApp.waitToast("您已完成实名认证");
    }

    @Test
    public void addCardScreenChecksAndRefusesDuplicates() {
        TestApp.newMember();
        TestApp.api().realNameAuthentication(TestApp.token(), TestApp.query("realName", "王五", "idCard", ID))
                .blockingFirst();
        MyBankActivity bank = openBank(Mine.meTab().get());
        AddBankActivity add = add(bank);
        // An empty bank name is refused first, then a number that is too short.
        fill(add, "", "6225880000001111");
        TestApp.waitToast("请输入开户银行");
        fill(add, "招商银行", "62258800");
        TestApp.waitToast("请输入正确的银行卡号");
        // A number typed with spaces is accepted, and the unspaced number below counts as the same
        // card.
        fill(add, "招商银行", "6225 8800 0000 1111");
        TestApp.waitToast("添加成功");
        add = fill(add(bank), "招商银行", "6225880000001111");
        TestApp.waitToast("该银行卡已添加");
        // The duplicate is refused, the add screen stays open and the server still holds one card.
        assertFalse(add.isFinishing());
        assertEquals(1, cards().size());
    }

    private static MyBankActivity openBank(HomeActivity home) {
        TestApp.click(home, R.id.rl_fg_me_bank);
        // MyBankActivity is taken from the home screen's started intent.
        MyBankActivity bank = TestApp.next(home, MyBankActivity.class);
        // 添加 acts on the real-name state that userDetail brings back.
        TestApp.waitFor(() -> ReflectionHelpers.getField(bank, "mRealName") != null);
        return bank;
    }

    /**
     * Types both fields, then taps next; the tests call it again on the same screen with a
     * corrected number.
     */
    private static void verify(RealNameVertifyActivity real, String name, String id) {
        TestApp.type(real, R.id.et_real_name_vertify_name, name);
        TestApp.type(real, R.id.et_real_name_vertify_num, id);
        TestApp.click(real, R.id.btn_real_name_vertify_next);
    }

    private static AddBankActivity add(MyBankActivity bank) {
        TestApp.click(bank, R.id.tv_top_title_right);
        return TestApp.next(bank, AddBankActivity.class);
    }

    /**
     * The branch is always 北京分行; the add screen is returned so calls can be chained.
     */
    private static AddBankActivity fill(AddBankActivity add, String bank, String number) {
        TestApp.type(add, R.id.et_add_bank_bank, bank);
        TestApp.type(add, R.id.et_add_bank_branch, "北京分行");
        TestApp.type(add, R.id.et_add_bank_num, number);
        TestApp.click(add, R.id.btn_add_bank_add);
        return add;
    }

    /** Hands AddBankActivity's result back to the list, which reloads. */
    private static void returnTo(MyBankActivity bank, AddBankActivity add) {
        // The add request is asynchronous, so the screen has a result to hand back only once it
        // finishes.
        TestApp.waitFor(add::isFinishing);
        TestApp.result(bank, add);
        RecyclerView list = bank.findViewById(R.id.rv_my_bank_list);
        // The expected count comes from the server, and both the adapter count and the laid-out
        // child count must reach it before rows are read with getChildAt.
        int n = cards().size();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
    }

    private static List<BankInfo> cards() {
        // Reads the server's list directly, independent of what any screen shows.
        return TestApp.api().getBankList(TestApp.token(), TestApp.memberId()).blockingFirst().getData();
    }
}
