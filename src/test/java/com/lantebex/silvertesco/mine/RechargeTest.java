/*
 * Covers the recharge screen's payment paths. Alipay and WeChat end in failure toasts here. Bank
 * payment goes through BankCodeListActivity to BankDepositActivity, whose WebView URL carries the
 * bank code, amount and member id. depositUrl walks that bank path for a chosen row and returns
 * the loaded URL, so the amount in use can be read from its query string.
 */
package com.lantebex.silvertesco.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.mine.BankCodeListActivity;
import com.lantebex.silvertesco.ui.mine.BankDepositActivity;
import com.lantebex.silvertesco.ui.mine.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J25 recharge: Alipay (unpaid), WeChat (not installed), bank list to the deposit page. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void rechargeByAlipayWechatAndBank() throws Exception {
        TestApp.newMember();
        RechargeActivity r = open();
        TestApp.click(r, R.id.rl_recharge_zfb);
        // Paying before picking an amount is refused.
        TestApp.waitToast("请选择充值金额");
        TestApp.click(r, R.id.tv_recharge_100);
        TestApp.click(r, R.id.rl_recharge_zfb);
        TestApp.waitToast("支付失败");
        // The failed Alipay payment leaves the balance at 0.
        assertEquals(0.0, TestApp.me().getBalance(), 0);
        TestApp.click(r, R.id.rl_recharge_wechat);
        TestApp.waitToast("请安装微信");
        String url = depositUrl(r, 1);
        // Row 1 is CCB, and the amount is the 100 preset.
        assertTrue(url.endsWith("/api/open/pay/bank?bankcode=CCB&totalfee=100&memberId=" + TestApp.memberId()));
        // The page the server serves for that URL shows the bank and the amount to two decimals.
        String page = TestApp.fetch(url);
        assertTrue(page, page.contains("银行 中国建设银行") && page.contains("金额 100.00 元"));
    }

    @Test
    public void typedAmountReplacesThePresetAndMustBePositive() {
        TestApp.newMember();
        RechargeActivity r = open();
        TestApp.click(r, R.id.tv_recharge_500);
        TestApp.click(r, R.id.et_recharge_text);
        EditText typed = r.findViewById(R.id.et_recharge_text);
        // A typed amount replaces the 500 preset, and 0 is refused with the same toast as no
        // amount.
        typed.setText("0");
        TestApp.click(r, R.id.rl_recharge_bank);
        TestApp.waitToast("请选择充值金额");
        typed.setText("50");
        // Row 0 is ICBC, and the URL carries the typed 50, not the preset.
        assertTrue(depositUrl(r, 0).contains("bankcode=ICBC&totalfee=50&"));
        // Edited again (the field already had focus, so no tap reached it): the new amount is paid.
        typed.setText("80");
        assertTrue(depositUrl(r, 0).contains("bankcode=ICBC&totalfee=80&"));
    }

    private static RechargeActivity open() {
        HomeActivity home = Mine.meTab().get();
        TestApp.click(home, R.id.tv_fg_me_recharge);
        return TestApp.next(home, RechargeActivity.class);
    }

    /** 银行卡支付, then the bank in that row of the list: the URL the deposit page loads. */
    private static String depositUrl(RechargeActivity r, int row) {
        // The row must be laid out before getChildAt can return it, hence the wait.
        TestApp.click(r, R.id.rl_recharge_bank);
        BankCodeListActivity banks = TestApp.next(r, BankCodeListActivity.class);
        RecyclerView list = banks.findViewById(R.id.rv_bank_code_list_list);
        TestApp.waitFor(() -> list.getChildCount() > row);
        TestApp.click(list.getChildAt(row), R.id.tv_bank_code_title);
        BankDepositActivity dep = TestApp.next(banks, BankDepositActivity.class);
        // The deposit URL is read from the WebView's last load, not from an intent.
        return shadowOf((WebView) dep.findViewById(R.id.wv_bank_deposit)).getLastLoadedUrl();
    }
}
