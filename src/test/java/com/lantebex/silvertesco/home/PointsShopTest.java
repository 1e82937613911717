/*
 * Checks points spending in the shop: exchanging vouchers, ordering goods through the recipient
 * form, and paging the points history when a page request fails. Tests log in or create a member,
 * read the starting points, level and counts from the API, act through the screens, then query the
 * API again; for example, points fall by the discounted cost while vouchers or sales rise by 2.
 * Costs apply Ui.DISCOUNT indexed by the member level. openShop and orderForm hold the shared
 * navigation, and submit fills one form field at a time and returns the latest toast.
 */
package com.lantebex.silvertesco.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.home.GoodsDetail;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.home.IntegralDetailActivity;
import com.lantebex.silvertesco.ui.home.IntegralShopActivity;
import com.lantebex.silvertesco.ui.home.ProductDetailActivity;
import com.lantebex.silvertesco.ui.home.RecipientInfoActivity;
import com.lantebex.silvertesco.utils.SPKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** J11 points shop and voucher exchange; J12 goods order with the recipient form. */
@RunWith(RobolectricTestRunner.class)
public class PointsShopTest {
    static IntegralShopActivity openShop(HomeActivity home) {
        TestApp.click(home, R.id.iv_fg_home_shop);
        IntegralShopActivity shop = TestApp.next(home, IntegralShopActivity.class);
        RecyclerView vouchers = shop.findViewById(R.id.rv_integral_shop_voucher);
        // Returns only when the voucher list has 4 rows and the level text ends in 级, so points
        // and level can be read at once.
        TestApp.waitFor(() -> vouchers.getAdapter().getItemCount() == 4 && TestApp.text(shop, R.id.tv_integral_shop_gradle).endsWith("级"));
        return shop;
    }

    /** Taps 兑换 on the first voucher row and returns the popup's view. */
    private static View exchangePopup(IntegralShopActivity shop) {
        RecyclerView vouchers = shop.findViewById(R.id.rv_integral_shop_voucher);
        TestApp.click(TestApp.row(vouchers, 0), R.id.tv_item_integral_shop_exchange);
        // The popup is the one TestApp.popup returns right after the tap.
        return TestApp.popup().getContentView();
    }

    private static int vouchers(int priceType) {
        // The count goes through Number, so the response value converts whether it arrives as an
        // integer or as a floating value.
        return ((Number) TestApp.api().getVoucherNumber(TestApp.token(), priceType, TestApp.memberId()).blockingFirst().getData()).intValue();
    }

