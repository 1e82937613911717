// Stand-in for the SilverTesco backend (not served): the in-memory records StubServer keeps.
package silvertesco.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Records of the stand-in backend, filled from seed.json by Gson (daysAgo, daysLeft, hoursAgo, heldHours: seed only). */
final class Data {

    private Data() {
    }

    /** A member: account, points, growth, vouchers, bank cards, messages and both ledgers. */
    static final class Member {
        int id;
        int integral;
        int growth;
        double balance;
        boolean isReal;
        String phone;
        String password;
        String nickname;
        String invitationCode;
        String headimg;
        String realName = "";
        String idCard = "";
        String accToken = "";
        List<Voucher> vouchers = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Msg> msgs = new ArrayList<>();
        List<Row> ledger = new ArrayList<>();
        List<PointRow> points = new ArrayList<>();
    }

    /** A trade; status 1 open, 2 closed, 4 take-profit, 5 stop-loss, 6 close-all; stop/target in % (100 = no target). */
    static final class Trade {
        int id, memberId, goodsType, transactionType, priceType, num, reward, hoursAgo, heldHours;
        int stop = 70;
        int target = 100;
        int purchaseType = 1;
        int status = 1;
        double open, close, principal, fee, storage, profitAmount;
        boolean position, theSun;
        long openTime, closeTime;
    }

    /** A balance ledger row: eventType 1 trade, 2 withdraw, 3 recharge, 6 storage fee. */
    static final class Row {
        int eventType, eventId, daysAgo;
        String eventName;
        double amount;
        long time;
    }

    /** A points ledger row. */
    static final class PointRow {
        int integralNum, daysAgo;
        String eventName;
        long time;
    }

    /** A bank card. */
    static final class Card {
        int id;
        boolean isDefault;
        String bank, subBranch, number, realName, idCard;
    }

    /** A message to one member. */
    static final class Msg {
        long id, time;
        boolean read;
        String title, content;
    }

    /** A member's voucher for one price type (1-4 = 10/200/500/1000 yuan a hand); it pays one hand. */
    static final class Voucher {
        int priceType, amount, daysLeft;
        long overdue;
        boolean used;
    }

    /** A voucher kind in the points shop; its id is the price type it pays for. */
    static final class VoucherKind {
        int id, amount, integral, exchangeNum;
    }

    /** A trade-chance article (type 2) or notice (type 1). */
    static final class Article {
        int articleId, articleType, goodsType, seeType, loveNum, daysAgo;
        String title, summary, proposal;
        transient Set<Integer> likes = new HashSet<>();
    }

    /** A goods item in the points shop. */
    static final class ShopGoods {
        int goodsId, price, salesVolume;
        String goodsName;
        double marketValue;
    }

    /** A recharge order; it stays unpaid (the billing stand-ins never pay). */
    static final class Order {
        String no, channel;
        int memberId;
        double amount;
        long time;
    }
}
