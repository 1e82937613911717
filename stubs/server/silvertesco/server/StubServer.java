// Stand-in for the SilverTesco backend (not served): the app's JSON API, payment, quote and info pages, in memory on 127.0.0.1.
package silvertesco.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import silvertesco.server.Data.Article;
import silvertesco.server.Data.Card;
import silvertesco.server.Data.Member;
import silvertesco.server.Data.Msg;
import silvertesco.server.Data.Order;
import silvertesco.server.Data.PointRow;
import silvertesco.server.Data.Row;
import silvertesco.server.Data.ShopGoods;
import silvertesco.server.Data.Trade;
import silvertesco.server.Data.Voucher;
import silvertesco.server.Data.VoucherKind;
import silvertesco.server.Market.Goods;
import silvertesco.server.Market.Spec;

/**
 * The stand-in backend: every ApiService endpoint answers {"code":200,"msg":"成功","data":...} or
 * {"code":non-200,"msg":"message the app toasts","data":null}, with rules computed from the request and
 * the in-memory state seeded from seed.json. Requests are handled one at a time.
 */
public final class StubServer {

    /** A refused request: its code and the message the app shows. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private interface Api {
        Object call(Req r);
    }

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;
    private static final int PAGE = 10;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Api> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final JsonObject seed;
    private final Market market;
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final List<Trade> trades = new ArrayList<>();
    private final List<Article> articles;
    private final List<ShopGoods> shop;
    private final Map<Integer, VoucherKind> voucherKinds = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> shopOrders = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> queries = new HashMap<>();
    private int nextMember = 1;
    private int nextTrade = 1;
    private int nextCard = 1;
    private long nextMsg = 1;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            seed = gson.fromJson(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base), JsonObject.class);
        }
        market = new Market(seed.get("randomSeed").getAsLong());
        long now = System.currentTimeMillis();
        for (Goods g : list("goods", Goods.class)) {
            g.base = g.price;
            market.goods.put(g.type, g);
        }
        list("specs", Spec.class).forEach(s -> market.specs.put(s.priceType, s));
        for (Member m : list("members", Member.class)) {
            addMember(m, now - 30 * DAY);
            m.ledger.forEach(x -> x.time = now - x.daysAgo * DAY);
            m.points.forEach(x -> x.time = now - x.daysAgo * DAY);
            m.vouchers.forEach(v -> v.overdue = now + v.daysLeft * DAY);
        }
        for (Trade t : list("trades", Trade.class)) {
            t.id = nextTrade++;
            t.principal = t.num * market.spec(t.priceType).amount;
            t.fee = t.num;
            t.openTime = now - t.hoursAgo * HOUR;
            if (t.close > 0) {
                t.closeTime = t.openTime + t.heldHours * HOUR;
                t.status = 2;
                t.profitAmount = market.pl(t, t.close);
                t.reward = t.profitAmount > 0 ? (int) t.profitAmount : 0;
            }
            trades.add(t);
        }
        articles = list("articles", Article.class);
        shop = list("shopGoods", ShopGoods.class);
        list("vouchers", VoucherKind.class).forEach(k -> voucherKinds.put(k.id, k));
        routes();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the phone (used or not), or null: the code is only logged, never sent to the app. */
    public synchronized String lastSmsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    /** The URL query of the last request to the path ("" when it had none, null when none came), for tests. */
    public synchronized String lastQuery(String path) {
        return queries.get(path);
    }

    /** Sets a goods price (1 银, 2 铜, 3 油) for tests; open trades' stops and targets are then checked. */
    public synchronized void setPrice(int goodsType, double price) {
        market.get(goodsType).price = price;
        checkStops();
    }

    /** Sets the newest app version the update check serves (seed: 13, the app's own version), for tests. */
    public synchronized void setMaxVersion(int maxVersion) {
        seed.getAsJsonObject("version").addProperty("maxVersion", maxVersion);
    }

    /** Stops (true) or resumes the random walk of prices. */
    public synchronized void freezePrices(boolean frozen) {
        market.frozen = frozen;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("SilverTesco stub server on " + s.base + "/ (demo 13800000000 / 123456)");
        Thread.currentThread().join();
    }

