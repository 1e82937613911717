// Stand-in for the SilverTesco backend (not served): the moving prices of silver, copper and oil.
package silvertesco.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/** Prices per goods: a seeded random walk of -2..+2 ticks, advanced at most once a second when read. */
final class Market {

    /** One goods: 1 银, 2 铜, 3 油. base is the reference (previous close) price. */
    static final class Goods {
        int type;
        String name;
        String code;
        String title;
        double price;
        double tick;
        int decimals;
        transient double base;
    }

    /** One spec (price type): yuan per hand, profit per tick per hand, storage fee per hand per night. */
    static final class Spec {
        int priceType;
        double amount;
        double pointValue;
        double storageFee;
    }

    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, Spec> specs = new LinkedHashMap<>();
    boolean frozen;
    private final Random random;
    private long last;

    Market(long seed) {
        random = new Random(seed);
    }

    /** Moves every price one step if a second has passed since the last step. */
    void advance(long now) {
        if (frozen || now - last < 1000) {
            return;
        }
        last = now;
        for (Goods g : goods.values()) {
            int step = random.nextInt(5) - 2;
            double p = g.price + step * g.tick;
            if (Math.abs(p - g.base) > g.base * 0.1) {
                p = g.price - step * g.tick;
            }
            g.price = round(p, g.decimals);
        }
    }

    Goods get(int type) {
        Goods g = goods.get(type);
        if (g == null) {
            throw StubServer.fail("请选择交易品种");
        }
        return g;
    }

    Spec spec(int priceType) {
        Spec s = specs.get(priceType);
        if (s == null) {
            throw StubServer.fail("请选择规格");
        }
        return s;
    }

    /** A price with the goods' decimals, e.g. 3850 or 452.3 (toPlainString is the text the app shows). */
    BigDecimal number(int goodsType, double price) {
        return BigDecimal.valueOf(price).setScale(get(goodsType).decimals, RoundingMode.HALF_UP);
    }

    /** Profit or loss of a trade at the given price: direction × ticks moved × value per tick × hands. */
    double pl(Data.Trade t, double price) {
        Goods g = get(t.goodsType);
        double ticks = Math.round((price - t.open) / g.tick);
        int dir = t.transactionType == 1 ? 1 : -1;
        return round(dir * ticks * spec(t.priceType).pointValue * t.num, 2);
    }

    static double round(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
