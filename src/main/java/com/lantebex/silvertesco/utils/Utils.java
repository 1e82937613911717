package com.lantebex.silvertesco.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lantebex.silvertesco.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Small helpers, and the trading rules per goods and spec.
 * <p>
 * Trading rules: goods is "银", "铜" or "油" (a name containing one of them, or goodsType 1/2/3,
 * also works); spec is one of the goods' spec texts in MyApp (silver, copper, oil), whose index
 * 0..3 is price type 1..4, i.e. 10, 200, 500 and 1000 元 per hand. The rules are the same for the
 * three goods:
 * <pre>
 * price type           1      2      3      4
 * 元/手               10    200    500   1000
 * getMaxNum (手)        50     20     10      5   most hands in one order
 * getProfit (元)      0.01    0.2    0.5      1   gain per hand for a 1-point (1-tick) move
 * getBusinessCount      20     20     10     10   orders per day
 * getCoast (元/手)     0.5      8     20     40   fee per hand (sent as serviceCharge x hands)
 * getMangerCoast (元/手) 0.1    2      5     10   storage fee per hand per night held
 * </pre>
 * For an unknown goods and spec: max "0", fee "0", others "0".
 */
public class Utils {

    private static final String[] MAX_NUM = {"50", "20", "10", "5"};
    private static final String[] PROFIT = {"0.01", "0.2", "0.5", "1"};
    private static final String[] BUSINESS_COUNT = {"20", "20", "10", "10"};
    private static final String[] COAST = {"0.5", "8", "20", "40"};
    private static final String[] MANGER_COAST = {"0.1", "2", "5", "10"};

    private Utils() {
    }

    /** Appends n placeholder rows to list. */
    public static void getDataList(List<String> list, int n) {
        for (int i = 0; i < n; i++) {
            list.add("" + i);
        }
    }

    /** URL-decodes s as UTF-8; a malformed string comes back unchanged. */
    public static String decodeUrl(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Most hands one order may hold, as an integer string. */
    public static String getMaxNum(String goods, String spec) {
        return lookUp(MAX_NUM, goods, spec);
    }

    /** Gain in 元 per hand for a 1-point move. */
    public static String getProfit(String goods, String spec) {
        return lookUp(PROFIT, goods, spec);
    }

    /** Orders allowed per day. */
    public static String getBusinessCount(String goods, String spec) {
        return lookUp(BUSINESS_COUNT, goods, spec);
    }

    /** Fee in 元 per hand, a decimal string. */
    public static String getCoast(String goods, String spec) {
        return lookUp(COAST, goods, spec);
    }

    /** Storage fee in 元 per hand per night held. */
    public static String getMangerCoast(String goods, String spec) {
        return lookUp(MANGER_COAST, goods, spec);
    }

    /** Whether the WeChat app (com.tencent.mm) is installed. */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String lookUp(String[] table, String goods, String spec) {
        int index = specIndex(goods, spec);
        return index < 0 ? "0" : table[index];
    }

    /** Price type index 0..3 of spec for goods, or -1. */
    private static int specIndex(String goods, String spec) {
        MyApp app = MyApp.getInstance();
        if (spec == null || app == null) {
            return -1;
        }
        List<String> specs = specsOf(app, goods);
        if (specs != null) {
            return specs.indexOf(spec);
        }
        // Unknown goods: the spec texts differ between goods, so the text alone still tells.
        int index = app.silver.indexOf(spec);
        if (index < 0) {
            index = app.copper.indexOf(spec);
        }
        if (index < 0) {
            index = app.oil.indexOf(spec);
        }
        return index;
    }

    private static List<String> specsOf(MyApp app, String goods) {
        if (goods == null) {
            return null;
        }
        if (goods.contains("银") || goods.equals("1")) {
            return app.silver;
        }
        if (goods.contains("铜") || goods.equals("2")) {
            return app.copper;
        }
        if (goods.contains("油") || goods.equals("3")) {
            return app.oil;
        }
        return null;
    }
}