    private <T> List<T> list(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> out.add(gson.fromJson(e, type)));
        return out;
    }

    private void addMember(Member m, long time) {
        m.id = Math.max(m.id, nextMember);
        nextMember = m.id + 1;
        m.accToken = hex(16);
        members.put(m.id, m);
        int n = seed.getAsJsonArray("welcomeMessages").size();
        for (Msg msg : list("welcomeMessages", Msg.class)) {
            msg.id = nextMsg++;
            msg.time = time - --n * 60_000L;
            m.msgs.add(msg);
        }
    }

    // ------------------------------------------------------------------ HTTP

    /** Query (and form) parameters of one request, and the caller's token. */
    final class Req {
        final Map<String, String> q;
        final String token;

        Req(Map<String, String> q, String token) {
            this.q = q;
            this.token = token;
        }

        /** The caller; memberId, userId or targetId, when given, must be the caller. */
        Member me() {
            Integer id = token == null ? null : tokens.get(token.trim());
            if (id == null) throw new Fail(401, "请先登录");
            for (String k : new String[] {"memberId", "userId", "targetId"}) {
                if (!opt(k).isEmpty() && !opt(k).equals(String.valueOf(id))) throw new Fail(403, "无权操作");
            }
            return members.get(id);
        }

        String opt(String k) {
            String v = q.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !opt(k).isEmpty();
        }

        double d(String k) {
            if (!has(k)) throw fail("缺少参数" + k);
            try {
                return Double.parseDouble(opt(k));
            } catch (NumberFormatException e) {
                throw fail("参数错误" + k);
            }
        }

        int i(String k) {
            double d = d(k);
            if (d != Math.rint(d)) throw fail("参数错误" + k);
            return (int) d;
        }

        int i(String k, int def) {
            return has(k) ? i(k) : def;
        }

        boolean b(String k) {
            return opt(k).equals("1") || opt(k).equalsIgnoreCase("true");
        }
    }

    static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            q.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            Api api = routes.get(path);
            if (api != null) {
                Object env;
                synchronized (this) {
                    String query = ex.getRequestURI().getRawQuery();
                    queries.put(path, query == null ? "" : query);
                    try {
                        Object data = api.call(new Req(q, ex.getRequestHeaders().getFirst("Authorization")));
                        env = map("code", 200, "msg", "成功", "data", data == null ? "" : data);
                    } catch (Fail f) {
                        env = map("code", f.code, "msg", f.getMessage(), "data", null);
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path));
            } else {
                String page;
                synchronized (this) {
                    page = page(path, q);
                }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "not found" : page).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", "{\"code\":500,\"msg\":\"服务器错误\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                q.put(pair, "");
            }
        }
        return q;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    private static double r2(double v) {
        return Market.round(v, 2);
    }

    private static String time(long ms) {
        return ms == 0 ? "" : TIME.format(Instant.ofEpochMilli(ms));
    }

    private String hex(int bytes) {
        return String.format("%0" + bytes * 2 + "x", new BigInteger(bytes * 8, random));
    }

    /** {pages, list} of page pageNum (10 a page). */
    private static <T> Map<String, Object> page(List<T> all, int pageNum, Function<T, Object> f) {
        int from = Math.min(all.size(), (Math.max(pageNum, 1) - 1) * PAGE);
        return map("pages", (all.size() + PAGE - 1) / PAGE,
                "list", all.subList(from, Math.min(all.size(), from + PAGE)).stream().map(f).collect(Collectors.toList()));
    }

    /** Newest first; rows with the same time keep newest-added first. */
    private static <T> List<T> newestFirst(List<T> rows, ToLongFunction<T> time) {
        List<T> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparingLong(time).reversed());
        return out;
    }

    private void on(String path, Api api) {
        routes.put(path, api);
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        accountRoutes();
        tradeRoutes();
        userRoutes();
        bankRoutes();
        contentRoutes();
        shopRoutes();
    }

    private Member memberBy(Function<Member, String> key, String value) {
        return members.values().stream().filter(m -> key.apply(m).equals(value)).findFirst().orElse(null);
    }

    private static String phone(Req r) {
        if (!r.opt("phone").matches("1[3-9]\\d{9}")) throw fail("请输入正确的手机号");
        return r.opt("phone");
    }

    private static String newPassword(Req r) {
        if (r.opt("password").length() < 6) throw fail("密码至少6位");
        return r.opt("password");
    }

    /** Checks and consumes the phone's SMS code (valid 10 minutes). */
    private void checkSms(String phone, String code) {
        String[] s = sms.get(phone);
        if (s == null || !s[0].equals(code) || s[3] != null) throw fail("验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(s[2]) > 10 * 60_000L) throw fail("验证码已过期，请重新获取");
        s[3] = "used";
    }

    private Map<String, Object> session(Member m) {
        String token = hex(16);
        tokens.put(token, m.id);
        return map("token", token, "memberId", m.id, "phone", m.phone, "isReal", m.isReal, "realName", m.realName,
                "headimg", m.headimg, "nickname", m.nickname);
    }

    private void accountRoutes() {
        on("/api/open/sms/send", r -> {
            String phone = phone(r);
            String code = String.format("%06d", random.nextInt(1_000_000));
            sms.put(phone, new String[] {code, r.opt("method"), String.valueOf(System.currentTimeMillis()), null});
            System.out.println("SMS to " + phone + ": " + code);
            return map("phone", phone);
        });
        on("/api/open/user/userRegister", r -> {
            String phone = phone(r);
            if (memberBy(m -> m.phone, phone) != null) throw fail("该手机号已注册");
            String invite = r.opt("invitation_code");
            if (!invite.isEmpty() && memberBy(m -> m.invitationCode, invite) == null) throw fail("邀请码无效");
            String pwd = newPassword(r);
            checkSms(phone, r.opt("smsCode"));
            Member m = new Member();
            m.id = nextMember;
            m.phone = phone;
            m.password = pwd;
            m.nickname = "用户" + phone.substring(7);
            m.headimg = base + "/img/avatar.png";
            do {
                m.invitationCode = String.valueOf(100000 + random.nextInt(900000));
            } while (memberBy(x -> x.invitationCode, m.invitationCode) != null);
            addMember(m, System.currentTimeMillis());
            return session(m);
        });
        on("/api/open/user/userLogin", r -> {
            Member m = memberBy(x -> x.phone, r.opt("phone"));
            if (m == null || !m.password.equals(r.opt("password"))) throw fail("手机号或密码错误");
            return session(m);
        });
        on("/api/open/user/reset", r -> {
            Member m = memberBy(x -> x.phone, phone(r));
            if (m == null) throw fail("该手机号未注册");
            String pwd = newPassword(r);
            checkSms(m.phone, r.opt("smsCode"));
            m.password = pwd;
            return "";
        });
        on("/api/open/user/checkInvitationCode", r -> {
            if (memberBy(m -> m.invitationCode, r.opt("invitationCode")) == null) throw fail("邀请码无效");
            return "";
        });
        on("/api/user/editUserDetail", r -> {
            Member m = r.me();
            if (r.has("id") && !r.opt("id").equals(String.valueOf(m.id))) throw new Fail(403, "无权操作");
            if (r.q.containsKey("nickname")) {
                String nick = r.opt("nickname");
                if (nick.isEmpty() || nick.length() > 16) throw fail(nick.isEmpty() ? "昵称不能为空" : "昵称不能超过16个字");
                m.nickname = nick;
            }
            if (r.q.containsKey("password")) {
                if (!m.password.equals(r.opt("oldPassword"))) throw fail("原密码错误");
                m.password = newPassword(r);
            }
            return "";
        });
        on("/api/user/checkPassword", r -> {
            if (!r.me().password.equals(r.opt("oldPassword"))) throw fail("原密码错误");
            return "";
        });
        on("/api/user/realNameAuthentication", r -> {
            Member m = r.me();
            String id = r.opt("idCard").toUpperCase();
            if (!r.has("realName")) throw fail("请输入真实姓名");
            if (!id.matches("\\d{17}[\\dX]|\\d{15}")) throw fail("请输入合法的身份证号");
            if (m.isReal) throw fail("您已完成实名认证");
            m.isReal = true;
            m.realName = r.opt("realName");
            m.idCard = id;
            return "";
        });
    }

    private int level(int growth) {
        int level = 0;
        for (JsonElement e : seed.getAsJsonArray("levelGrowth")) {
            if (growth >= e.getAsInt()) level++;
        }
        return Math.max(1, Math.min(7, level));
    }

    private double discount(Member m) {
        return seed.getAsJsonArray("levelDiscount").get(level(m.growth) - 1).getAsDouble();
    }

    /** The member's usable vouchers of a price type (0 = all), soonest to expire first. */
    private List<Voucher> vouchers(Member m, int priceType) {
        long now = System.currentTimeMillis();
        return m.vouchers.stream().filter(v -> !v.used && v.overdue > now && (priceType == 0 || v.priceType == priceType))
                .sorted(Comparator.comparingLong(v -> v.overdue)).collect(Collectors.toList());
    }

    private void row(Member m, int type, String name, double amount, int eventId) {
        Row row = new Row();
        row.eventType = type;
        row.eventName = name;
        row.amount = r2(amount);
        row.eventId = eventId;
        row.time = System.currentTimeMillis();
        m.ledger.add(row);
    }

    private void points(Member m, String name, int num) {
        PointRow row = new PointRow();
        row.eventName = name;
        row.integralNum = num;
        row.time = System.currentTimeMillis();
        m.points.add(row);
    }

    private void userRoutes() {
        on("/api/user/userDetail", r -> {
            Member m = r.me();
            tick();
            int lv = level(m.growth);
            int need = lv >= 7 ? 0 : seed.getAsJsonArray("levelGrowth").get(lv).getAsInt() - m.growth;
            return map("memberId", m.id, "phone", m.phone, "nickname", m.nickname, "headimg", m.headimg, "accId", "acc" + m.id,
                    "accToken", m.accToken, "integral", m.integral, "growthValue", m.growth, "needGrowthValue", need, "level", lv,
                    "balance", money(m.balance), "position", money(open(m).stream().mapToDouble(t -> t.principal).sum()),
                    "voucherNum", vouchers(m, 0).size(), "isRead", m.msgs.stream().anyMatch(x -> !x.read), "isReal", m.isReal,
                    "realName", m.realName, "idCard", m.idCard, "invitationCode", m.invitationCode);
        });
        on("/api/user/amountDetailList", r -> {
            Member m = r.me();
            String type = r.opt("eventType");
            double eventId = r.has("eventId") ? r.d("eventId") : 0;
            List<Row> rows = m.ledger.stream().filter(x -> (type.isEmpty() || String.valueOf(x.eventType).equals(type))
                    && (eventId == 0 || x.eventId == eventId)).collect(Collectors.toList());
            return page(newestFirst(rows, x -> x.time), r.i("pageNum", 1), x -> map("eventName", x.eventName,
                    "createTime", time(x.time), "amount", money(x.amount), "eventId", x.eventId, "eventType", x.eventType));
        });
        on("/api/user/integralDetailList", r -> page(newestFirst(r.me().points, x -> x.time), r.i("pageNum", 1),
                x -> map("eventName", x.eventName, "createTime", time(x.time), "integralNum", x.integralNum)));
        on("/api/user/getVoucherNumber", r -> vouchers(r.me(), r.i("voucherId")).size());
        on("/api/user/myVouchersList", r -> page(vouchers(r.me(), 0), r.i("pageNum", 1), v -> map("amount", v.amount,
                "priceType", v.priceType, "overdueTime", time(v.overdue).substring(0, 10))));
        on("/api/user/withdrawals", r -> {
            Member m = r.me();
            if (!m.password.equals(r.opt("password"))) throw fail("密码错误");
            Card card = m.cards.stream().filter(c -> c.number.equals(r.opt("bankCardNumber"))).findFirst().orElse(null);
            if (card == null) throw fail("请选择银行卡");
            double amount = r2(r.d("amount"));
            JsonObject w = seed.getAsJsonObject("withdraw");
            if (amount < w.get("min").getAsDouble()) throw fail("提现金额至少" + w.get("min").getAsInt() + "元");
            double fee = r2(Math.max(w.get("minFee").getAsDouble(), amount * w.get("rate").getAsDouble()));
            // The fee comes out of the amount: the app offers the whole balance (全部) and warns only above it.
            if (amount > m.balance + 1e-9) throw fail("余额不足");
            m.balance = r2(m.balance - amount);
            row(m, 2, "提现-" + card.bank + "(" + card.number.substring(card.number.length() - 4) + ") 手续费" + money(fee),
                    -amount, 0);
            return map("amount", money(amount), "serviceCharge", money(fee));
        });
        on("/api/user/messageList", r -> page(newestFirst(r.me().msgs, x -> x.time), r.i("pageNum", 1),
                x -> map("id", x.id, "title", x.title, "createTime", time(x.time), "content", x.content, "isRead", x.read)));
        on("/api/user/readMessage", r -> {
            message(r.me(), r).read = true;
            return "";
        });
        on("/api/user/deleteMessage", r -> {
            Member m = r.me();
            m.msgs.remove(message(m, r));
            return "";
        });
        on("/api/user/emptyMessage", r -> {
            r.me().msgs.clear();
            return "";
        });
    }

    private Msg message(Member m, Req r) {
        return m.msgs.stream().filter(x -> String.valueOf(x.id).equals(r.opt("messageId"))).findFirst()
                .orElseThrow(() -> fail("消息不存在"));
    }

    // ------------------------------------------------------------------ bank cards, payment

    private Map<String, Object> cardJson(Card c) {
        return map("bankCardId", c.id, "bank", c.bank, "bankCardNumber", c.number, "subBranch", c.subBranch,
                "realName", c.realName, "whetherDefault", c.isDefault);
    }

    private Card card(Member m, String id) {
        return m.cards.stream().filter(c -> String.valueOf(c.id).equals(id)).findFirst().orElseThrow(() -> fail("银行卡不存在"));
    }

    private void bankRoutes() {
        on("/api/user/bankCardList", r -> r.me().cards.stream()
                .sorted(Comparator.comparing((Card c) -> !c.isDefault).thenComparingInt(c -> c.id))
                .map(this::cardJson).collect(Collectors.toList()));
        on("/api/user/bankCardDefault", r -> r.me().cards.stream().filter(c -> c.isDefault).findFirst()
                .map(c -> (Object) cardJson(c)).orElse(map("key", "ok")));
        on("/api/user/bankCardDetail", r -> cardJson(card(r.me(), r.opt("bankCardId"))));
        on("/api/user/updateBankCard", r -> {
            Member m = r.me();
            Card c = card(m, r.opt("id"));
            boolean def = !r.has("whetherDefault") || r.b("whetherDefault");
            if (def) m.cards.forEach(x -> x.isDefault = false);
            c.isDefault = def;
            return "";
        });
        on("/api/user/deleteBankCard", r -> {
            Member m = r.me();
            Card c = card(m, r.opt("bankCardId"));
            m.cards.remove(c);
            if (c.isDefault && !m.cards.isEmpty()) m.cards.get(0).isDefault = true;
            return "";
        });
        on("/api/user/saveBankCard", r -> {
            Member m = r.me();
            String number = r.opt("bankCardNumber").replace(" ", "");
            if (!m.isReal) throw fail("您尚未实名认证,请先去认证");
            if (!r.has("bank")) throw fail("请选择开户银行");
            if (!number.matches("\\d{12,19}")) throw fail("请输入正确的银行卡号");
            if (!m.realName.equals(r.opt("realName")) || r.has("idCard") && !m.idCard.equalsIgnoreCase(r.opt("idCard"))) {
                throw fail("持卡人信息与实名信息不一致");
            }
            if (m.cards.stream().anyMatch(c -> c.number.equals(number))) throw fail("该银行卡已添加");
            Card c = new Card();
            c.id = nextCard++;
            c.bank = r.opt("bank");
            c.subBranch = r.opt("subBranch");
            c.number = number;
            c.realName = m.realName;
            c.idCard = m.idCard;
            c.isDefault = m.cards.isEmpty();
            m.cards.add(c);
            return map("bankCardId", c.id);
        });
        on("/api/open/pay/bankCodeList", r -> seed.get("bankCodes"));
        on("/api/open/pay/ali", r -> {
            Order o = order(r, r.d("totalfee"), "alipay");
            // The order string has the field names of an Alipay app-pay request, but its sign is
            // random hex and not an RSA signature over the other fields as Alipay requires. The
            // Alipay SDK therefore cannot complete a payment with it, and the recharge order stays
            // unpaid.
            return map("body", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.no
                    + "&total_amount=" + money(o.amount) + "&subject=" + encode(r.has("title") ? r.opt("title") : "账户充值")
                    + "&sign=" + hex(32));
        });
        on("/api/open/pay/weixin", r -> {
            Order o = order(r, r.d("totalfee") / 100, "weixin");
            // The field names follow a WeChat Pay app request, but prepay_id, nonceStr and paySign
            // are random. WeChat issues the prepay_id from its own order call and checks paySign
            // as a signature over the other fields, so no payment can complete with these values.
            return map("appId", "wx0000000000000000", "prepay_id", "wx" + hex(14), "nonceStr", hex(16),
                    "paySign", hex(16).toUpperCase(), "timeStamp", String.valueOf(o.time / 1000), "partnerId", "1900000000",
                    "packages", "Sign=WXPay");
        });
    }

    /** Creates an unpaid recharge order; the billing stand-ins never pay, so no money moves. */
    private Order order(Req r, double amount, String channel) {
        Member m = members.get(r.i("memberId"));
        if (m == null) throw fail("用户不存在");
        if (!(amount > 0)) throw fail("请选择充值金额");
        Order o = new Order();
        o.time = System.currentTimeMillis();
        o.no = "R" + time(o.time).replaceAll("\\D", "") + (orders.size() + 1);
        o.memberId = m.id;
        o.amount = r2(amount);
        o.channel = channel;
        orders.add(o);
        return o;
    }

    // ------------------------------------------------------------------ trading

    private void tick() {
        market.advance(System.currentTimeMillis());
        checkStops();
    }

    /** Closes open trades whose loss reached the stop (status 5) or whose profit reached the target (status 4). */
    private void checkStops() {
        for (Trade t : trades) {
            double pl = t.status == 1 ? market.pl(t, market.get(t.goodsType).price) : 0;
            if (t.status == 1 && pl <= -t.principal * t.stop / 100.0) {
                close(t, 5);
            } else if (t.status == 1 && t.target < 100 && pl >= t.principal * t.target / 100.0) {
                close(t, 4);
            }
        }
    }

    private List<Trade> open(Member m) {
        return trades.stream().filter(t -> t.status == 1 && t.memberId == m.id).collect(Collectors.toList());
    }

    private Trade trade(Member owner, int id) {
        return trades.stream().filter(t -> t.id == id && (owner == null || t.memberId == owner.id)).findFirst()
                .orElseThrow(() -> fail("交易不存在"));
    }

    private List<Trade> winners(Comparator<Trade> order) {
        return trades.stream().filter(t -> t.status != 1 && t.profitAmount > 0).sorted(order).limit(20).collect(Collectors.toList());
    }

    /** Whole-percent shares of open hands buying up and down for a goods (0 = all); 50/50 (or 0/0) when none. */
    private int[] shares(int goodsType, boolean evenWhenNone) {
        int up = 0;
        int all = 0;
        for (Trade t : trades) {
            if (t.status == 1 && (goodsType == 0 || t.goodsType == goodsType)) {
                all += t.num;
                up += t.transactionType == 1 ? t.num : 0;
            }
        }
        int rise = all == 0 ? (evenWhenNone ? 50 : 0) : (int) Math.round(up * 100.0 / all);
        return new int[] {rise, all == 0 ? rise : 100 - rise};
    }

    private String quoteUrl(Goods g) {
        return base + "/quote/detail.html?code=" + g.code + "&name=" + encode(g.title);
    }

    private static void checkLimits(int stop, int target) {
        if (stop < 10 || stop > 70) throw fail("止损比例应在10%-70%之间");
        if ((target < 10 || target > 90) && target != 100) throw fail("止盈比例应在10%-90%之间");
    }

    private void tradeRoutes() {
        on("/api/transaction/profitBroadcast", r -> {
            r.me();
            return winners(Comparator.comparingLong((Trade t) -> t.closeTime).reversed()).stream().map(t -> map(
                    "transactionId", t.id, "memberNickname", members.get(t.memberId).nickname, "profitAmount", money(t.profitAmount),
                    "goodsType", t.goodsType, "jiancangPrice", market.number(t.goodsType, t.open),
                    "pingcangPrice", market.number(t.goodsType, t.close))).collect(Collectors.toList());
        });
        on("/api/transaction/profitList", r -> {
            r.me();
            return winners(Comparator.comparingDouble((Trade t) -> t.profitAmount / t.principal).reversed()).stream().map(t -> map(
                    "memberId", t.memberId, "memberHeadimg", members.get(t.memberId).headimg,
                    "memberNickname", members.get(t.memberId).nickname, "transactionId", t.id,
                    "profit", (int) Math.round(t.profitAmount * 100 / t.principal), "rewardIntegral", t.reward,
                    "pingcangTime", time(t.closeTime))).collect(Collectors.toList());
        });
        on("/api/transaction/riseAndFall", r -> {
            r.me();
            int[] share = shares(r.i("goodsType", 0), true);
            return map("rise", String.valueOf(share[0]), "fall", String.valueOf(share[1]));
        });
        on("/api/transaction/transactionStatistics", r -> {
            r.me();
            tick();
            Map<String, Object> out = new LinkedHashMap<>();
            String[] keys = {"silver", "copper", "oil"};
            for (Goods g : market.goods.values()) {
                int[] share = shares(g.type, true);
                out.putAll(map(keys[g.type - 1] + "Detail", market.number(g.type, g.price).toPlainString(),
                        keys[g.type - 1] + "Rise", share[0], keys[g.type - 1] + "Fall", share[1],
                        keys[g.type - 1] + "FloatType", g.price >= g.base ? 1 : 2));
            }
            return out;
        });
        on("/api/transaction/futuresDetailList", r -> {
            r.me();
            return market.goods.values().stream().map(g -> map("type", g.type, "url", quoteUrl(g))).collect(Collectors.toList());
        });
        on("/api/transaction/chiCangList", r -> {
            Member m = r.me();
            tick();
            return newestFirst(open(m), t -> t.openTime).stream().map(t -> {
                Goods g = market.get(t.goodsType);
                return map("transactionId", t.id, "goodsName", g.name, "goodsType", t.goodsType,
                        "priceDetail", market.number(g.type, g.price).toPlainString(), "transactionNum", t.num,
                        "principal", money(t.principal), "floatProfitAndLoss", money(market.pl(t, g.price)),
                        "transactionType", t.transactionType, "priceType", t.priceType, "floatType", g.price >= t.open ? 1 : 2,
                        "jiancangPrice", market.number(g.type, t.open));
            }).collect(Collectors.toList());
        });
        on("/api/transaction/createTransaction", this::createTransaction);
        on("/api/transaction/pingCang", r -> {
            Member m = r.me();
            tick();
            Trade t = trade(m, r.i("transactionId"));
            if (t.status != 1) throw fail("该订单已平仓");
            close(t, 2);
            return map("transactionId", t.id, "pingcangPrice", market.number(t.goodsType, t.close), "profitAmount", money(t.profitAmount));
        });
        on("/api/transaction/pingCangOnekey", r -> {
            Member m = r.me();
            tick();
            List<Trade> open = open(m);
            if (open.isEmpty()) throw fail("当前没有持仓");
            open.forEach(t -> close(t, 6));
            return map("count", open.size());
        });
        on("/api/transaction/updateTransaction", r -> {
            Trade t = trade(r.me(), r.i("id"));
            tick();
            if (r.b("theSun")) {
                if (t.status == 1 || t.profitAmount <= 0) throw fail("只有已平仓的盈利订单才能晒单");
                t.theSun = true;
            }
            if (r.has("stop") || r.has("targetProfit") || r.has("position")) {
                if (t.status != 1) throw fail("该订单已平仓");
                boolean position = r.has("position") ? r.b("position") : t.position;
                checkLimits(r.i("stop", t.stop), r.i("targetProfit", t.target));
                if (position && t.purchaseType == 2) throw fail("代金券不能持仓过夜");
                t.stop = r.i("stop", t.stop);
                t.target = r.i("targetProfit", t.target);
                t.position = position;
                checkStops();
            }
            return "";
        });
        on("/api/transaction/transactionDetail", r -> {
            r.me();
            tick();
            return detail(trade(null, r.i("transactionId")), false);
        });
        on("/api/transaction/profitDetail", r -> {
            r.me();
            tick();
            return detail(trade(null, r.i("transactionId")), true);
        });
    }

    private Object createTransaction(Req r) {
        Member m = r.me();
        tick();
        Goods g = market.get(r.i("goodsType", 0));
        Spec spec = market.spec(r.i("priceType", 0));
        int type = r.i("transactionType", 0);
        int num = r.i("transactionNum", 0);
        if (type != 1 && type != 2) throw fail("请选择买涨或买跌");
        if (num < 1) throw fail("请选择手数");
        double principal = num * spec.amount;
        if (Math.abs(r.d("principal") - principal) > 0.001) throw fail("下单金额错误");
        checkLimits(r.i("stop"), r.i("targetProfit"));
        boolean voucher = r.opt("purchaseType").equals("2");
        double fee = voucher ? 0 : r2(r.has("serviceCharge") ? r.d("serviceCharge") : 0);
        if (voucher) {
            List<Voucher> usable = vouchers(m, spec.priceType);
            if (r.b("position")) throw fail("代金券不能持仓过夜");
            if (usable.size() < num) throw fail("代金券不足");
            usable.subList(0, num).forEach(v -> v.used = true);
        } else {
            if (fee < 0) throw fail("手续费错误");
            if (principal + fee > m.balance + 1e-9) throw fail("余额不足，请先充值");
            m.balance = r2(m.balance - principal - fee);
        }
        Trade t = new Trade();
        t.id = nextTrade++;
        t.memberId = m.id;
        t.goodsType = g.type;
        t.transactionType = type;
        t.priceType = spec.priceType;
        t.num = num;
        t.principal = principal;
        t.fee = fee;
        t.stop = r.i("stop");
        t.target = r.i("targetProfit");
        t.position = r.b("position");
        t.purchaseType = voucher ? 2 : 1;
        t.open = g.price;
        t.openTime = System.currentTimeMillis();
        trades.add(t);
        m.growth += (int) (principal / 10);
        row(m, 1, "建仓-" + g.name + (voucher ? "(代金券)" : ""), voucher ? 0 : -(principal + fee), t.id);
        return map("transactionId", t.id, "jiancangPrice", market.number(g.type, t.open));
    }

    /** Storage fee of an overnight trade: per hand per night held, at least one night. */
    private double storageFee(Trade t, long until) {
        if (!t.position) return 0;
        long nights = ChronoUnit.DAYS.between(LocalDate.from(Instant.ofEpochMilli(t.openTime).atZone(ZONE)),
                LocalDate.from(Instant.ofEpochMilli(until).atZone(ZONE)));
        return r2(market.spec(t.priceType).storageFee * t.num * Math.max(1, nights));
    }

    /** Closes at the current price: principal ± P/L back to the balance (voucher principal is not cash), fee, points. */
    private void close(Trade t, int status) {
        Goods g = market.get(t.goodsType);
        Member m = members.get(t.memberId);
        double pl = market.pl(t, g.price);
        double credit = Math.max(0, (t.purchaseType == 2 ? 0 : t.principal) + pl);
        t.status = status;
        t.close = g.price;
        t.closeTime = System.currentTimeMillis();
        t.profitAmount = pl;
        t.reward = pl > 0 ? (int) pl : 0;
        m.balance = r2(m.balance + credit);
        row(m, 1, "平仓-" + g.name, credit, t.id);
        t.storage = Math.min(storageFee(t, t.closeTime), Math.max(0, m.balance));
        if (t.storage > 0) {
            m.balance = r2(m.balance - t.storage);
            row(m, 6, "储仓管理费-" + g.name, -t.storage, t.id);
        }
        if (t.reward > 0) {
            m.integral += t.reward;
            points(m, "交易盈利奖励", t.reward);
        }
    }

    /** BusinessDetail of a trade, or ProfitDetail (whole), whose amounts are ints. */
    private Object detail(Trade t, boolean whole) {
        Goods g = market.get(t.goodsType);
        Member owner = members.get(t.memberId);
        boolean open = t.status == 1;
        double pl = open ? market.pl(t, g.price) : t.profitAmount;
        double profit = r2(pl * 100 / t.principal);
        double storage = open ? storageFee(t, System.currentTimeMillis()) : t.storage;
        Map<String, Object> out = map("transactionId", t.id, "memberId", t.memberId, "memberHeadimg", owner.headimg,
                "memberNickName", owner.nickname, "goodsType", g.name, "transactionType", t.transactionType, "priceType", t.priceType,
                "transactionNum", t.num, "purchaseType", t.purchaseType, "transactionStatus", t.status, "stop", t.stop,
                "targetProfit", t.target, "position", t.position, "theSun", t.theSun, "rewardIntegral", t.reward,
                "jiancangTime", time(t.openTime), "pingcangTime", time(t.closeTime), "jiancangPrice", market.number(g.type, t.open),
                "priceDetail", market.number(g.type, g.price).toPlainString(), "floatType", g.price >= t.open ? 1 : 2);
        if (whole) {
            out.putAll(map("pingcangPrice", Math.round(t.close), "serviceCharge", Math.round(t.fee), "warehousing", Math.round(storage),
                    "profit", Math.round(profit), "profitAmount", Math.round(open ? 0 : pl)));
        } else {
            out.putAll(map("pingcangPrice", open ? 0 : market.number(g.type, t.close), "floatingPoint", market.number(g.type, g.price),
                    "serviceCharge", money(t.fee), "warehousing", money(storage), "principal", money(t.principal),
                    "floatProfitAndLoss", money(pl), "profit", profit, "profitAmount", money(open ? 0 : pl)));
        }
        return out;
    }

    // ------------------------------------------------------------------ content, shop

    private Article article(Req r) {
        return articles.stream().filter(a -> String.valueOf(a.articleId).equals(r.opt("articleId"))).findFirst()
                .orElseThrow(() -> fail("文章不存在"));
    }

    private String published(Article a) {
        long t = System.currentTimeMillis() - a.daysAgo * DAY;
        return time(t - t % HOUR).substring(0, 16);
    }

    private void contentRoutes() {
        seed.getAsJsonObject("links").entrySet().forEach(e -> on("/api/open/link/" + e.getKey(), r -> e.getValue()));
        on("/api/open/benner/bannerList", r -> seed.getAsJsonObject("banners").has(r.opt("bannerType"))
                ? seed.getAsJsonObject("banners").get(r.opt("bannerType")) : new ArrayList<>());
        on("/api/open/room/roomList", r -> seed.get("rooms"));
        on("/api/open/version/update", r -> seed.get("version"));
        on("/api/article/articleList", r -> {
            r.me();
            List<Article> sorted = new ArrayList<>(articles);
            sorted.sort(Comparator.comparingInt(a -> a.daysAgo));
            return page(sorted, r.i("pageNum", 1), a -> map("articleId", a.articleId, "articleType", a.articleType,
                    "goodsType", a.goodsType, "seeType", a.seeType, "publishTime", published(a), "summary", a.summary, "title", a.title));
        });
        on("/api/article/articleDetail", r -> {
            Member m = r.me();
            Article a = article(r);
            int[] share = a.articleType == 1 ? new int[2] : shares(a.goodsType, false);
            JsonObject analyst = seed.getAsJsonObject("analyst");
            List<String> content = new ArrayList<>();
            for (int i = 1; a.articleType == 2 && i <= 2; i++) {
                content.add(base + "/img/article" + a.articleId + "-" + i + ".png");
            }
            return map("articleId", a.articleId, "headimg", analyst.get("headimg"), "nickname", analyst.get("nickname"),
                    "publishTime", published(a), "title", a.title, "goodsType", a.goodsType, "seeType", a.seeType,
                    "thumbsUp", a.likes.contains(m.id), "loveNum", a.loveNum, "commentNum", 0, "proposal", a.proposal,
                    "rise", (double) share[0], "fall", (double) share[1], "content", content);
        });
        on("/api/article/thumbsUp", r -> {
            Article a = article(r);
            if (!a.likes.add(r.me().id)) throw fail("您已经点过赞了");
            return map("loveNum", ++a.loveNum);
        });
        on("/api/article/unLike", r -> {
            Article a = article(r);
            if (!a.likes.remove(r.me().id)) throw fail("您还没有点赞");
            return map("loveNum", --a.loveNum);
        });
    }

    private ShopGoods goods(Req r) {
        return shop.stream().filter(g -> String.valueOf(g.goodsId).equals(r.opt("goodsId"))).findFirst()
                .orElseThrow(() -> fail("商品不存在"));
    }

    /** Spends points (the price after the level discount), with a points ledger row. */
    private int spend(Member m, int price, int num, String name) {
        if (num < 1) throw fail("请选择数量");
        int cost = (int) Math.round(price * num * discount(m));
        if (cost > m.integral) throw fail("积分不足");
        m.integral -= cost;
        points(m, name + "×" + num, -cost);
        return cost;
    }

    private void shopRoutes() {
        on("/api/shop/goodsList", r -> {
            r.me();
            return page(shop, r.i("pageNum", 1), g -> map("goodsId", g.goodsId, "goodsImg", base + "/img/goods" + g.goodsId + ".png",
                    "goodsName", g.goodsName, "marketValue", money(g.marketValue), "price", g.price, "salesVolume", g.salesVolume));
        });
        on("/api/shop/goodsDetail", r -> {
            r.me();
            ShopGoods g = goods(r);
            List<String> gallery = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                gallery.add(base + "/img/goods" + g.goodsId + "-" + i + ".png");
            }
            return map("goodsId", g.goodsId, "goodsImg", base + "/img/goods" + g.goodsId + ".png", "goodsName", g.goodsName,
                    "marketValue", money(g.marketValue), "price", g.price, "salesVolume", g.salesVolume, "exhibitionImg", gallery);
        });
        on("/api/shop/addOrder", r -> {
            Member m = r.me();
            ShopGoods g = goods(r);
            if (!r.has("consignee") || !r.has("phone") || !r.has("address")) throw fail("请填写完整的收件人信息");
            int num = r.i("goodsNum");
            int cost = spend(m, g.price, num, "兑换商品-" + g.goodsName);
            g.salesVolume += num;
            shopOrders.add(map("memberId", m.id, "goodsId", g.goodsId, "num", num, "integral", cost,
                    "consignee", r.opt("consignee"), "phone", r.opt("phone"), "address", r.opt("address")));
            return map("orderId", shopOrders.size(), "integralTotal", cost);
        });
        on("/api/shop/voucherList", r -> {
            r.me();
            return voucherKinds.values();
        });
        on("/api/shop/exchangeVoucher", r -> {
            Member m = r.me();
            VoucherKind k = voucherKinds.get(r.i("voucherId", 0));
            if (k == null) throw fail("代金券不存在");
            int number = r.i("number");
            int cost = spend(m, k.integral, number, "兑换代金券-" + k.amount + "元");
            for (int i = 0; i < number; i++) {
                Voucher v = new Voucher();
                v.priceType = k.id;
                v.amount = k.amount;
                v.overdue = System.currentTimeMillis() + seed.get("voucherDays").getAsLong() * DAY;
                m.vouchers.add(v);
            }
            k.exchangeNum += number;
            return map("integralTotal", cost, "voucherNum", vouchers(m, k.id).size());
        });
    }

    // ------------------------------------------------------------------ pages

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body, boolean refresh) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + (refresh ? "<meta http-equiv=\"refresh\" content=\"5\">" : "") + "<title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    /** Quote list pages, quote detail pages, info pages and the bank deposit page; null = not found. */
    private String page(String path, Map<String, String> q) {
        market.advance(System.currentTimeMillis());
        if (path.equals("/list.html") || path.equals("/partlist.html")) {
            StringBuilder sb = new StringBuilder("<table>");
            for (Goods g : market.goods.values()) {
                sb.append("<tr><td><a href=\"").append(esc(quoteUrl(g))).append("\">").append(esc(g.title)).append("</a></td><td>")
                        .append(market.number(g.type, g.price)).append("</td><td>")
                        .append(String.format("%+.2f%%", (g.price - g.base) * 100 / g.base)).append("</td></tr>");
            }
            return html(path.equals("/list.html") ? "行情" : "行情速览", sb + "</table>", true);
        }
        Goods g = market.goods.values().stream().filter(x -> x.code.equals(q.get("code"))).findFirst().orElse(null);
        if (path.equals("/quote/detail.html") && g != null) {
            int[] share = shares(g.type, true);
            return html(g.title + " (" + g.code + ")", "<p>最新价 " + market.number(g.type, g.price) + "</p><p>昨收 "
                    + market.number(g.type, g.base) + "</p><p>买涨 " + share[0] + "% / 买跌 " + share[1] + "%</p>", true);
        }
        JsonObject pages = seed.getAsJsonObject("pages");
        String name = path.replaceAll("^/page/(\\w+)\\.html$", "$1");
        if (pages.has(name)) {
            StringBuilder sb = new StringBuilder();
            pages.getAsJsonObject(name).getAsJsonArray("body").forEach(e -> sb.append("<p>").append(esc(e.getAsString())).append("</p>"));
            return html(pages.getAsJsonObject(name).get("title").getAsString(), sb.toString(), false);
        }
        return path.equals("/api/open/pay/bank") ? bankPage(q) : null;
    }

    /** The bank deposit page: an unpaid recharge order (no bank is connected, so no money moves). */
    private String bankPage(Map<String, String> q) {
        try {
            JsonElement bank = null;
            for (JsonElement e : seed.getAsJsonArray("bankCodes")) {
                if (e.getAsJsonObject().get("bankCode").getAsString().equals(q.get("bankcode"))) bank = e;
            }
            if (bank == null) throw fail("请选择银行");
            Req r = new Req(q, null);
            Order o = order(r, r.d("totalfee"), "bank");
            return html("网银充值", "<p>订单号 " + o.no + "</p><p>银行 " + esc(bank.getAsJsonObject().get("bankName").getAsString())
                    + "</p><p>金额 " + money(o.amount) + " 元</p><p>状态 待支付</p><p>演示环境未连接网银，订单不会到账。</p>", false);
        } catch (Fail f) {
            return html("网银充值", "<p>" + esc(f.getMessage()) + "</p>", false);
        }
    }

    /** A small solid PNG whose colour depends on the name (banners, avatars, goods, article images). */
    private synchronized byte[] image(String path) throws IOException {
        if (!images.containsKey(path)) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f).getRGB();
            img.setRGB(0, 0, 64, 64, Collections.nCopies(64 * 64, rgb).stream().mapToInt(Integer::intValue).toArray(), 0, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(path, out.toByteArray());
        }
        return images.get(path);
    }
}
