/*
 * Holds the seed that Gson reads from seed.json, with users, goods, groups and articles indexed by
 * id, plus the tokens, SMS codes, uploads, orders and withdrawals that requests add. Seeded times
 * are given as days before loading and become epoch seconds against loadedAt. Money is BigDecimal
 * rounded half-up to two places. An order's estimate is final price × num × rate/100 × 0.8 ×
 * rebate/100: a price of 10, a coupon of 3, num 2, rate 20 and rebate 50 give 14 × 0.2 × 0.8 × 0.5
 * = 1.12, and a direct parent gets that times teamShare. Earnings come only from orders with
 * status "2".
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's whole state: the seed (seed.json) plus what requests change (accounts, tokens, codes, bindings,
 * withdrawals, remarks, share counts, uploads). Callers hold the instance's lock while they use it.
 */
final class State {
    static final BigDecimal HUNDRED = new BigDecimal(100);
    static final BigDecimal USER_SHARE = new BigDecimal("0.8");

    static final class Seed {
        String signSalt;
        long tokenLifetimeSeconds;
        long smsLifetimeSeconds;
        String teamShare;
        Version version;
        List<Level> levels;
        List<User> users;
        List<Remark> remarks;
        List<Group> groups;
        List<Category> categories;
        List<Good> goods;
        List<Order> orders;
        List<Withdrawal> withdrawals;
        Home home;
        List<Article> articles;
        JsonArray faq;
    }

    static final class Version { String versionName; String message; }

    static final class Level { String id; String levelname; String rebate; }

    static final class User {
        String id;
        String mobile;
        String pwd;
        String merchname = "";
        String realname = "";
        String requestcode;
        String sellerlevel = "0";
        String adzone;
        String parent = "";
        String headimgurl = "";
        String alipay = "";
        String alipayName = "";
        String alipayPhone = "";
        double daysAgo;
        transient long createtime;
    }

    static final class Remark { String owner; String member; String remark; }

    static final class Group { String favoriteid; String name; }

    static final class Category { String id; String name; List<Category> subs = new ArrayList<>(); }

    static final class Good {
        String id;
        String title;
        String shop;
        String cat;
        String price;
        String reserve;
        String coupon = "";
        String couponStart = "";
        String rate;
        long volume;
        boolean tmall;
        List<String> groups = new ArrayList<>();
    }

    static final class Order {
        String id;
        String ordersn;
        String user;
        String good;
        String status;
        int num;
        double daysAgo;
        Double settledDaysAgo;
        transient long createtime;
        transient long settletime;
    }

    static final class Withdrawal {
        String id;
        String user;
        String money;
        String alipay;
        String realname;
        String status;
        double daysAgo;
        Double checkedDaysAgo;
        transient long createtime;
        transient long checktime;
    }

    static final class Home { List<JsonObject> banners; List<JsonObject> category; List<Library> libraries; }

    static final class Library { String id; String cate; String bannername; String favoriteid; String thumb; int size; }

    static final class Article {
        String id;
        String type;
        List<String> paragraphs;
        int images;
        String good = "";
        int num;
        double daysAgo;
        transient long createtime;
    }

    /** A profit record, made from a settled order: the buyer's own ("1") or a direct member's ("2"). */
    static final class Earning {
        final String id, type, logno, title, credit;
        final long time;
        final String sellerid;

        Earning(String id, String type, String logno, String title, BigDecimal credit, long time, String sellerid) {
            this.id = id;
            this.type = type;
            this.logno = logno;
            this.title = title;
            this.credit = credit.toPlainString();
            this.time = time;
            this.sellerid = sellerid;
        }
    }

    static final class Token { String token; String user; long expires; }

    static final class Sms { String code; String purpose; long expires; }

    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final Seed seed;
    final long loadedAt = now();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Good> goods = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Article> articles = new LinkedHashMap<>();
    final Map<String, String> remarks = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<Order> orders;
    final List<Withdrawal> withdrawals;
    private final SecureRandom random = new SecureRandom();

    private State(Seed seed) {
        this.seed = seed;
        for (User u : seed.users) {
            u.createtime = ago(u.daysAgo);
            users.put(u.id, u);
        }
        for (Good g : seed.goods) goods.put(g.id, g);
        for (Group g : seed.groups) groups.put(g.favoriteid, g);
        for (Article a : seed.articles) {
            a.createtime = ago(a.daysAgo);
            articles.put(a.id, a);
        }
        for (Remark r : seed.remarks) remarks.put(r.owner + "/" + r.member, r.remark);
        for (Order o : seed.orders) {
            o.createtime = ago(o.daysAgo);
            o.settletime = o.settledDaysAgo == null ? 0 : ago(o.settledDaysAgo);
        }
        for (Withdrawal w : seed.withdrawals) {
            w.createtime = ago(w.daysAgo);
            w.checktime = w.checkedDaysAgo == null ? 0 : ago(w.checkedDaysAgo);
        }
        orders = new ArrayList<>(seed.orders);
        withdrawals = new ArrayList<>(seed.withdrawals);
    }

