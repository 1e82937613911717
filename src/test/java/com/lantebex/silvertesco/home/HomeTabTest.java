/*
 * Checks the home tab, the info pages reached from it and from registration, and the trade-chance
 * list and detail, all under Robolectric against the test server. Tests build HomeActivity through
 * an ActivityController, wait in open until the chance list and banner have loaded, and step the
 * broadcast ticker by advancing the main looper by hand. Expected texts come from the same API
 * calls the app makes, so the checks follow the server's data. The update prompt depends on the
 * server's max version, which one test raises and then restores, so the other tests keep seeing no
 * prompt.
 */
package com.lantebex.silvertesco.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lantebex.silvertesco.MainActivity;
import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.home.Banner;
import com.lantebex.silvertesco.model.home.BusinessChance;
import com.lantebex.silvertesco.model.home.ComplexItemEntity;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.home.BusinessChanceActivity;
import com.lantebex.silvertesco.ui.home.BusinessChanceDetailActivity;
import com.lantebex.silvertesco.ui.home.GreenHandActivity;
import com.lantebex.silvertesco.ui.home.IntegralShopActivity;
import com.lantebex.silvertesco.ui.login.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** J6 home tab (broadcast, banners, chances, notice dot, version prompt, pull-to-refresh), J8 info pages, J7 trade chances. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Runs the activity through setup and blocks until the home chance list holds exactly 10 items
     * and the banner's first child, a ViewPager, has its adapter, so callers can read either
     * without waiting again.
     */
    private static HomeActivity open(ActivityController<HomeActivity> c) {
        HomeActivity home = c.setup().get();
        ViewGroup banner = home.findViewById(R.id.banner_fg_home_banner);
        TestApp.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_fg_home_list)).getAdapter().getItemCount() == 10
                && ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        return home;
    }

    /** The broadcast lines shown over one 3 s turn per broadcast entry. */
    private static Set<String> broadcast(HomeActivity home) {
        Set<String> seen = new HashSet<>();
        // One turn is taken per broadcast entry, so with n entries the main looper advances n
        // times by 3 s and each shown pair of lines is recorded.
        for (int i = TestApp.api().getProfitBroadcast(TestApp.token()).blockingFirst().getData().size(); i > 0; i--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Each sample joins the string forms of both ticker text lists, giving two bracketed
            // lists side by side; the set drops repeats, so a line shown twice counts once.
            seen.add(TestApp.texts(home.findViewById(R.id.atv_fg_home_phone)) + "" + TestApp.texts(home.findViewById(R.id.atv_fg_home_profit)));
        }
        return seen;
    }

    @Test
    public void homeShowsBroadcastBannersChancesAndNoticeDot() throws Exception {
        TestApp.newMember();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class);
        HomeActivity home = open(c);
        Set<String> expected = new HashSet<>();
        for (ComplexItemEntity w : TestApp.api().getProfitBroadcast(TestApp.token()).blockingFirst().getData()) {
            // The goods type indexes a string whose index 0 is a space, so type 1 gives 银, 2 gives
            // 铜 and 3 gives 油.
            expected.add("[" + w.getMemberNickname() + "\t\t盈利" + w.getProfitAmount() + "元][" + " 银铜油".charAt(w.getGoodsType())
                    + "\t\t建仓点位" + w.getJiancangPrice() + "\t\t平仓点位" + w.getPingcangPrice() + "]");
        }
        // Set equality means every broadcast entry was shown during the turns and no other line
        // was.
        assertEquals(expected, broadcast(home));
        ViewGroup banner = home.findViewById(R.id.banner_fg_home_banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(TestApp.texts(home.findViewById(R.id.rv_fg_home_list)).contains("铜价承压，反弹做空为主"));
        // The quote web view's last URL is fetched, and its content must contain 行情速览.
        assertTrue(TestApp.fetch(shadowOf((WebView) home.findViewById(R.id.wv)).getLastLoadedUrl()).contains("行情速览"));
        assertNull(TestApp.popup()); // the server's maxVersion is 13: no update prompt
        // A new member has unread welcome messages; once they are gone the dot goes on return.
        View dot = home.findViewById(R.id.iv_fg_home_notice);
        // The new member's dot must appear first; emptying the messages through the API and then
        // pausing and resuming the activity makes the app check again and hide it.
        TestApp.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        TestApp.api().emptyMessage(TestApp.token(), TestApp.memberId()).blockingFirst();
        c.pause().resume();
        TestApp.waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void updatePromptAboveVersion13OpensTheDownload() {
        TestApp.loginDemo();
        // Raising the server's max version to 14 makes the app show the update prompt; the finally
        // block puts it back to 13 even when an assertion fails.
        TestApp.server().setMaxVersion(14);
        try {
            HomeActivity home = open(Robolectric.buildActivity(HomeActivity.class));
            TestApp.waitFor(() -> TestApp.popup() != null);
            PopupWindow prompt = TestApp.popup();
            assertTrue(TestApp.texts(prompt.getContentView()).contains("是否更新新版本?"));
            // Tapping 确定 must close the popup and start a view intent whose URL ends in the
            // download page.
            TestApp.click(TestApp.byText(prompt.getContentView(), "确定"));
            assertFalse(prompt.isShowing());
            Intent browser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertTrue(browser.getDataString().endsWith("/page/download.html"));
        } finally {
            TestApp.server().setMaxVersion(13);
        }
    }

    @Test
    public void pullToRefreshReloadsBroadcastAndChances() {
        TestApp.login("13900000001", "123456");
        HomeActivity home = open(Robolectric.buildActivity(HomeActivity.class));
        // The 37 trade is closed after the home tab has loaded, so only the refresh can bring it
        // into the broadcast, where it is expected as 盈利0.37元.
        Ui.closedTrade(37, false);
        SwipeRefreshLayout srl = home.findViewById(R.id.srl_fg_home_refresh);
        TestApp.pull(srl);
        // The pull is over once the layout stops refreshing; the broadcast is then stepped, and
        // the chance list must again hold 10 items.
        TestApp.waitFor(() -> !srl.isRefreshing());
        assertTrue(broadcast(home).stream().anyMatch(s -> s.startsWith("[张先生\t\t盈利0.37元]")));
        assertEquals(10, ((RecyclerView) home.findViewById(R.id.rv_fg_home_list)).getAdapter().getItemCount());
    }

    /** Follows the started GreenHandActivity and returns the URL its web view loaded. */
    private static String page(Activity from) {
        ViewGroup outer = TestApp.next(from, GreenHandActivity.class).findViewById(R.id.ll_green_hand_outer);
        // The web view is added to the outer layout later, so its first child is read only after
        // the layout gains a child.
        TestApp.waitFor(() -> outer.getChildCount() > 0);
        return shadowOf((WebView) outer.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void infoPagesAndBannerLinkLoadTheServersLinks() throws Exception {
        TestApp.loginDemo();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.click(home, R.id.iv_fg_home_school);
        // Each loaded page must be exactly the URL that the matching link API returns.
        assertEquals(TestApp.api().beginnersLink().blockingFirst().getData(), page(home));
        TestApp.click(home, R.id.iv_fg_home_consult);
        assertEquals(TestApp.api().informationLink().blockingFirst().getData(), page(home));

        ViewGroup banner = home.findViewById(R.id.banner_fg_home_banner);
        TestApp.waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        List<Banner> banners = TestApp.api().getBannerList("1").blockingFirst().getData();
        // Banner page 0 opens its link through the same info page.
        TestApp.click(Ui.bannerPage(banner, 0));
        assertEquals(banners.get(0).getLink(), page(home));
        // The second banner has no link: tapping it opens nothing.
        assertEquals("", banners.get(1).getLink());
        TestApp.click(Ui.bannerPage(banner, 1));
        // A null next started activity shows that the tap on banner 1 started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        TestApp.click(home, R.id.iv_fg_home_shop);
        IntegralShopActivity shop = TestApp.next(home, IntegralShopActivity.class);
        // The shop's right-hand title button opens the points rules page.
        TestApp.click(shop, R.id.tv_top_title_right);
        assertEquals(TestApp.api().integralRuleLink().blockingFirst().getData(), page(shop));

        // The user protocol is reached from a fresh login screen through registration, not from
        // home.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.click(login, R.id.tv_main_register);
        RegisterActivity register = TestApp.next(login, RegisterActivity.class);
        TestApp.click(register, R.id.tv_register_agree);
        assertEquals(TestApp.api().userProtocolLink().blockingFirst().getData(), page(register));
    }

    /**
     * Title of the one chance that is opened, liked and unliked.
     */
    private static final String CHANCE = "白银短线支撑明显，逢低做多";

    /** Titles as the list should show them: each page reversed, pages in order. */
    private static List<String> expected(int pages) {
        // Fetches each page in turn; for 2 pages, titles A B C on page 1 and D E F on page 2 give
        // C B A F E D.
        List<String> out = new ArrayList<>();
        for (int p = 1; p <= pages; p++) {
            List<String> page = new ArrayList<>();
            for (BusinessChance.ListBean b : TestApp.api().getBusinessChances(TestApp.token(), p).blockingFirst().getData().getList()) {
                page.add(b.getTitle());
            }
            Collections.reverse(page);
            out.addAll(page);
        }
        return out;
    }

    /** Scrolls through the list (asking for the next page) and reads the row titles. */
    private static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = TestApp.row(list, i).findViewById(R.id.tv_item_fghome_business_title2);
            // Rows without the title view are skipped, so the result holds only chance titles.
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    private static BusinessChanceActivity openList() {
        TestApp.newMember();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.click(home, R.id.tv_fg_home_moreChances);
        BusinessChanceActivity chances = TestApp.next(home, BusinessChanceActivity.class);
        RecyclerView list = chances.findViewById(R.id.rv_business_chance_list);
        // Waits for 12 titles; the test then compares them with the first two server pages.
        TestApp.waitFor(() -> shown(list).size() == 12);
        return chances;
    }

    private static BusinessChanceDetailActivity openDetail(BusinessChanceActivity chances, String title) {
        RecyclerView list = chances.findViewById(R.id.rv_business_chance_list);
        TestApp.click(TestApp.row(list, shown(list).indexOf(title)));
        BusinessChanceDetailActivity detail = TestApp.next(chances, BusinessChanceDetailActivity.class);
        // The detail counts as ready once its date text is non-empty.
        TestApp.waitFor(() -> TestApp.text(detail, R.id.tv_business_chance_detail_date).length() > 0);
        return detail;
    }

    @Test
    public void pagesOpenChanceAndLikeThenUnlike() {
        BusinessChanceActivity chances = openList();
        assertEquals(expected(2), shown(chances.findViewById(R.id.rv_business_chance_list)));
        int laud = R.id.tv_business_chance_detail_laud;
        BusinessChanceDetailActivity detail = openDetail(chances, CHANCE);
        String likes = TestApp.text(detail, laud);
        // The count is the digits of the laud text plus one, so 点赞(5) gives 5 and the liked text
        // 点赞(6).
        String liked = "点赞(" + (Integer.parseInt(likes.replaceAll("\\D", "")) + 1) + ")";
        TestApp.click(detail, laud);
        TestApp.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(liked, TestApp.text(detail, laud));

        // Reopening the detail shows the server kept the like: the count stays raised and the laud
        // view is selected.
        detail = openDetail(chances, CHANCE);
        assertEquals(liked, TestApp.text(detail, laud));
        assertTrue(detail.findViewById(laud).isSelected());
        TestApp.click(detail, laud);
        TestApp.waitFor(() -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unliking and then reopening must bring back the count shown at first.
        assertEquals(likes, TestApp.text(openDetail(chances, CHANCE), laud));
    }

    @Test
    public void noticeAndChanceLayouts() {
        BusinessChanceActivity chances = openList();
        // A notice opens the same detail screen, titled 公告, with the top and bottom areas hidden
        // and its title shown as the message.
        BusinessChanceDetailActivity notice = openDetail(chances, "关于端午节休市安排的公告");
        assertEquals("公告", TestApp.text(notice, R.id.tv_top_title_title));
        assertEquals(View.GONE, notice.findViewById(R.id.rl_business_chance_detail_top).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.ll_business_chance_detail_down).getVisibility());
        assertEquals("关于端午节休市安排的公告", TestApp.text(notice, R.id.tv_business_chance_detail_msg));

        BusinessChanceDetailActivity chance = openDetail(chances, CHANCE);
        assertEquals("交易机会详情", TestApp.text(chance, R.id.tv_top_title_title));
        Map<String, String> shares = TestApp.api().getRiseAndFall(TestApp.token(), 1).blockingFirst().getData();
        // The shares are parsed as doubles before being joined, so a server value of 50 is
        // expected as 50.0%用户买多.
        assertEquals(Double.parseDouble(shares.get("rise")) + "%用户买多", TestApp.text(chance, R.id.tv_business_chance_detail_buy));
        assertEquals(Double.parseDouble(shares.get("fall")) + "%用户卖空", TestApp.text(chance, R.id.tv_business_chance_detail_sell));
        assertEquals(View.VISIBLE, chance.findViewById(R.id.vt_business_chance_detail_vs).getVisibility());
        // The goods name and status texts joined must read 银看涨 for this chance.
        assertEquals("银看涨", TestApp.text(chance, R.id.tv_business_chance_detail_product)
                + TestApp.text(chance, R.id.tv_business_chance_detail_status));
    }
}
