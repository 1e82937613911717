/*
 * Checks the me tab's summary against the server's user record, the two outcomes of the version
 * row, paging in the voucher list, and the about screen. Expected strings are built from
 * TestApp.me() fields in the formats the tab shows, so the checks follow whatever data the fixture
 * member has. The version test raises the server's max version and sets it back in finally, so
 * later tests see the baseline even if an assertion fails.
 */
package com.lantebex.silvertesco.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.mine.AboutActivity;
import com.lantebex.silvertesco.ui.mine.MyCashCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J21 me tab summary and version check, J28 my vouchers, J29 about. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabShowsMemberSummaryAndOpensAbout() {
        // A fixed fixture account; its position must be above zero for the check on it below.
        TestApp.login("13900000003", "123456");
        HomeActivity home = Mine.meTab().get();
        UserInfo u = TestApp.me();
        List<String> texts = Mine.texts(home);
        assertTrue(texts.contains(u.getNickname()));
        // Points and growth share one text, separated by two tab characters.
        assertTrue(texts.contains("积分 : " + u.getIntegral() + "\t\t成长 : " + u.getGrowthValue()));
        assertTrue(texts.contains("升级还需" + u.getNeedGrowthValue() + "成长值"));
        assertTrue(texts.contains("V" + u.getLevel()));
        assertTrue(texts.contains("" + u.getBalance()));
        assertTrue(u.getPosition() > 0 && texts.contains("" + u.getPosition()));
        // Total assets are balance plus position to two decimals; for example, a balance of 100.5
        // and a position of 20 give "120.50".
        assertTrue(texts.contains(String.format("%.2f", u.getBalance() + u.getPosition())));
        assertTrue(texts.contains(u.getVoucherNum() + "张"));
        // The dot is VISIBLE when isIsRead is true and GONE otherwise.
        assertEquals(u.isIsRead() ? View.VISIBLE : View.GONE, home.findViewById(R.id.iv_fg_me_notice).getVisibility());

        TestApp.click(home, R.id.rl_fg_me_about);
        AboutActivity about = TestApp.next(home, AboutActivity.class);
        List<String> about2 = Mine.texts(about);
        assertTrue(about2.contains("关于我们") && about2.contains("版本号 V1.3"));
    }

    @Test
    public void versionRowToastsLatestOrOffersTheUpdate() {
        TestApp.loginDemo();
        HomeActivity home = Mine.meTab().get();
        // At the baseline max version the update badge is hidden and the row only toasts.
        assertEquals(View.GONE, home.findViewById(R.id.tv_fg_me_version).getVisibility());
        TestApp.click(home, R.id.rl_fg_me_version);
        TestApp.waitToast("已经是最新版本");

        // Raising the server's max version to 14 makes a newer version available.
        TestApp.server().setMaxVersion(14);
        try {
            // A new home screen is built so the version check runs again against the raised value.
            home = Mine.meTab().get();
            View badge = home.findViewById(R.id.tv_fg_me_version);
            TestApp.waitFor(() -> badge.getVisibility() == View.VISIBLE);
            TestApp.click(home, R.id.rl_fg_me_version);
            View dialog = TestApp.popup().getContentView();
            assertTrue(TestApp.texts(dialog).contains("是否更新新版本?"));
            // Confirming the dialog starts an ACTION_VIEW intent for the download page.
            TestApp.click(TestApp.byText(dialog, "确定"));
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().endsWith("/page/download.html"));
        } finally {
            TestApp.server().setMaxVersion(13);
        }
    }

    @Test
    public void myVouchersPageThroughExchangedVouchers() {
        TestApp.login("13900000003", "123456");
        // J11's exchange, through the API: eleven 10元 vouchers, so the list has two pages.
        TestApp.api().exchangeVoucher(TestApp.token(), TestApp.query("voucherId", 1, "number", 11,
                "integralTotal", "0")).blockingFirst();
        // The total is read after the exchange, so it includes the eleven new vouchers.
        int total = TestApp.me().getVoucherNum();
        HomeActivity home = Mine.meTab().get();
        assertTrue(Mine.texts(home).contains(total + "张"));
        TestApp.click(home, R.id.rl_fg_me_voucher);
        MyCashCouponActivity coupons = TestApp.next(home, MyCashCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_my_cash_coupon_list);
        // Each poll scrolls to the last item, which drives loading of further pages until the
        // footer text 没有更多数据 shows.
        TestApp.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Mine.texts(coupons).contains("没有更多数据");
        });
        // The adapter holds one item more than the voucher count, the extra one being the end
        // footer.
        assertEquals(total + 1, list.getAdapter().getItemCount());
    }
}