    @Test
    public void exchangeVoucherChargesDiscountedPointsAndGivesVouchers() {
        TestApp.login("13900000003", "123456");
        UserInfo before = TestApp.me();
        // The voucher count for price type 1 is read beforehand so a rise of 2 can be checked
        // afterwards.
        int count = vouchers(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        IntegralShopActivity shop = openShop(home);
        assertEquals(before.getIntegral() + "", TestApp.text(shop, R.id.tv_integral_shop_integral));
        assertEquals(before.getLevel() + "级", TestApp.text(shop, R.id.tv_integral_shop_gradle));

        View pw = exchangePopup(shop);
        PopupWindow popup = TestApp.popup();
        assertEquals("10元代金券", TestApp.text(pw, R.id.tv_pw_integral_shop_money));
        TestApp.click(pw, R.id.iv_pw_integral_shop_add);
        // One tap on add raises the quantity to 2, so the cost is 2 × 100 points × the level
        // discount, truncated by the cast; a discount of 0.9 would give 180.
        int cost = (int) (2 * 100 * Ui.DISCOUNT[before.getLevel()]);
        assertEquals(cost + "积分", TestApp.text(pw, R.id.tv_pw_integral_shop_integralTotal));
        TestApp.click(pw, R.id.btn_pw_integral_shop_exchange);
        // The exchange request is over once the popup closes; the success text is read from the
        // toast's view.
        TestApp.waitFor(() -> !popup.isShowing());
        assertTrue(TestApp.texts(ShadowToast.getLatestToast().getView()).contains("兑换成功"));
        // The shown points must drop by exactly the cost.
        TestApp.waitFor(() -> TestApp.text(shop, R.id.tv_integral_shop_integral).equals((before.getIntegral() - cost) + ""));
        assertEquals(count + 2, vouchers(1));

        TestApp.click(shop, R.id.tv_integral_shop_detail);
        RecyclerView rows = TestApp.next(shop, IntegralDetailActivity.class).findViewById(R.id.rv_integral_detail_list);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The newest history row, row 0, names the exchange as 10元 ×2 and shows the cost as a
        // negative amount.
        assertEquals("兑换代金券-10元×2", TestApp.text(TestApp.row(rows, 0), R.id.tv_item_integral_detail_name));
        assertEquals("-" + cost + "积分", TestApp.text(TestApp.row(rows, 0), R.id.tv_item_integral_detail_amount));

        // Tab 4 holds the voucher count, which must rise by 2 and carry the 张 suffix.
        TestApp.select(home, 4);
        TestApp.waitFor(() -> TestApp.text(home, R.id.tv_fg_me_voucherNum).equals((before.getVoucherNum() + 2) + "张"));
    }

    /** Home → shop → 实物商品 (both pages) → first goods → 立即兑换 → quantity 2 → 兑换: the recipient form. */
    private static RecipientInfoActivity orderForm(UserInfo me, GoodsDetail goods) {
        IntegralShopActivity shop = openShop(Robolectric.buildActivity(HomeActivity.class).setup().get());
        TestApp.click(shop, R.id.tv_integral_shop_object);
        RecyclerView list = shop.findViewById(R.id.rv_integral_shop_object);
        TestApp.waitFor(() -> {
            // Laying the list out inside the wait lets it ask for the next page; at least 12 items
            // means both goods pages are in.
            TestApp.layout(list);
            return list.getAdapter().getItemCount() >= 12;
        });
        // Both goods pages are in, each goods once.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            names.add(TestApp.text(TestApp.row(list, i), R.id.tv_item_integral_shop2_title));
        }
        assertEquals(12, names.size());
        // Row 0 must be the goods fetched with id 1, which is checked by its title and price.
        TestApp.click(TestApp.row(list, 0));
        ProductDetailActivity detail = TestApp.next(shop, ProductDetailActivity.class);
        TestApp.waitFor(() -> TestApp.text(detail, R.id.tv_product_detail_title).equals(goods.getGoodsName()));
        assertEquals(goods.getPrice() + "", TestApp.text(detail, R.id.tv_product_detail_integral));
        TestApp.click(detail, R.id.tv_product_detail_exchange);
        PopupWindow popup = TestApp.popup();
        View pw = popup.getContentView();
        TestApp.click(pw, R.id.iv_pw_product_detail_add);
        assertEquals("2", TestApp.text(pw, R.id.tv_pw_product_detail_num));
        // With quantity 2 the total is 2 × price × discount truncated to an int; for example,
        // price 100 at a discount of 0.9 shows 180积分.
        int total = (int) (2 * goods.getPrice() * Ui.DISCOUNT[me.getLevel()]);
        assertEquals(total + "积分", TestApp.text(pw, R.id.tv_pw_product_detail_integralTotal));
        TestApp.click(pw, R.id.btn_pw_product_detail_exchange);
        // The popup closes at once, and the recipient form is started from the detail screen.
        assertFalse(popup.isShowing());
        return TestApp.next(detail, RecipientInfoActivity.class);
    }

    /** Types the value into the field and submits; returns the toast. */
    private static String submit(RecipientInfoActivity form, int field, String value) {
        TestApp.type(form, field, value);
        TestApp.click(form, R.id.btn_recipient_info_commit);
        // Each call types one more field, so the returned toast names the next check that fails;
        // the commit after the last field sends the order.
        return ShadowToast.getTextOfLatestToast();
    }

    private static int sold() {
        // Sales volume of the first goods on page 1, read before and after the order.
        return TestApp.api().getGoodsList(TestApp.token(), 1).blockingFirst().getData().getList().get(0).getSalesVolume();
    }

