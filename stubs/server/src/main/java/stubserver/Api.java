package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * http://api.example/: every endpoint of the app's ApiService. A request carries its fields in the form field
 * "param" (JSON, signed with AppUtils.sign's scheme); the answer is the ResultBean envelope
 * {"status":..,"message":..,"data":..}, always with HTTP 200.
 */
final class Api {
    static final int OK = 1;
    static final int FAILED = 0;
    static final int TOKEN_EXPIRED = 10;
    static final int PAGE = 10;

    /** A failed call: the envelope's status and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A successful answer with its own message. */
    static final class Ok {
        final Object data;
        final String message;

        Ok(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    Api(StubServer server) {
        this.server = server;
        route("api/WeixinLogin/mobileLogin", this::login);
        route("api/WeixinLogin/sendInfo", p -> sendCode(p, "register"));
        route("api/WeixinLogin/bindMobile", this::register);
        route("api/send/sendPwdInfo", p -> sendCode(p, "password"));
        route("api/seller/findPass", this::findPassword);
        route("api/seller/editPwd", this::editPassword);
        route("api/Send/freshToken", this::freshToken);
        route("api/Seller/logout", this::logout);
        route("api/seller/showSet", this::settings);
        route("api/seller/setMerchname", this::setName);
        route("api/send/sendBindSelf", p -> sendCode(p, "2".equals(p.get("type")) ? "bind" : "verify"));
        route("api/seller/checkMobile", this::checkMobile);
        route("api/seller/queryBindMobile", this::bindMobile);
        route("api/seller/myWallet", this::wallet);
        route("api/seller/showWithdrawInfo", this::withdrawInfo);
        route("api/seller/withdraw", this::withdraw);
        route("api/send/sendAlipayInfo", p -> sendCode(p, "alipay"));
        route("api/bind/bindAlipay", this::bindAlipay);
        route("api/seller/earnRecord", this::earnRecords);
        route("api/seller/withdrawRecord", this::withdrawRecords);
        route("api/Seller/index", this::userCenter);
        route("api/seller/myTeam", this::myTeam);
        route("api/seller/teamNumber", this::teamMembers);
        route("api/seller/setRemark", this::setRemark);
        route("api/seller/qrcode", this::inviteLink);
        route("api/Course/issue", p -> map("list", state().seed.faq));
        route("api/Receive/showOrder", this::orders);
        route("api/Index/showSetRebate", p -> map("list", state().seed.levels));
        route("api/Index/index", this::homePage);
        route("api/TaobaoItem/itemLibrary", this::itemLibrary);
        route("api/TaobaoItem/optional", this::search);
        route("api/TaobaoItem/optionalTwo", this::recommended);
        route("api/TaobaoItem/word", this::taoPassword);
        route("api/Category/showCategory", this::categories);
        route("api/Category/showSecondCategory", this::subCategories);
        route("api/Article/listInfo", this::articles);
        route("api/Article/share", this::share);
    }

    private void route(String path, Function<Map<String, String>, Object> handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    private State state() {
        return server.state;
    }

    Response handle(Request req) {
        String path = req.path.startsWith("/") ? req.path.substring(1) : req.path;
        if (path.equalsIgnoreCase("register")) return Hosts.invitePage(server, req);
        Function<Map<String, String>, Object> handler = routes.get(path.toLowerCase(Locale.ROOT));
        boolean upload = path.equalsIgnoreCase("api/Upload/uploadHeadImg");
        if (handler == null && !upload) return Response.notFound(req.url());
        Object result;
        try {
            synchronized (server) {
                if (upload) {
                    result = uploadAvatar(req);
                } else {
                    result = handler.apply(params(req));
                }
            }
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            server.log("error in " + req.url() + ": " + e);
            return envelope(FAILED, "参数错误", null);
        }
        if (result instanceof Ok) return envelope(OK, ((Ok) result).message, ((Ok) result).data);
        return envelope(OK, "请求成功", result);
    }

    static Response envelope(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        if (data != null) m.put("data", data);
        return Response.text(200, "application/json; charset=utf-8", GSON.toJson(m));
    }

    /** The request's fields: those of the signed "param" JSON, over any top-level form fields. */
    private Map<String, String> params(Request req) {
        Map<String, String> form = Request.decodeForm(new String(req.body, StandardCharsets.UTF_8));
        form.putAll(req.queryParams());
        String param = form.get("param");
        if (param == null) throw new Fail(FAILED, "参数错误");
        JsonObject json;
        try {
            json = new JsonParser().parse(param).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(FAILED, "参数错误");
        }
        Map<String, String> signed = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                signed.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        String sign = signed.remove("sign");
        if (sign == null || !sign.equals(sign(signed, state().seed.signSalt))) throw new Fail(FAILED, "签名错误");
        Map<String, String> p = new HashMap<>(form);
        p.remove("param");
        p.remove("sign");
        p.putAll(signed);
        return p;
    }

    /** AppUtils.sign: "key=value&" for each entry in descending key order, then the salt; MD5 as lowercase hex. */
    static String sign(Map<String, String> fields, String salt) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).descendingMap().entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return Goods.md5(sb.append(salt).toString());
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(FAILED, "参数错误");
        return v.trim();
    }

    private static int pageNo(Map<String, String> p) {
        try {
            return Integer.parseInt(p.getOrDefault("pageNo", "0").trim());
        } catch (NumberFormatException e) {
            throw new Fail(FAILED, "参数错误");
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The account of the request's token; an expired token gets code 10, which makes the app refresh it. */
    private State.User auth(Map<String, String> p) {
        String token = p.get("token");
        State.Token t = token == null ? null : state().tokens.get(token);
        if (t == null) throw new Fail(FAILED, "请先登录");
        if (t.expires <= State.now()) throw new Fail(TOKEN_EXPIRED, "登录已过期");
        return state().users.get(t.user);
    }

    private void checkCode(String phone, String purpose, String code) {
        State.Sms s = state().sms.get(phone + "/" + purpose);
        if (s == null || !s.code.equals(code)) throw new Fail(FAILED, "验证码错误");
        if (s.expires <= State.now()) throw new Fail(FAILED, "验证码已过期");
    }

    private void useCode(String phone, String purpose) {
        state().sms.remove(phone + "/" + purpose);
    }

    private static String mobile(Map<String, String> p) {
        String m = need(p, "mobile");
        if (!m.matches("1\\d{10}")) throw new Fail(FAILED, "手机号格式不正确");
        return m;
    }

    private static Map<String, Object> tokenBean(State.Token t, State.User u) {
        return map("token", t.token, "id", u.id, "sellerlevel", u.sellerlevel, "adzone", u.adzone);
    }

    // ---- account

    private Object login(Map<String, String> p) {
        State.User u = state().userByMobile(need(p, "mobile"));
        if (u == null) throw new Fail(FAILED, "账户不存在");
        if (!u.pwd.equals(need(p, "pwd"))) throw new Fail(FAILED, "密码错误");
        return new Ok(tokenBean(state().issueToken(u), u), "登录成功");
    }

    private Object sendCode(Map<String, String> p, String purpose) {
        String mobile = mobile(p);
        State.User u = state().userByMobile(mobile);
        if ((purpose.equals("register") || purpose.equals("bind")) && u != null) throw new Fail(FAILED, "该手机号已注册");
        if ((purpose.equals("password") || purpose.equals("verify")) && u == null) throw new Fail(FAILED, "账户不存在");
        String code = state().newCode(mobile, purpose);
        // No SMS is sent: the code appears only in the server log, where a tester reads it to
        // finish registering, binding or resetting a password.
        server.log("SMS to " + mobile + ": 【潮券】您的验证码是" + code + "（" + purpose + "），" + state().seed.smsLifetimeSeconds / 60 + "分钟内有效。");
        return new Ok(map(), "验证码已发送");
    }

    private Object register(Map<String, String> p) {
        State.User parent = state().userByInviteCode(need(p, "requestcode"));
        if (parent == null) throw new Fail(FAILED, "邀请码不存在");
        String mobile = mobile(p);
        if (state().userByMobile(mobile) != null) throw new Fail(FAILED, "该手机号已注册");
        String pwd = need(p, "pwd");
        checkCode(mobile, "register", need(p, "code"));
        useCode(mobile, "register");
        State.User u = state().addUser(mobile, pwd, parent);
        server.log("registered " + mobile + " as " + u.id + " (invited by " + parent.id + ")");
        return new Ok(tokenBean(state().issueToken(u), u), "注册成功");
    }

    private Object findPassword(Map<String, String> p) {
        String mobile = mobile(p);
        State.User u = state().userByMobile(mobile);
        if (u == null) throw new Fail(FAILED, "账户不存在");
        String pwd = need(p, "pwd");
        checkCode(mobile, "password", need(p, "code"));
        useCode(mobile, "password");
        u.pwd = pwd;
        state().tokens.values().removeIf(t -> t.user.equals(u.id));
        return new Ok(map(), "密码重置成功");
    }

    private Object editPassword(Map<String, String> p) {
        State.User u = auth(p);
        if (!u.pwd.equals(need(p, "oldPassword"))) throw new Fail(FAILED, "原密码错误");
        u.pwd = need(p, "newPassword");
        return new Ok(map(), "密码修改成功");
    }

    private Object freshToken(Map<String, String> p) {
        State.Token old = state().tokens.remove(need(p, "token"));
        if (old == null) throw new Fail(FAILED, "请先登录");
        State.User u = state().users.get(old.user);
        return tokenBean(state().issueToken(u), u);
    }

    private Object logout(Map<String, String> p) {
        auth(p);
        state().tokens.remove(p.get("token"));
        return new Ok(map(), "退出成功");
    }

    private Object settings(Map<String, String> p) {
        State.User u = auth(p);
        return map("list", map("id", u.id, "merchname", u.merchname, "headimgurl", u.headimgurl, "mobile", u.mobile, "alipay", u.alipay));
    }

    private Object setName(Map<String, String> p) {
        State.User u = auth(p);
        String name = need(p, "merchname");
        if (name.length() > 20) throw new Fail(FAILED, "昵称不能超过20个字");
        u.merchname = name;
        return new Ok(map(), "修改成功");
    }

    private Object checkMobile(Map<String, String> p) {
        String mobile = mobile(p);
        if (state().userByMobile(mobile) == null) throw new Fail(FAILED, "账户不存在");
        checkCode(mobile, "verify", need(p, "code"));
        useCode(mobile, "verify");
        return new Ok(map(), "验证成功");
    }

    private Object bindMobile(Map<String, String> p) {
        State.User u = state().users.get(need(p, "id"));
        if (u == null) throw new Fail(FAILED, "账户不存在");
        String mobile = mobile(p);
        if (state().userByMobile(mobile) != null) throw new Fail(FAILED, "该手机号已注册");
        checkCode(mobile, "bind", need(p, "code"));
        useCode(mobile, "bind");
        u.mobile = mobile;
        return new Ok(map(), "绑定成功");
    }

    private Object uploadAvatar(Request req) {
        Map<String, Multipart.Part> parts = Multipart.parse(req);
        Multipart.Part token = parts.get("token");
        Map<String, String> p = new HashMap<>();
        if (token != null) p.put("token", new String(token.data, StandardCharsets.UTF_8));
        State.User u = auth(p);
        Multipart.Part file = parts.get("heads");
        if (file == null || file.filename == null || file.data.length == 0) throw new Fail(FAILED, "请选择图片");
        String type = Multipart.imageType(file);
        if (type == null) throw new Fail(FAILED, "图片格式不正确");
        String path = "avatar/" + u.id + "_" + System.currentTimeMillis() + "." + type.substring(type.indexOf('/') + 1);
        state().uploads.put(path, new State.Upload(type, file.data));
        u.headimgurl = path;
        server.log("avatar of " + u.id + " stored as " + path + " (" + file.data.length + " bytes)");
        return new Ok(map("headimgurl", path), "上传成功");
    }

    // ---- wallet

    private Object wallet(Map<String, String> p) {
        State.User u = auth(p);
        State s = state();
        LocalDate today = State.today();
        long t0 = State.startOfDay(today), t1 = State.startOfDay(today.plusDays(1)), y0 = State.startOfDay(today.minusDays(1));
        long m0 = State.startOfDay(today.withDayOfMonth(1)), lm0 = State.startOfDay(today.withDayOfMonth(1).minusMonths(1));
        return map("list", map(
                "qcredit1", s.balance(u).toPlainString(),
                "qcredit2", s.settledTotal(u).toPlainString(),
                "qcredit4", s.settledBetween(u, lm0, m0).toPlainString(),
                "qcredit5", s.estimate(u, lm0, m0).toPlainString(),
                "thisMonthEstimate", s.estimate(u, m0, t1).toPlainString(),
                "todayOrderNum", String.valueOf(s.orderCount(u, t0, t1)),
                "todayEstimate", s.estimate(u, t0, t1).toPlainString(),
                "qcreditnum", String.valueOf(s.orderCount(u, y0, t0)),
                "qcredit6", s.estimate(u, y0, t0).toPlainString()));
    }

    private Object withdrawInfo(Map<String, String> p) {
        State.User u = auth(p);
        if (u.alipay.isEmpty()) throw new Fail(FAILED, "账户不存在");
        return map("list", map("id", u.id, "alipay", u.alipay, "qcredit1", state().balance(u).toPlainString(), "realname", u.alipayName));
    }

    private Object withdraw(Map<String, String> p) {
        State.User u = auth(p);
        if (u.alipay.isEmpty()) throw new Fail(FAILED, "账户不存在");
        BigDecimal money;
        try {
            money = State.round(new BigDecimal(need(p, "money")));
        } catch (NumberFormatException e) {
            throw new Fail(FAILED, "提现金额不正确");
        }
        if (money.compareTo(BigDecimal.ONE) < 0) throw new Fail(FAILED, "提现金额必须大于一元");
        if (money.compareTo(state().balance(u)) > 0) throw new Fail(FAILED, "可提现余额不足");
        State.Withdrawal w = new State.Withdrawal();
        w.id = String.valueOf(state().withdrawals.size() + 1);
        w.user = u.id;
        w.money = money.toPlainString();
        w.alipay = p.getOrDefault("alipay", "").trim().isEmpty() ? u.alipay : p.get("alipay").trim();
        w.realname = p.getOrDefault("realname", "").trim().isEmpty() ? u.alipayName : p.get("realname").trim();
        w.status = "0";
        w.createtime = State.now();
        state().withdrawals.add(w);
        server.log("withdrawal of " + w.money + " by " + u.id + " to " + w.alipay + "; balance now " + state().balance(u));
        return new Ok(map("qcredit1", state().balance(u).toPlainString()), "提交成功");
    }

    private Object bindAlipay(Map<String, String> p) {
        State.User u = auth(p);
        String realname = need(p, "realname"), alipay = need(p, "alipay"), phone = need(p, "alipayphone");
        checkCode(phone, "alipay", need(p, "code"));
        useCode(phone, "alipay");
        u.alipay = alipay;
        u.alipayName = realname;
        u.alipayPhone = phone;
        return new Ok(map(), "绑定成功");
    }

    private Object earnRecords(Map<String, String> p) {
        State.User u = auth(p);
        String type = p.getOrDefault("type", "4");
        List<Object> rows = new ArrayList<>();
        List<State.Earning> all = new ArrayList<>();
        for (State.Earning e : state().earnings(u)) if (type.equals("4") || type.equals(e.type)) all.add(e);
        for (State.Earning e : State.page(all, pageNo(p), PAGE)) {
            rows.add(map("id", e.id, "sellerid", e.sellerid, "createtime", e.time, "credit2", e.credit, "logno", e.logno,
                    "rechargetype", e.type, "title", e.title, "title1", ""));
        }
        return map("records", rows);
    }

    private Object withdrawRecords(Map<String, String> p) {
        State.User u = auth(p);
        String status = p.getOrDefault("status", "3");
        List<State.Withdrawal> all = new ArrayList<>();
        for (State.Withdrawal w : state().withdrawals) {
            if (w.user.equals(u.id) && (status.equals("3") || status.equals(w.status))) all.add(w);
        }
        all.sort(Comparator.comparingLong((State.Withdrawal w) -> w.createtime).reversed());
        List<Object> rows = new ArrayList<>();
        for (State.Withdrawal w : State.page(all, pageNo(p), PAGE)) {
            rows.add(map("id", w.id, "sellerid", w.user, "realname", w.realname, "alipay", w.alipay, "realmoney", w.money,
                    "status", w.status, "createtime", String.valueOf(w.createtime), "checktime", w.checktime == 0 ? "" : String.valueOf(w.checktime)));
        }
        return map("list", rows);
    }

    // ---- user centre and team

    private Object userCenter(Map<String, String> p) {
        State.User u = auth(p);
        State s = state();
        LocalDate today = State.today();
        return map("list", map(
                "qcredit1", s.balance(u),
                "qcredit2", s.settledTotal(u),
                "qcredit3", s.estimate(u, 0, Long.MAX_VALUE),
                "todayEstimate", s.estimate(u, State.startOfDay(today), State.startOfDay(today.plusDays(1))),
                "id", u.id, "merchname", u.merchname, "headimgurl", u.headimgurl, "requestcode", u.requestcode));
    }

    private Object myTeam(Map<String, String> p) {
        State.User u = auth(p);
        int direct = state().team(u, "2").size(), indirect = state().team(u, "3").size();
        return map("list", map("allteam", direct + indirect, "direct", String.valueOf(direct), "indirect", String.valueOf(indirect),
                "merchname", u.merchname, "headimgurl", u.headimgurl, "id", u.id));
    }

    private Object teamMembers(Map<String, String> p) {
        State.User u = auth(p);
        List<Object> rows = new ArrayList<>();
        for (State.User m : State.page(state().team(u, p.getOrDefault("type", "1")), pageNo(p), PAGE)) {
            rows.add(map("id", m.id, "realname", m.realname, "merchname", m.merchname, "headimgurl", m.headimgurl,
                    "sellerlevel", m.sellerlevel, "createtime", String.valueOf(m.createtime), "mobile", m.mobile,
                    "remark", state().remarks.getOrDefault(u.id + "/" + m.id, "")));
        }
        return rows;
    }

    private Object setRemark(Map<String, String> p) {
        State.User u = auth(p);
        String id = need(p, "id");
        boolean member = false;
        for (State.User m : state().team(u, "1")) member |= m.id.equals(id);
        if (!member) throw new Fail(FAILED, "队员不存在");
        String remark = p.getOrDefault("remark", "").trim();
        if (remark.isEmpty()) state().remarks.remove(u.id + "/" + id);
        else state().remarks.put(u.id + "/" + id, remark);
        return new Ok(map(), "备注成功");
    }

    private Object inviteLink(Map<String, String> p) {
        State.User u = auth(p);
        return map("list", "http://api.example/register?code=" + u.requestcode);
    }

    private Object orders(Map<String, String> p) {
        State.User u = auth(p);
        String status = p.getOrDefault("status", "4");
        List<State.Order> all = new ArrayList<>();
        for (State.Order o : state().orders) if (o.user.equals(u.id) && (status.equals("4") || status.equals(o.status))) all.add(o);
        all.sort(Comparator.comparingLong((State.Order o) -> o.createtime).reversed());
        List<State.Order> page = State.page(all, pageNo(p), PAGE);
        if (page.isEmpty()) throw new Fail(FAILED, "订单不存在");
        List<Object> rows = new ArrayList<>();
        for (State.Order o : page) {
            State.Good g = state().goods.get(o.good);
            BigDecimal estimate = state().orderEstimate(o);
            rows.add(map("id", o.id, "sellerid", u.id, "title", g.title, "itemurl", Goods.itemUrl(g), "ordersn", o.ordersn,
                    "linkurl", Goods.picture(g), "goodsnum", String.valueOf(o.num), "goodsprice", State.finalPrice(g).toPlainString(),
                    "orderstatus", o.status, "price", state().orderPrice(o).toPlainString(), "estimatecome", estimate.toPlainString(),
                    "estimatereal", o.status.equals("2") ? estimate.toPlainString() : "0.00", "createtime", String.valueOf(o.createtime),
                    "settleTime", o.settletime == 0 ? "" : String.valueOf(o.settletime)));
        }
        return map("list", map("total", String.valueOf(all.size()), "rows", rows));
    }

    // ---- goods

    private Object homePage(Map<String, String> p) {
        State.Home home = state().seed.home;
        List<Object> banners = new ArrayList<>(), category = new ArrayList<>(), libraries = new ArrayList<>();
        for (JsonObject b : home.banners) banners.add(picture(b));
        for (JsonObject c : home.category) category.add(picture(c));
        for (State.Library l : home.libraries) {
            List<Object> goods = new ArrayList<>();
            for (State.Good g : State.page(state().group(l.favoriteid), 0, l.size)) goods.add(Goods.library(state(), g));
            libraries.add(map("cate", l.cate, "thumb", l.thumb, "id", l.id, "favoriteid", l.favoriteid, "bannername", l.bannername,
                    "goods", map("results", map("uatm_tbk_item", goods))));
        }
        return map("list", map("banner", banners, "category", category, "liarbry", libraries));
    }

    private static Map<String, Object> picture(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"isopen", "cate", "id", "name", "link", "thumb", "type", "rebate", "bgcolor", "favoriteid", "bannername"}) {
            m.put(k, o.has(k) ? o.get(k).getAsString() : "");
        }
        m.put("isopen", "1");
        if (m.get("name").equals("")) m.put("name", m.get("bannername"));
        if (m.get("favoriteid").equals("")) m.put("favoriteid", "0");
        m.put("bgcolor", "#" + Goods.md5((String) m.get("thumb")).substring(0, 6).toUpperCase(Locale.ROOT));
        return m;
    }

    private Object itemLibrary(Map<String, String> p) {
        String favoriteid = need(p, "favoriteid");
        if (!state().groups.containsKey(favoriteid)) throw new Fail(FAILED, "参数错误");
        List<Object> items = new ArrayList<>();
        for (State.Good g : State.page(state().group(favoriteid), pageNo(p) - 1, PAGE)) items.add(Goods.library(state(), g));
        if (items.isEmpty()) throw new Fail(FAILED, "调用出错，请重新尝试");
        return map("list", map("results", map("uatm_tbk_item", items)));
    }

    /** Keyword search over the promoted goods' title, shop and categories; iscoupon "1" keeps goods with a coupon; rank 1 sales / 2 commission, sort 1 down / 2 up. */
    private Object search(Map<String, String> p) {
        String[] words = p.getOrDefault("words", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
        boolean couponOnly = "1".equals(p.get("iscoupon"));
        List<State.Good> found = new ArrayList<>();
        for (State.Good g : state().goods.values()) {
            if (!Goods.promoted(g) || couponOnly && !Goods.hasCoupon(g)) continue;
            State.Category cat = state().category(g.cat), sub = state().subCategory(g.cat);
            String text = (g.title + " " + g.shop + " " + (cat == null ? "" : cat.name) + " " + (sub == null ? "" : sub.name)).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) found.add(g);
        }
        String rank = p.getOrDefault("rank", ""), sort = p.getOrDefault("sort", "");
        Comparator<State.Good> order = null;
        if (rank.equals("1")) order = Comparator.comparingLong(g -> g.volume);
        if (rank.equals("2")) order = Comparator.comparing(g -> State.money(g.rate));
        if (order != null) found.sort(sort.equals("2") ? order : order.reversed());
        List<Object> items = new ArrayList<>();
        for (State.Good g : State.page(found, pageNo(p) - 1, PAGE)) items.add(Goods.search(state(), g));
        if (items.isEmpty()) throw new Fail(FAILED, "调用出错，请重新尝试");
        return map("list", map("result_list", map("map_data", items)));
    }

    /** Recommendations: the promoted goods with a coupon (the app takes every good of this answer as couponed), by sales. */
    private Object recommended(Map<String, String> p) {
        List<State.Good> all = new ArrayList<>();
        for (State.Good g : state().goods.values()) if (Goods.promoted(g) && Goods.hasCoupon(g)) all.add(g);
        all.sort(Comparator.comparingLong((State.Good g) -> g.volume).reversed());
        List<Object> items = new ArrayList<>();
        for (State.Good g : State.page(all, pageNo(p) - 1, PAGE)) items.add(Goods.material(state(), g));
        if (items.isEmpty()) throw new Fail(FAILED, "调用出错，请重新尝试");
        return map("list", map("result_list", map("map_data", items)));
    }

    /** A Taobao password for a URL: the same URL always gets the same password. */
    private Object taoPassword(Map<String, String> p) {
        String url = need(p, "url");
        need(p, "text");
        String hash = Goods.md5(url);
        StringBuilder code = new StringBuilder();
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        // The password is made here from the URL's MD5, rather than issued by Taobao's open
        // platform, which creates real Taobao passwords.
        for (int i = 0; i < 11; i++) code.append(alphabet.charAt(Integer.parseInt(hash.substring(i * 2, i * 2 + 2), 16) % alphabet.length()));
        return map("list", map("data", map("model", "￥" + code + "￥"), "msg", "", "sub_cod", "", "sub_msg", "", "request_id", hash.substring(0, 13)));
    }

    private Object categories(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (State.Category c : state().seed.categories) list.add(map("id", c.id, "name", c.name));
        return map("list", list);
    }

    private Object subCategories(Map<String, String> p) {
        String id = need(p, "id");
        for (State.Category c : state().seed.categories) {
            if (!c.id.equals(id)) continue;
            List<Object> list = new ArrayList<>();
            for (State.Category s : c.subs) list.add(map("id", s.id, "name", s.name, "advimg", "category/" + s.id + ".png"));
            return map("list", list, "name", c.name);
        }
        throw new Fail(FAILED, "参数错误");
    }

    // ---- share circle

    private Object articles(Map<String, String> p) {
        String type = need(p, "type");
        List<State.Article> all = new ArrayList<>();
        for (State.Article a : state().articles.values()) if (a.type.equals(type)) all.add(a);
        all.sort(Comparator.comparingLong((State.Article a) -> a.createtime).reversed());
        List<State.Article> page = State.page(all, pageNo(p), PAGE);
        if (page.isEmpty()) throw new Fail(FAILED, "文章不存在");
        List<Object> rows = new ArrayList<>();
        for (State.Article a : page) {
            StringBuilder title = new StringBuilder(), content = new StringBuilder();
            for (String para : a.paragraphs) title.append("<p>").append(para).append("</p>");
            for (int i = 1; i <= a.images; i++) content.append("<p><img src=\"http://img.example/article/").append(a.id).append('_').append(i).append(".png\"/></p>");
            State.Good g = a.good.isEmpty() ? null : state().goods.get(a.good);
            rows.add(map("id", a.id, "title", entities(title.toString()), "content", entities(content.toString()),
                    "num", String.valueOf(a.num), "createtime", String.valueOf(a.createtime),
                    "goodsinfo", g == null ? "" : GSON.toJson(Goods.search(state(), g)).replace("&", "&amp;").replace("\"", "&quot;"),
                    "itemid", g == null ? "" : g.id, "couponid", g != null && Goods.hasCoupon(g) ? Goods.couponId(g) : ""));
        }
        return map("list", rows);
    }

    private static String entities(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Object share(Map<String, String> p) {
        auth(p);
        State.Article a = state().articles.get(need(p, "id"));
        if (a == null) throw new Fail(FAILED, "文章不存在");
        a.num++;
        return new Ok(map("num", String.valueOf(a.num)), "分享成功");
    }
}