    /** Loads a fresh state from the seed.json beside this class. */
    static State load() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is missing from the classpath");
            return new State(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private long ago(double days) {
        return loadedAt - Math.round(days * 86400);
    }

    // ---- accounts, tokens and codes

    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User userByInviteCode(String code) {
        for (User u : users.values()) if (u.requestcode.equalsIgnoreCase(code)) return u;
        return null;
    }

    User addUser(String mobile, String pwd, User parent) {
        int next = 1001;
        for (String id : users.keySet()) next = Math.max(next, Integer.parseInt(id) + 1);
        User u = new User();
        u.id = String.valueOf(next);
        u.mobile = mobile;
        u.pwd = pwd;
        u.merchname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.requestcode = "CQ" + u.id;
        u.adzone = "109" + String.format("%06d", next);
        u.parent = parent.id;
        u.createtime = now();
        users.put(u.id, u);
        return u;
    }

    Token issueToken(User u) {
        Token t = new Token();
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        t.token = sb.toString();
        t.user = u.id;
        t.expires = now() + seed.tokenLifetimeSeconds;
        tokens.put(t.token, t);
        return t;
    }

    String newCode(String phone, String purpose) {
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.purpose = purpose;
        s.expires = now() + seed.smsLifetimeSeconds;
        sms.put(phone + "/" + purpose, s);
        lastCodes.put(phone, s.code);
        return s.code;
    }

    /** Members of owner's team: type "2" direct ones, "3" those they recommended, anything else both. */
    List<User> team(User owner, String type) {
        List<User> direct = new ArrayList<>(), indirect = new ArrayList<>();
        for (User u : users.values()) if (owner.id.equals(u.parent)) direct.add(u);
        for (User u : users.values()) for (User d : direct) if (d.id.equals(u.parent)) indirect.add(u);
        List<User> out = new ArrayList<>();
        if (!"3".equals(type)) out.addAll(direct);
        if (!"2".equals(type)) out.addAll(indirect);
        out.sort(Comparator.comparingLong((User u) -> u.createtime).reversed());
        return out;
    }

    // ---- money

    static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static BigDecimal round(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP);
    }

    /** The price after the coupon, never below zero. */
    static BigDecimal finalPrice(Good g) {
        BigDecimal p = money(g.price).subtract(money(g.coupon));
        return round(p.signum() > 0 ? p : BigDecimal.ZERO);
    }

    Level level(User u) {
        String id = u.sellerlevel == null || u.sellerlevel.isEmpty() || u.sellerlevel.equals("0") ? "7" : u.sellerlevel;
        for (Level l : seed.levels) if (l.id.equals(id)) return l;
        return seed.levels.get(0);
    }

    BigDecimal orderPrice(Order o) {
        return round(finalPrice(goods.get(o.good)).multiply(new BigDecimal(o.num)));
    }

    /** What the buyer earns on an order: price x commission rate x the user share x the level's rebate. */
    BigDecimal orderEstimate(Order o) {
        if (o.status.equals("0")) return round(BigDecimal.ZERO);
        Good g = goods.get(o.good);
        return round(orderPrice(o).multiply(money(g.rate)).divide(HUNDRED).multiply(USER_SHARE)
                .multiply(money(level(users.get(o.user)).rebate)).divide(HUNDRED));
    }

    BigDecimal teamShare(Order o) {
        return round(orderEstimate(o).multiply(money(seed.teamShare)));
    }

    /** Profit records: own settled orders and the team share of direct members' settled orders, newest first. */
    List<Earning> earnings(User u) {
        List<Earning> out = new ArrayList<>();
        for (Order o : orders) {
            if (!o.status.equals("2")) continue;
            User buyer = users.get(o.user);
            Good g = goods.get(o.good);
            if (o.user.equals(u.id)) {
                out.add(new Earning(o.id + "1", "1", o.ordersn, g.title, orderEstimate(o), o.settletime, u.id));
            } else if (u.id.equals(buyer.parent)) {
                out.add(new Earning(o.id + "2", "2", o.ordersn, buyer.merchname + "：" + g.title, teamShare(o), o.settletime, u.id));
            }
        }
        out.sort(Comparator.comparingLong((Earning e) -> e.time).reversed());
        return out;
    }

    BigDecimal settledTotal(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Earning e : earnings(u)) sum = sum.add(new BigDecimal(e.credit));
        return round(sum);
    }

    /** Settled earnings less every withdrawal that is pending or paid. */
    BigDecimal balance(User u) {
        BigDecimal sum = settledTotal(u);
        for (Withdrawal w : withdrawals) if (w.user.equals(u.id) && !w.status.equals("2")) sum = sum.subtract(money(w.money));
        return round(sum);
    }

    /** Estimated earnings of orders created in [from, to): own valid orders plus the team share of direct members'. */
    BigDecimal estimate(User u, long from, long to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : orders) {
            if (o.status.equals("0") || o.createtime < from || o.createtime >= to) continue;
            if (o.user.equals(u.id)) sum = sum.add(orderEstimate(o));
            else if (u.id.equals(users.get(o.user).parent)) sum = sum.add(teamShare(o));
        }
        return round(sum);
    }

    int orderCount(User u, long from, long to) {
        int n = 0;
        for (Order o : orders) if (o.user.equals(u.id) && !o.status.equals("0") && o.createtime >= from && o.createtime < to) n++;
        return n;
    }

    BigDecimal settledBetween(User u, long from, long to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Earning e : earnings(u)) if (e.time >= from && e.time < to) sum = sum.add(new BigDecimal(e.credit));
        return round(sum);
    }

    static long startOfDay(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    // ---- goods

    Category category(String subId) {
        for (Category c : seed.categories) for (Category s : c.subs) if (s.id.equals(subId)) return c;
        return null;
    }

    Category subCategory(String subId) {
        for (Category c : seed.categories) for (Category s : c.subs) if (s.id.equals(subId)) return s;
        return null;
    }

    List<Good> group(String favoriteid) {
        List<Good> out = new ArrayList<>();
        for (Good g : goods.values()) if (g.groups.contains(favoriteid)) out.add(g);
        return out;
    }

    static <T> List<T> page(List<T> all, int index, int size) {
        int from = index * size;
        if (index < 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