    @Test
    public void orderGoodsDeductsPoints() {
        TestApp.login("13900000003", "123456");
        UserInfo me = TestApp.me();
        GoodsDetail goods = TestApp.api().getGoodsDetail(TestApp.token(), "1").blockingFirst().getData();
        int sold = sold();
        RecipientInfoActivity form = orderForm(me, goods);
        submit(form, R.id.et_recipient_info_name, "王总");
        submit(form, R.id.et_recipient_info_phone, "13900000003");
        submit(form, R.id.et_recipient_info_area, "上海市浦东新区");
        submit(form, R.id.et_recipient_info_address, "世纪大道1号");
        TestApp.waitFor(() -> "创建订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        // Points must drop by 2 × price × discount, rounded, and the sales volume must rise by the
        // 2 ordered.
        assertEquals(me.getIntegral() - Math.round(2 * goods.getPrice() * Ui.DISCOUNT[me.getLevel()]), TestApp.me().getIntegral());
        assertEquals(sold + 2, sold());
    }

    @Test
    public void aPointsHistoryPageThatFailedIsAskedForAgain() {
        TestApp.login("13900000003", "123456");
        // Vouchers are exchanged one at a time until the history has at least 2 pages; if it
        // already has them, none are exchanged.
        while (TestApp.api().getIntegralDetail(TestApp.token(), TestApp.memberId(), 1).blockingFirst().getData().getPages() < 2) {
            TestApp.api().exchangeVoucher(TestApp.token(), TestApp.query("voucherId", 1, "number", 1)).blockingFirst();
        }
        // rows is the number of records on pages 1 and 2 together.
        int rows = TestApp.api().getIntegralDetail(TestApp.token(), TestApp.memberId(), 1).blockingFirst().getData().getList().size()
                + TestApp.api().getIntegralDetail(TestApp.token(), TestApp.memberId(), 2).blockingFirst().getData().getList().size();
        IntegralDetailActivity history = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_integral_detail_list);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() > 0);

        // The next page fails (the session has expired meanwhile): the footer says so and a tap asks again.
        String token = TestApp.token();
        // Swapping the saved token for a dead one makes the next page request fail with 请先登录; the
        // first layout triggers that request, and the second renders the failed footer.
        SPKUtils.saveS("token", "expired");
        TestApp.layout(list);
        TestApp.waitToast("请先登录");
        TestApp.layout(list);
        View failed = TestApp.byText(list, "加载失败，请点我重试");
        // The real token is restored before the footer's parent is tapped, so the retry can
        // succeed.
        SPKUtils.saveS("token", token);
        TestApp.click((View) failed.getParent());
        TestApp.waitFor(() -> list.getAdapter().getItemCount() > rows);
        // The count must settle at rows + 1, one item beyond the two pages' records.
        assertEquals(rows + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void formChecksEachFieldAndServerRefusesShortPoints() {
        TestApp.newMember();
        RecipientInfoActivity form = orderForm(TestApp.me(), TestApp.api().getGoodsDetail(TestApp.token(), "1").blockingFirst().getData());
        // Each step fills the field the previous toast asked for: an empty name, then a missing
        // phone, then a 7-digit phone are refused in turn.
        assertEquals("请输入收件人信息", submit(form, R.id.et_recipient_info_name, ""));
        assertEquals("请输入合法的手机号", submit(form, R.id.et_recipient_info_name, "张三"));
        assertEquals("请输入合法的手机号", submit(form, R.id.et_recipient_info_phone, "1234567"));
        assertEquals("请输入地区", submit(form, R.id.et_recipient_info_phone, "13712345678"));
        assertEquals("请输入详细地址", submit(form, R.id.et_recipient_info_area, "北京市"));
        submit(form, R.id.et_recipient_info_address, "长安街1号");
        // Every field passes, but the new member's points are too few, so the server answers 积分不足,
        // the form stays open and the points stay at 0.
        TestApp.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(0, TestApp.me().getIntegral());
    }
}
