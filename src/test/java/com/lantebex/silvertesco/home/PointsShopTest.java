package com.lantebex.silvertesco.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
        Ui.click(home.findViewById(R.id.iv_fg_home_shop));
        IntegralShopActivity shop = Ui.next(home, IntegralShopActivity.class);
        RecyclerView vouchers = shop.findViewById(R.id.rv_integral_shop_voucher);
        TestApp.waitFor(() -> vouchers.getAdapter().getItemCount() == 4 && Ui.text(shop, R.id.tv_integral_shop_gradle).endsWith("级"));
        return shop;
    }

    /** Taps 兑换 on the first voucher row and returns the popup's view. */
    private static View exchangePopup(IntegralShopActivity shop) {
        RecyclerView vouchers = shop.findViewById(R.id.rv_integral_shop_voucher);
        Ui.scrollAll(vouchers);
        Ui.click(Ui.row(vouchers, 0).findViewById(R.id.tv_item_integral_shop_exchange));
        return Ui.popup().getContentView();
    }

    private static int vouchers(int priceType) {
        return ((Number) Ui.api().getVoucherNumber(Ui.token(), priceType, Ui.memberId()).blockingFirst().getData()).intValue();
    }

    @Test
    public void exchangeVoucherChargesDiscountedPointsAndGivesVouchers() {
        TestApp.login("13900000003", "123456");
        UserInfo before = Ui.me();
        int count = vouchers(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        IntegralShopActivity shop = openShop(home);
        assertEquals(before.getIntegral() + "", Ui.text(shop, R.id.tv_integral_shop_integral));
        assertEquals(before.getLevel() + "级", Ui.text(shop, R.id.tv_integral_shop_gradle));

        View pw = exchangePopup(shop);
        PopupWindow popup = Ui.popup();
        assertEquals("10元代金券", Ui.text(pw, R.id.tv_pw_integral_shop_money));
        Ui.click(pw.findViewById(R.id.iv_pw_integral_shop_add));
        int cost = (int) (2 * 100 * Ui.DISCOUNT[before.getLevel()]);
        assertEquals(cost + "积分", Ui.text(pw, R.id.tv_pw_integral_shop_integralTotal));
        Ui.click(pw.findViewById(R.id.btn_pw_integral_shop_exchange));
        TestApp.waitFor(() -> !popup.isShowing());
        assertTrue(TestApp.texts(ShadowToast.getLatestToast().getView()).contains("兑换成功"));
        TestApp.waitFor(() -> Ui.text(shop, R.id.tv_integral_shop_integral).equals((before.getIntegral() - cost) + ""));
        assertEquals(count + 2, vouchers(1));

        Ui.click(shop.findViewById(R.id.tv_integral_shop_detail));
        RecyclerView rows = Ui.next(shop, IntegralDetailActivity.class).findViewById(R.id.rv_integral_detail_list);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        Ui.scrollAll(rows);
        assertEquals("兑换代金券-10元×2", Ui.text(Ui.row(rows, 0), R.id.tv_item_integral_detail_name));
        assertEquals("-" + cost + "积分", Ui.text(Ui.row(rows, 0), R.id.tv_item_integral_detail_amount));

        Ui.click(((ViewGroup) home.findViewById(R.id.pnv_home_bottom)).getChildAt(4));
        TestApp.waitFor(() -> Ui.text(home, R.id.tv_fg_me_voucherNum).equals((before.getVoucherNum() + 2) + "张"));
    }

    /** Home → shop → 实物商品 (both pages) → first goods → 立即兑换 → quantity 2 → 兑换: the recipient form. */
    private static RecipientInfoActivity orderForm(UserInfo me, GoodsDetail goods) {
        IntegralShopActivity shop = openShop(Robolectric.buildActivity(HomeActivity.class).setup().get());
        Ui.click(shop.findViewById(R.id.tv_integral_shop_object));
        RecyclerView list = shop.findViewById(R.id.rv_integral_shop_object);
        TestApp.waitFor(() -> {
            Ui.scrollAll(list);
            return list.getAdapter().getItemCount() >= 12;
        });
        // Both goods pages are in, each goods once.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            names.add(Ui.text(Ui.row(list, i), R.id.tv_item_integral_shop2_title));
        }
        assertEquals(12, names.size());
        Ui.click(Ui.row(list, 0));
        ProductDetailActivity detail = Ui.next(shop, ProductDetailActivity.class);
        TestApp.waitFor(() -> Ui.text(detail, R.id.tv_product_detail_title).equals(goods.getGoodsName()));
        assertEquals(goods.getPrice() + "", Ui.text(detail, R.id.tv_product_detail_integral));
        Ui.click(detail.findViewById(R.id.tv_product_detail_exchange));
        PopupWindow popup = Ui.popup();
        View pw = popup.getContentView();
        Ui.click(pw.findViewById(R.id.iv_pw_product_detail_add));
        assertEquals("2", Ui.text(pw, R.id.tv_pw_product_detail_num));
        int total = (int) (2 * goods.getPrice() * Ui.DISCOUNT[me.getLevel()]);
        assertEquals(total + "积分", Ui.text(pw, R.id.tv_pw_product_detail_integralTotal));
        Ui.click(pw.findViewById(R.id.btn_pw_product_detail_exchange));
        assertFalse(popup.isShowing());
        return Ui.next(detail, RecipientInfoActivity.class);
    }

    /** Types the value into the field and submits; returns the toast. */
    private static String submit(RecipientInfoActivity form, int field, String value) {
        ((EditText) form.findViewById(field)).setText(value);
        Ui.click(form.findViewById(R.id.btn_recipient_info_commit));
        return ShadowToast.getTextOfLatestToast();
    }

    private static int sold() {
        return Ui.api().getGoodsList(Ui.token(), 1).blockingFirst().getData().getList().get(0).getSalesVolume();
    }

    @Test
    public void orderGoodsDeductsPoints() {
        TestApp.login("13900000003", "123456");
        UserInfo me = Ui.me();
        GoodsDetail goods = Ui.api().getGoodsDetail(Ui.token(), "1").blockingFirst().getData();
        int sold = sold();
        RecipientInfoActivity form = orderForm(me, goods);
        submit(form, R.id.et_recipient_info_name, "王总");
        submit(form, R.id.et_recipient_info_phone, "13900000003");
        submit(form, R.id.et_recipient_info_area, "上海市浦东新区");
        submit(form, R.id.et_recipient_info_address, "世纪大道1号");
        TestApp.waitFor(() -> "创建订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        assertEquals(me.getIntegral() - Math.round(2 * goods.getPrice() * Ui.DISCOUNT[me.getLevel()]), Ui.me().getIntegral());
        assertEquals(sold + 2, sold());
    }

    @Test
    public void formChecksEachFieldAndServerRefusesShortPoints() {
        TestApp.newMember();
        RecipientInfoActivity form = orderForm(Ui.me(), Ui.api().getGoodsDetail(Ui.token(), "1").blockingFirst().getData());
        assertEquals("请输入收件人信息", submit(form, R.id.et_recipient_info_name, ""));
        assertEquals("请输入合法的手机号", submit(form, R.id.et_recipient_info_name, "张三"));
        assertEquals("请输入合法的手机号", submit(form, R.id.et_recipient_info_phone, "1234567"));
        assertEquals("请输入地区", submit(form, R.id.et_recipient_info_phone, "13712345678"));
        assertEquals("请输入详细地址", submit(form, R.id.et_recipient_info_area, "北京市"));
        submit(form, R.id.et_recipient_info_address, "长安街1号");
        TestApp.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(0, Ui.me().getIntegral());
    }
}
