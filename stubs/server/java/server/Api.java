/*
 * Serves each /api request from state held in this object's maps and lists. handle picks a method
 * by the request's stem; that method reads the data fields through Req, changes the state and
 * returns the response body, or throws Fail with a code and a message. Money moves only through
 * addMoney, which writes a money-log row, and points move through addPoints. afterTick is the
 * price-driven side: after Market moves a product, it settles that product's orders at the
 * session's end and runs stops, hang fills and reminders for it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Replacement server: the in-memory state (users, sessions, money, orders, tickets, points, reminders, cards, content) and every /api call. */
final class Api {

    /** An ordinary error (ret = code) or a token problem (ret 401). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One enveloped request: the envelope fields, its data object and the session its token names. */
    static final class Req {
        String stem, token, appId, version, uuid, host, message = "success";
        JsonObject data = new JsonObject();
        Session session;
        User user;

        String s(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        /** A number sent as a number or a string; anything around it ("10点") is dropped. */
        double d(String key) {
            try {
                return Double.parseDouble(s(key).replaceAll("[^0-9.\\-]", ""));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String key) {
            return (int) d(key);
        }
    }

    static final class Session {
        String uid, uuid;
        long expiry;
    }

    static final class User {
        String id, mobile, nickname, head_img = "", allow_buy = "2";
        transient String pwd;
        int integral, exp;
    }

    /** TicketData fields; type "1" unused, "2" used, "3" expired; ticket_type "1" novice, "2" voucher. */
    static final class Ticket {
        String id, app_id, pro_code, sum, des, time_limit, target_profit, stop_loss, add_date, end_date, type = "1", ticket_type;
        int goods_id, money;
        transient String user_id;
    }

    /** An open, closed or hang order: OrderInfoBean and OrderListItemBean fields. */
    static final class Order {
        String order_id, id, goods_id, pro_code, pro_name, pro_amount, pro_unit, stop_loss, target_profit, stop_profit,
                guaranteed, build_time, liqui_time, add_time, status_desc, float_point, pro_loss, actual_pro_loss,
                deferred_money = "0.00";
        int trade_type, amount, use_ticket, deferred, buy_type, max_stop_loss, max_target_profit, during_type = 1,
                status, liqui_type, follow_num;
        double build_price, k_amount, unit_price, trade_deposit, trade_fee, goods_deferred, price, liqui_price, latest_price,
                price_end_lastday;
        transient String user_id, app_id;
    }

    static final class Remind {
        String id, pro_code, app_id, user_id, customized_point, float_point, expiration_date, add_time, update_time;
        int cycle_type;
        transient long expiry;
        transient boolean hit;
    }

    static final class Card {
        String card_id, card_no, card_user_name, bank_name, branch_name = "", province = "", city = "", paperscode, phone, bank_mobile;
        transient String user_id;
    }

    static final Set<String> USER_ONLY = new HashSet<>(Arrays.asList("account", "userMoneyLog", "userTicket", "createPro",
            "noManualOrder", "manualLiqui", "setOrderPrice", "orderList", "createHangPro", "hangIng", "hangHistory", "hangEdit",
            "hangCancle", "marketRemind", "addEditRemind", "delRemind", "integralMall", "integralExchange", "integralDetailsl",
            "userRecharge", "myBankCardList", "bindCardCode", "bindBankCard", "bindBankCardSms", "userWithDraw", "withDrawalCode",
            "unBindVCode", "unBindBankCard", "setFollowstatus"));

    private final ReplacementServer server;
    final JsonObject conf;
    final Market market;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private int nextId = 10000;

    final Map<String, JsonObject> apps = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, Double> wallets = new HashMap<>();
    final List<Map<String, Object>> moneyLog = new ArrayList<>();
    final List<Map<String, Object>> pointsLog = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    final List<Order> open = new ArrayList<>(), closed = new ArrayList<>(), hangs = new ArrayList<>();
    final List<Remind> reminds = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final Map<String, Map<String, String>> pending = new HashMap<>();
    final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final Map<String, Integer> exchanged = new HashMap<>();
    /** banners, notices, news, activity, noviceFL, rechargeActivities, pages: from the data file, then operator requests. */
    final Map<String, List<JsonObject>> content = new HashMap<>();
    JsonObject version;

    Api(ReplacementServer server, JsonObject conf, long now) {
        this.server = server;
        this.conf = conf;
        Map<String, String> names = new HashMap<>();
        for (JsonElement e : conf.getAsJsonArray("apps")) {
            JsonObject a = e.getAsJsonObject();
            apps.put(a.get("app_id").getAsString(), a);
            names.put(a.get("app_id").getAsString(), a.get("name").getAsString());
        }
        market = new Market(conf, names, now);
        for (String kind : new String[]{"banners", "notices", "news", "activity", "noviceFL", "rechargeActivities", "pages"}) {
            List<JsonObject> list = new ArrayList<>();
            JsonElement e = conf.get(kind);
            if (e != null && e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) list.add(i.getAsJsonObject());
            if (e != null && e.isJsonObject()) list.add(e.getAsJsonObject());
            content.put(kind, list);
        }
        version = conf.has("version") && conf.get("version").isJsonObject() ? conf.getAsJsonObject("version") : new JsonObject();
    }

    // ------------------------------------------------------------------ helpers

    String id() {
        return String.valueOf(++nextId);
    }

    static String time(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    static String now() {
        return time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> list(List<?> list) {
        return map("list", list);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static Fail fail(String message) {
        return new Fail(1, message);
    }

    private Market.Product product(String proCode) {
        Market.Product p = market.products.get(proCode);
        if (p == null) throw fail("产品不存在");
        return p;
    }

    double wallet(String uid, String app) {
        Double v = wallets.get(uid + "@" + app);
        return v == null ? 0 : v;
    }

    /** Every change of money goes through here and leaves one money-log row. */
    void addMoney(String uid, String app, double amount, int type, String remark) {
        double balance = round2(wallet(uid, app) + amount);
        wallets.put(uid + "@" + app, balance);
        moneyLog.add(0, map("id", id(), "user_id", uid, "app_id", app, "money", money(amount), "balance", money(balance),
                "type", type, "remark", remark, "add_time", now()));
    }

    void addPoints(User u, int points, String remark) {
        if (points == 0) return;
        u.integral += points;
        pointsLog.add(0, map("user_id", u.id, "add_time", now(), "integral", String.valueOf(Math.abs(points)), "remark", remark,
                "type", points > 0 ? "1" : "-1"));
    }

    int level(User u) {
        int max = conf.getAsJsonArray("discounts").size();
        return Math.min(max, 1 + u.exp / conf.get("level_exp").getAsInt());
    }

    double discount(User u) {
        return conf.getAsJsonArray("discounts").get(level(u) - 1).getAsDouble();
    }

    /**
     * The code is not texted to the phone, as a real verification service would do. It is written
     * to the server log and returned, and kept under purpose and mobile until sms_seconds pass or
     * checkSms uses it up.
     */
    String sendSms(String purpose, String mobile) {
        if (!mobile.matches("\\d{6,15}")) throw fail("请输入正确的手机号");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        sms.put(purpose + ":" + mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + conf.get("sms_seconds").getAsLong() * 1000)});
        server.log("SMS " + mobile + " " + code);
        return code;
    }

    void checkSms(String purpose, String mobile, String code) {
        String[] c = sms.get(purpose + ":" + mobile);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) throw fail("验证码错误或已过期");
        sms.remove(purpose + ":" + mobile);
    }

    String newToken(String uid, String uuid) {
        Session s = new Session();
        s.uid = uid;
        s.uuid = uuid;
        s.expiry = System.currentTimeMillis() + conf.get("token_seconds").getAsLong() * 1000;
        String token = String.format(Locale.ROOT, "%016x%016x", random.nextLong(), random.nextLong());
        sessions.put(token, s);
        return token;
    }

    User userBy(String mobileOrId) {
        for (User u : users.values()) if (u.mobile.equals(mobileOrId) || u.id.equals(mobileOrId)) return u;
        return null;
    }

    void expireTickets() {
        String today = time(System.currentTimeMillis(), "yyyy.MM.dd");
        for (Ticket t : tickets) if ("1".equals(t.type) && t.end_date.compareTo(today) < 0) t.type = "3";
    }

    Ticket grantTicket(String uid, String app, Market.Goods g, int money, String sum, String ticketType, int days) {
        Ticket t = new Ticket();
        long now = System.currentTimeMillis();
        t.id = id();
        t.user_id = uid;
        t.app_id = app;
        t.goods_id = Integer.parseInt(g.goods_id);
        t.pro_code = g.pro_code;
        t.money = money;
        t.sum = sum;
        t.ticket_type = ticketType;
        t.des = g.pro_name + g.remark;
        t.time_limit = days + "天";
        t.target_profit = String.valueOf("1".equals(ticketType) ? g.new_max_target_profit : g.max_target_profit);
        t.stop_loss = String.valueOf(g.max_stop_loss);
        t.add_date = time(now, "yyyy.MM.dd");
        t.end_date = time(now + days * 86400000L, "yyyy.MM.dd");
        tickets.add(t);
        return t;
    }

    Ticket noviceTicket(String uid, String app) {
        expireTickets();
        for (Ticket t : tickets)
            if (t.user_id.equals(uid) && t.app_id.equals(app) && "1".equals(t.ticket_type) && "1".equals(t.type)) return t;
        return null;
    }

    // ------------------------------------------------------------------ dispatch

    Object handle(Req r) {
        switch (r.stem) {
            case "appInit": case "appSwitchInit": return appInit(r);
            case "version": return version(r);
            case "appList": return appList();
            case "indexLogin": return null;
            case "code": checkNew(r.s("mobile")); sendSms("reg", r.s("mobile")); r.message = "验证码已发送"; return null;
            case "register": return register(r);
            case "login": return login(r);
            case "logout": sessions.remove(r.token); r.message = "退出成功"; return null;
            case "resetPwdCode": if (userBy(r.s("mobile")) == null) throw fail("该手机号未注册"); sendSms("reset", r.s("mobile")); r.message = "验证码已发送"; return null;
            case "resetPwd": return resetPwd(r);
            case "goodsList": return goodsList(r);
            case "goodsInfo": case "fxPriceData": return productView(product(r.s("pro_code")));
            case "kLineData": case "fxKLineData": return kLine(r);
            case "account": return account(r);
            case "userMoneyLog": return moneyLog(r);
            case "userTicket": return userTicket(r);
            case "homeTicket": return homeTicket(r);
            case "noviceFLList": return list(content.get("noviceFL"));
            case "createPro": return createPro(r);
            case "noManualOrder": return list(ordersOf(open, r));
            case "orderList": return list(page(ordersOf(closed, r), r.i("page"), r.i("page_count") > 0 ? r.i("page_count") : 20));
            case "manualLiqui": return manualLiqui(r);
            case "setOrderPrice": return setOrderPrice(r);
            case "createHangPro": case "hangEdit": return hang(r);
            case "hangIng": return hangList(r, true);
            case "hangHistory": return hangList(r, false);
            case "hangCancle": return hangCancel(r);
            case "integralMall": return integralMall(r);
            case "integralExchange": return integralExchange(r);
            case "integralDetailsl": return integralDetails(r);
            case "marketRemind": return marketRemind(r);
            case "addEditRemind": return addEditRemind(r);
            case "delRemind": return delRemind(r);
            case "beforeRecharge": return beforeRecharge();
            case "userRecharge": return recharge(r);
            case "myBankCardList": return cardList(r);
            case "bindCardCode": case "bindBankCardSms": return bindCode(r);
            case "bindBankCard": return bindCard(r);
            case "cityList": return map("list", conf.get("provinces"));
            case "bankList": return map("list", conf.get("banks"));
            case "userWithDraw": return withdraw(r);
            case "withDrawalCode": sendSms("withdraw", r.user.mobile); r.message = "验证码已发送"; return null;
            case "unBindVCode": sendSms("unbind", r.user.mobile); r.message = "验证码已发送"; return null;
            case "unBindBankCard": return unbind(r);
            case "imageList": return list(content.get("banners"));
            case "notice": return list(content.get("notices"));
            case "newsList": return list(page(content.get("news"), r.i("page"), r.i("page_count") > 0 ? r.i("page_count") : 20));
            case "indexActivity": return indexActivity(r);
            case "profitPlaza": return plaza(r);
            case "profitList": return profitList(r);
            case "followWise": return followWise(r);
            case "followList": return followList(r);
            case "setFollowstatus": r.user.allow_buy = "1".equals(r.s("allow_buy")) ? "1" : "2"; r.message = "设置成功"; return null;
            default: throw new Fail(404, "接口不存在: " + r.stem);
        }
    }

    // ------------------------------------------------------------------ session and users

    Object appInit(Req r) {
        JsonObject a = apps.get(r.appId);
        if (a == null) throw fail("平台不存在");
        return map("trade", a.get("trade").getAsString(), "metal", a.get("metal").getAsString(), "moni", a.get("moni").getAsString(),
                "switcher", a.get("switcher").getAsString(), "buy_ident", a.get("buy_ident").getAsInt());
    }

    Object version(Req r) {
        String v = version.has("version") ? version.get("version").getAsString() : "";
        String url = version.has("url") ? version.get("url").getAsString() : "";
        boolean offer = !v.isEmpty() && !url.isEmpty() && !v.equals(r.version);
        if (url.startsWith("/")) url = r.host + url;
        return map("url", offer ? url : "", "version", v, "content", version.has("content") ? version.get("content").getAsString() : "",
                "is_update", version.has("is_update") ? version.get("is_update").getAsInt() : 0);
    }

    Object appList() {
        List<Object> out = new ArrayList<>();
        for (JsonObject a : apps.values())
            out.add(map("app_id", a.get("app_id").getAsString(), "name", a.get("name").getAsString(), "remark", a.get("remark").getAsString()));
        return list(out);
    }

    void checkNew(String mobile) {
        if (userBy(mobile) != null) throw fail("该手机号已注册");
    }

    Object register(Req r) {
        String mobile = r.s("mobile"), pwd = r.s("trade_password");
        checkNew(mobile);
        if (pwd.length() < 6) throw fail("密码至少6位");
        checkSms("reg", mobile, r.s("code"));
        User u = new User();
        u.id = id();
        u.mobile = mobile;
        u.pwd = pwd;
        u.nickname = mobile.length() > 7 ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : mobile;
        users.put(u.id, u);
        for (JsonObject a : apps.values()) {
            JsonObject nt = a.getAsJsonObject("novice_ticket");
            if (nt == null) continue;
            Market.Product p = market.products.get(nt.get("pro_code").getAsString());
            for (Market.Goods g : p.goods) {
                if (g.unit_price == nt.get("money").getAsDouble()) {
                    grantTicket(u.id, a.get("app_id").getAsString(), g, nt.get("money").getAsInt(), nt.get("sum").getAsString(), "1", nt.get("days").getAsInt());
                    break;
                }
            }
        }
        server.log("REGISTER " + mobile + " " + u.id);
        r.message = "注册成功";
        return loginData(r, u);
    }

    Object login(Req r) {
        User u = userBy(r.s("mobile"));
        if (u == null || !u.mobile.equals(r.s("mobile")) || !u.pwd.equals(r.s("password"))) throw fail("手机号或密码错误");
        r.message = "登录成功";
        return loginData(r, u);
    }

    Object loginData(Req r, User u) {
        Ticket t = noviceTicket(u.id, r.appId);
        List<Object> appList = new ArrayList<>();
        for (String app : apps.keySet()) appList.add(map("app_id", app, "is_lock", 0, "mobile", u.mobile));
        return map("token", newToken(u.id, r.uuid), "user_id", u.id, "mobile", u.mobile, "nickname", u.nickname, "count_subject", "0",
                "ticket_info", t == null ? null : map("id", t.id, "money_sum", t.sum, "ticket_type", t.ticket_type,
                        "goods_id", Collections.singletonList(t.goods_id)),
                "app", appList);
    }

    Object resetPwd(Req r) {
        User u = userBy(r.s("mobile"));
        if (u == null || !u.mobile.equals(r.s("mobile"))) throw fail("该手机号未注册");
        if (r.s("password").length() < 6) throw fail("密码至少6位");
        checkSms("reset", u.mobile, r.s("code"));
        u.pwd = r.s("password");
        r.message = "密码已重置";
        return null;
    }

    // ------------------------------------------------------------------ market

    Object goodsList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Market.Product p : market.products.values()) if (p.app_id.equals(r.appId)) out.add(productView(p));
        return list(out);
    }

    /** ProGroupBean: the product, its live prices, the up/down split of the open orders and its goods. */
    Map<String, Object> productView(Market.Product p) {
        Map<String, Object> m = map("pro_code", p.pro_code, "pro_name", p.pro_name, "app_id", p.app_id, "app_name", p.app_name);
        m.putAll(market.quote(p, System.currentTimeMillis()));
        m.put("last", p.price);
        m.put("open_timespan", p.open_timespan);
        int up = 0, all = 0;
        for (Order o : open) {
            if (!o.pro_code.equals(p.pro_code)) continue;
            all += o.amount;
            if (o.trade_type == 1) up += o.amount;
        }
        int zl = all == 0 ? 50 : Math.round(100f * up / all);
        m.put("tread", map("z_l", String.valueOf(zl), "d_l", String.valueOf(100 - zl)));
        m.put("goods_list", p.goods);
        return m;
    }

    Object kLine(Req r) {
        Market.Product p = product(r.s("pro_code"));
        String type = r.s("type");
        int minutes;
        switch (type) {
            case "99": case "1": case "min1": minutes = 1; break;
            case "2": case "min5": minutes = 5; break;
            case "3": case "min15": minutes = 15; break;
            case "4": case "min30": minutes = 30; break;
            case "5": case "min60": minutes = 60; break;
            case "8": case "day": minutes = 1440; break;
            default: throw fail("不支持的K线周期: " + type);
        }
        List<Map<String, Object>> bars = market.bars(p, minutes, conf.get("bars_returned").getAsInt());
        // The time-share answer carries its times as the labels the app shows; candle types keep epoch ms.
        if ("99".equals(type)) {
            SimpleDateFormat label = new SimpleDateFormat("HH:mm");
            for (Map<String, Object> b : bars) {
                b.put("time", label.format(new Date(Long.parseLong((String) b.get("time")))));
            }
        }
        return list(bars);
    }

    // ------------------------------------------------------------------ account

    Object account(Req r) {
        User u = r.user;
        expireTickets();
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Ticket t : tickets) {
            if (!t.user_id.equals(u.id) || !t.app_id.equals(r.appId) || !"1".equals(t.type) || !"2".equals(t.ticket_type)) continue;
            String gid = String.valueOf(t.goods_id);
            Map<String, Object> g = groups.get(gid);
            if (g == null) {
                g = map("count", 0, "name", t.des, "goods_id", Collections.singletonList(gid));
                groups.put(gid, g);
            }
            g.put("count", (Integer) g.get("count") + 1);
        }
        String cash = money(wallet(u.id, r.appId));
        return map("available_balance", cash, "total_balance", cash, "ticket", new ArrayList<>(groups.values()),
                "integral", String.valueOf(u.integral), "allow_buy", u.allow_buy, "level", String.valueOf(level(u)),
                "exp", String.valueOf(u.exp), "upgrade_exp", String.valueOf(level(u) * conf.get("level_exp").getAsInt()),
                "head_img", u.head_img);
    }

    Object moneyLog(Req r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : moneyLog) if (m.get("user_id").equals(r.user.id) && m.get("app_id").equals(r.appId)) mine.add(m);
        return list(page(mine, r.i("page"), 20));
    }

    Object userTicket(Req r) {
        expireTickets();
        List<Ticket> mine = new ArrayList<>();
        String type = r.s("type").isEmpty() ? "1" : r.s("type");
        for (Ticket t : tickets) if (t.user_id.equals(r.user.id) && t.app_id.equals(r.appId) && t.type.equals(type)) mine.add(t);
        return list(page(mine, r.i("page"), r.i("page_count") > 0 ? r.i("page_count") : 20));
    }

    Object homeTicket(Req r) {
        Ticket t = r.user == null ? null : noviceTicket(r.user.id, r.appId);
        return t == null ? new JsonObject() : t;
    }

    // ------------------------------------------------------------------ orders

    Order findOrder(List<Order> list, String id, User u) {
        for (Order o : list) if (o.order_id.equals(id) && o.user_id.equals(u.id)) return o;
        throw fail("订单不存在");
    }

    /** Opens a position at the current price: checks, then takes the deposit and fee, or the tickets. */
    Order place(User u, String app, String goodsId, int tradeType, int amount, int useTicket, int target, int stop, int deferred, String followId) {
        Market.Goods g = market.goods(goodsId);
        if (g == null) throw fail("商品不存在");
        Market.Product p = market.products.get(g.pro_code);
        if (!p.app_id.equals(app)) throw fail("商品不属于该平台");
        if (!p.open) throw fail("休市中");
        if (tradeType != 1 && tradeType != 2) throw fail("请选择买涨或买跌");
        if (amount < 1 || amount > g.max_buy) throw fail("手数须在1到" + g.max_buy + "之间");
        int maxTarget = useTicket == 2 ? g.new_max_target_profit : g.max_target_profit;
        if (target < 0 || target > maxTarget || stop < 0 || stop > g.max_stop_loss) throw fail("止盈止损超出范围");
        Order follow = null;
        if (!followId.isEmpty()) {
            for (Order o : open) if (o.order_id.equals(followId)) follow = o;
            if (follow == null) throw fail("跟随的订单已平仓");
        }
        Order o = new Order();
        o.trade_deposit = round2(g.unit_price * amount);
        o.trade_fee = useTicket == 0 ? round2(g.trade_fee * amount) : 0;
        expireTickets();
        if (useTicket == 1 || useTicket == 2) {
            List<Ticket> use = new ArrayList<>();
            for (Ticket t : tickets) {
                if (!t.user_id.equals(u.id) || !t.app_id.equals(app) || !"1".equals(t.type)) continue;
                if (useTicket == 1 && "2".equals(t.ticket_type) && String.valueOf(t.goods_id).equals(goodsId) && use.size() < amount) use.add(t);
                if (useTicket == 2 && "1".equals(t.ticket_type) && t.pro_code.equals(p.pro_code) && use.isEmpty()
                        && o.trade_deposit <= Double.parseDouble(t.sum)) use.add(t);
            }
            if (use.isEmpty() || useTicket == 1 && use.size() < amount) throw fail("代金券不足");
            for (Ticket t : use) t.type = "2";
        } else {
            double cost = o.trade_deposit + o.trade_fee;
            if (wallet(u.id, app) < cost) throw new Fail(-2, "余额不足，请充值");
            addMoney(u.id, app, -cost, 3, "建仓 " + p.pro_name + g.remark + "×" + amount + " 保证金" + money(o.trade_deposit) + " 手续费" + money(o.trade_fee));
        }
        o.order_id = o.id = id();
        o.user_id = u.id;
        o.app_id = app;
        o.goods_id = goodsId;
        o.pro_code = p.pro_code;
        o.pro_name = p.pro_name;
        o.pro_amount = g.pro_amount;
        o.pro_unit = g.pro_unit;
        o.trade_type = tradeType;
        o.amount = amount;
        o.use_ticket = useTicket;
        o.deferred = deferred == 1 ? 1 : 2;
        o.goods_deferred = g.deferred;
        o.k_amount = g.k_amount;
        o.unit_price = g.unit_price;
        o.max_stop_loss = g.max_stop_loss;
        o.max_target_profit = maxTarget;
        o.target_profit = String.valueOf(target);
        o.stop_loss = String.valueOf(stop);
        o.build_price = p.price;
        o.price = p.price;
        o.build_time = o.add_time = now();
        if (follow != null) {
            o.buy_type = Integer.parseInt(follow.order_id);
            follow.follow_num++;
        }
        guarantee(o, p);
        open.add(0, o);
        server.log("ORDER " + u.mobile + " " + o.order_id + " " + p.pro_code + " " + (tradeType == 1 ? "up" : "down") + " " + amount + " @" + p.price);
        return o;
    }

    /** The price at which the stop closes the order. */
    void guarantee(Order o, Market.Product p) {
        double move = o.trade_deposit * lossRatio(o) / (o.amount * o.k_amount);
        o.guaranteed = market.fmt(p, o.build_price - (o.trade_type == 1 ? move : -move));
    }

    static double lossRatio(Order o) {
        int stop = Integer.parseInt(o.stop_loss);
        return stop == 0 ? 1 : stop / 100.0;
    }

    static double profitAndLoss(Order o, double price) {
        return round2((price - o.build_price) * o.amount * o.k_amount * (o.trade_type == 1 ? 1 : -1));
    }

    /** Closes at the price with the (already capped) result; liqui_type 1 blow-up, 2 manual, 3 target, 4 stop, 5 settlement. */
    void close(Order o, double price, double pl, int type) {
        User u = users.get(o.user_id);
        o.liqui_price = price;
        o.liqui_time = now();
        o.liqui_type = type;
        o.pro_loss = money(pl);
        double deferredMoney = Double.parseDouble(o.deferred_money);
        o.actual_pro_loss = money(o.use_ticket == 0 ? pl - o.trade_fee - deferredMoney : Math.max(pl, 0));
        double back = o.use_ticket == 0 ? o.trade_deposit + pl : Math.max(pl, 0);
        if (back != 0) addMoney(o.user_id, o.app_id, back, 4, "平仓 " + o.pro_name + " 盈亏" + money(pl));
        int points = (int) Math.floor(o.trade_fee);
        addPoints(u, points, "交易积分 " + o.pro_name);
        u.exp += points;
        open.remove(o);
        closed.add(0, o);
        server.log("CLOSE " + u.mobile + " " + o.order_id + " @" + price + " pl " + money(pl) + " type " + type);
    }

    /** Runs the stop-loss and target-profit rules for one open order at a price. */
    void checkStops(Order o, double price) {
        double pl = profitAndLoss(o, price), floor = -round2(o.trade_deposit * lossRatio(o));
        double target = Double.parseDouble(o.target_profit) / 100.0;
        if (pl <= floor) close(o, price, floor, Integer.parseInt(o.stop_loss) == 0 ? 1 : 4);
        else if (target > 0 && pl >= round2(o.trade_deposit * target)) close(o, price, round2(o.trade_deposit * target), 3);
    }

    Object createPro(Req r) {
        Order o = place(r.user, appOf(r), r.s("goods_id"), r.i("trade_type"), r.i("amount"), r.i("use_ticket"),
                r.i("target_profit"), r.i("stop_loss"), r.i("deferred"), r.s("order_id"));
        r.message = "下单成功";
        return o;
    }

    String appOf(Req r) {
        return r.s("app_id").isEmpty() ? r.appId : r.s("app_id");
    }

    List<Order> ordersOf(List<Order> list, Req r) {
        List<Order> out = new ArrayList<>();
        for (Order o : list) {
            if (!o.user_id.equals(r.user.id) || !o.app_id.equals(r.appId)) continue;
            Market.Product p = market.products.get(o.pro_code);
            o.during_type = p.open ? 1 : 0;
            out.add(o);
        }
        return out;
    }

    Object manualLiqui(Req r) {
        Order o = findOrder(open, r.s("order_id"), r.user);
        Market.Product p = market.products.get(o.pro_code);
        if (!p.open) throw fail("休市中");
        double pl = profitAndLoss(o, p.price), floor = -round2(o.trade_deposit * lossRatio(o));
        double target = Double.parseDouble(o.target_profit) / 100.0;
        pl = Math.max(pl, floor);
        if (target > 0) pl = Math.min(pl, round2(o.trade_deposit * target));
        close(o, p.price, pl, 2);
        r.message = "平仓成功";
        return null;
    }

    Object setOrderPrice(Req r) {
        Order o = findOrder(open, r.s("order_id"), r.user);
        int target = r.i("target_profit"), stop = r.i("stop_loss");
        if (target < 0 || target > o.max_target_profit || stop < 0 || stop > o.max_stop_loss) throw fail("止盈止损超出范围");
        o.target_profit = String.valueOf(target);
        o.stop_loss = String.valueOf(stop);
        if (!r.s("deferred").isEmpty()) o.deferred = r.i("deferred") == 1 ? 1 : 2;
        Market.Product p = market.products.get(o.pro_code);
        guarantee(o, p);
        checkStops(o, p.price);
        r.message = "设置成功";
        return null;
    }

    // ------------------------------------------------------------------ hang orders

    Object hang(Req r) {
        Market.Goods g = market.goods(r.s("goods_id"));
        if (g == null) throw fail("商品不存在");
        Market.Product p = market.products.get(g.pro_code);
        double price = r.d("price");
        if (price <= 0) throw fail("请输入挂单价格");
        int amount = r.i("amount"), useTicket = r.i("use_ticket"), target = r.i("stop_profit"), stop = r.i("stop_loss");
        if (amount < 1 || amount > g.max_buy) throw fail("手数须在1到" + g.max_buy + "之间");
        if (r.i("trade_type") != 1 && r.i("trade_type") != 2) throw fail("请选择买涨或买跌");
        if (target < 0 || target > g.max_target_profit || stop < 0 || stop > g.max_stop_loss) throw fail("止盈止损超出范围");
        Order h;
        if (r.stem.equals("hangEdit")) {
            h = null;
            for (Order o : hangs) if (o.id.equals(r.s("id")) && o.user_id.equals(r.user.id) && o.status == 0) h = o;
            if (h == null) throw fail("挂单不存在或已结束");
        } else {
            h = new Order();
            h.id = h.order_id = id();
            h.user_id = r.user.id;
            h.add_time = now();
            h.status_desc = "挂单中";
        }
        h.app_id = p.app_id;
        h.goods_id = g.goods_id;
        h.pro_code = p.pro_code;
        h.pro_name = p.pro_name;
        h.pro_amount = g.pro_amount;
        h.pro_unit = g.pro_unit;
        h.unit_price = g.unit_price;
        h.k_amount = g.k_amount;
        h.price = Double.parseDouble(market.fmt(p, price));
        h.float_point = market.fmt(p, Math.abs(r.d("float_point")));
        h.trade_type = r.i("trade_type");
        h.amount = amount;
        h.use_ticket = useTicket;
        h.stop_profit = h.target_profit = String.valueOf(target);
        h.stop_loss = String.valueOf(stop);
        h.deferred = r.i("deferred") == 1 ? 1 : 2;
        h.trade_deposit = round2(g.unit_price * amount);
        h.trade_fee = useTicket == 0 ? round2(g.trade_fee * amount) : 0;
        if (useTicket == 0 && wallet(r.user.id, p.app_id) < h.trade_deposit + h.trade_fee) throw new Fail(-2, "余额不足，请充值");
        if (!hangs.contains(h)) hangs.add(0, h);
        r.message = r.stem.equals("hangEdit") ? "修改成功" : "挂单成功";
        return h;
    }

    Object hangList(Req r, boolean pendingOnly) {
        List<Order> out = new ArrayList<>();
        for (Order h : hangs) {
            if (!h.user_id.equals(r.user.id) || !h.app_id.equals(r.appId) || (h.status == 0) != pendingOnly) continue;
            Market.Product p = market.products.get(h.pro_code);
            h.latest_price = p.price;
            h.price_end_lastday = (Double) market.quote(p, System.currentTimeMillis()).get("price_end_lastday");
            out.add(h);
        }
        return list(out);
    }

    Object hangCancel(Req r) {
        for (Order h : hangs) {
            if (h.id.equals(r.s("id")) && h.user_id.equals(r.user.id) && h.status == 0) {
                h.status = -1;
                h.status_desc = "已撤单";
                r.message = "撤单成功";
                return null;
            }
        }
        throw fail("挂单不存在或已结束");
    }

    /** A pending hang order fills when the price comes within its float_point of its price. */
    void checkHang(Order h, Market.Product p) {
        if (Math.abs(p.price - h.price) > Double.parseDouble(h.float_point) + 1e-9) return;
        try {
            Order o = place(users.get(h.user_id), h.app_id, h.goods_id, h.trade_type, h.amount, h.use_ticket,
                    Integer.parseInt(h.stop_profit), Integer.parseInt(h.stop_loss), h.deferred, "");
            h.status = 1;
            h.status_desc = "已成交";
            h.order_id = o.order_id;
            h.build_price = o.build_price;
        } catch (Fail f) {
            h.status = -2;
            h.status_desc = "挂单失败：" + f.getMessage();
        }
        server.log("HANG " + h.id + " " + h.status_desc);
    }

    // ------------------------------------------------------------------ points

    Object integralMall(Req r) {
        List<Object> goods = new ArrayList<>();
        for (JsonElement e : conf.getAsJsonArray("mall")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("app_id").getAsString().equals(r.appId)) continue;
            String id = m.get("id").getAsString();
            goods.add(map("id", id, "app_id", r.appId, "title", m.get("title").getAsString(), "money", m.get("money").getAsString(),
                    "integral", m.get("integral").getAsString(), "exchange_count", exchanged.containsKey(id) ? exchanged.get(id) : 0));
        }
        User u = r.user;
        return map("goods", goods, "user_info", map("discount", discount(u), "exp", String.valueOf(u.exp), "id", u.id,
                "integral", String.valueOf(u.integral), "level", level(u)));
    }

    Object integralExchange(Req r) {
        JsonObject item = null;
        for (JsonElement e : conf.getAsJsonArray("mall")) if (e.getAsJsonObject().get("id").getAsString().equals(r.s("id"))) item = e.getAsJsonObject();
        if (item == null) throw fail("商品不存在");
        int amount = r.i("amount");
        if (amount < 1) throw fail("兑换张数至少为一张");
        User u = r.user;
        int cost = (int) Math.round(item.get("integral").getAsDouble() * amount * discount(u) / 10);
        if (u.integral < cost) throw fail("积分不足");
        Market.Goods g = market.goods(item.get("goods_id").getAsString());
        String app = item.get("app_id").getAsString();
        int money = (int) item.get("money").getAsDouble();
        for (int i = 0; i < amount; i++) grantTicket(u.id, app, g, money, String.valueOf(money), "2", item.get("days").getAsInt());
        addPoints(u, -cost, "兑换 " + item.get("title").getAsString() + "×" + amount);
        String id = item.get("id").getAsString();
        exchanged.put(id, (exchanged.containsKey(id) ? exchanged.get(id) : 0) + amount);
        r.message = "兑换成功";
        return null;
    }

    Object integralDetails(Req r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        String month = r.s("year_month"), type = r.s("type");
        for (Map<String, Object> m : pointsLog) {
            if (!m.get("user_id").equals(r.user.id)) continue;
            if (!month.isEmpty() && !((String) m.get("add_time")).startsWith(month)) continue;
            if (!type.isEmpty() && !type.equals(m.get("type"))) continue;
            mine.add(m);
        }
        // an empty page has no data: the screen then shows its no-record view (first page) or keeps its rows
        List<Map<String, Object>> rows = page(mine, r.i("page"), r.i("page_size") > 0 ? r.i("page_size") : 20);
        return rows.isEmpty() ? null : list(rows);
    }

    // ------------------------------------------------------------------ reminders

    List<Remind> remindsOf(String uid, String proCode) {
        long now = System.currentTimeMillis();
        List<Remind> out = new ArrayList<>();
        for (Iterator<Remind> it = reminds.iterator(); it.hasNext(); ) {
            Remind m = it.next();
            if (m.expiry < now) it.remove();
            else if (m.user_id.equals(uid) && m.pro_code.equals(proCode)) out.add(m);
        }
        return out;
    }

    Object marketRemind(Req r) {
        product(r.s("pro_code"));
        return list(remindsOf(r.user.id, r.s("pro_code")));
    }

    Object addEditRemind(Req r) {
        Market.Product p = product(r.s("pro_code"));
        if (r.d("customized_point") <= 0) throw fail("请输入提醒点位");
        List<Remind> mine = remindsOf(r.user.id, p.pro_code);
        Remind m = null;
        if (!r.s("id").isEmpty()) {
            for (Remind x : mine) if (x.id.equals(r.s("id"))) m = x;
            if (m == null) throw fail("提醒不存在");
        } else {
            if (mine.size() >= 4) throw fail("每个产品最多设置4个提醒");
            m = new Remind();
            m.id = id();
            m.user_id = r.user.id;
            m.pro_code = p.pro_code;
            m.app_id = p.app_id;
            m.add_time = now();
            reminds.add(m);
        }
        m.customized_point = market.fmt(p, r.d("customized_point"));
        m.float_point = money(Math.abs(r.d("float_point")));
        m.cycle_type = r.i("cycle_type") == 2 ? 2 : 1;
        m.expiry = System.currentTimeMillis() + (m.cycle_type == 2 ? 7 : 1) * 86400000L;
        m.expiration_date = time(m.expiry, "yyyy-MM-dd HH:mm");
        m.update_time = now();
        m.hit = false;
        r.message = "设置成功";
        return m;
    }

    Object delRemind(Req r) {
        for (Iterator<Remind> it = reminds.iterator(); it.hasNext(); ) {
            Remind m = it.next();
            if (m.id.equals(r.s("id")) && m.user_id.equals(r.user.id)) {
                it.remove();
                r.message = "删除成功";
                return null;
            }
        }
        throw fail("提醒不存在");
    }

    /** A reminder speaks (in the log, the push stand-in) when the price enters its range [point, point + float]. */
    void checkRemind(Remind m, Market.Product p) {
        double from = Double.parseDouble(m.customized_point), to = from + Double.parseDouble(m.float_point);
        boolean in = p.price >= from - 1e-9 && p.price <= to + 1e-9;
        if (in && !m.hit) server.log("REMIND " + users.get(m.user_id).mobile + " " + p.pro_code + " " + market.fmt(p, p.price));
        m.hit = in;
    }

    // ------------------------------------------------------------------ money

    Object beforeRecharge() {
        JsonObject d = conf.getAsJsonObject("recharge").deepCopy();
        d.add("activities", gson.toJsonTree(content.get("rechargeActivities")));
        return d;
    }

    /** Billing: makes a pending payment and never pays it; only the operator's credit confirms it. */
    Object recharge(Req r) {
        double amount = r.d("amount");
        double min = conf.getAsJsonObject("recharge").get("min_money").getAsDouble();
        if (amount < min) throw fail("充值金额不能少于" + money(min));
        String app = appOf(r);
        if (!r.s("requestno").isEmpty()) {
            Map<String, String> b = pending.get(r.s("requestno"));
            if (b == null || !b.get("user_id").equals(r.user.id)) throw fail("请先获取验证码");
            checkSms("card", b.get("phone"), r.s("sms_code"));
            pending.remove(r.s("requestno"));
            boolean known = false;
            for (Card c : cards) known |= c.user_id.equals(r.user.id) && c.card_no.equals(b.get("cardno"));
            if (!known) addCard(b);
        }
        String id = id();
        payments.put(id, map("id", id, "user_id", r.user.id, "app_id", app, "amount", round2(amount), "type", r.s("type"),
                "status", "unpaid", "add_time", now()));
        server.log("PAYMENT " + id + " " + r.user.mobile + " " + money(amount) + " unpaid");
        r.message = "充值申请已提交";
        return map("url", r.host + "/page/pay?id=" + id, "type", "open_url", "token_id", "");
    }

    Card addCard(Map<String, String> b) {
        Card c = new Card();
        c.card_id = id();
        c.user_id = b.get("user_id");
        c.card_no = b.get("cardno");
        c.card_user_name = b.get("name");
        c.bank_name = b.get("bankname");
        c.paperscode = b.get("paperscode");
        c.phone = c.bank_mobile = b.get("phone");
        cards.add(c);
        return c;
    }

    Object cardList(Req r) {
        List<Card> mine = new ArrayList<>();
        for (Card c : cards) if (c.user_id.equals(r.user.id)) mine.add(c);
        if (mine.isEmpty()) {
            r.message = "请先绑定银行卡";
            return null;
        }
        return map("bind_card", 1, "list", mine);
    }

    /** bindCardCode and bindBankCardSms: keeps the card under a request number and sends a code to the card's phone. */
    Object bindCode(Req r) {
        String phone = r.s("phone"), cardno = r.s("cardno"), name = r.s("name");
        if (cardno.isEmpty() || name.isEmpty()) throw fail("请填写持卡人姓名和卡号");
        sendSms("card", phone);
        String no = id();
        Map<String, String> b = new HashMap<>();
        for (String k : new String[]{"phone", "cardno", "name", "paperscode", "bankname"}) b.put(k, r.s(k));
        b.put("user_id", r.user.id);
        pending.put(no, b);
        r.message = "验证码已发送";
        return map("requestno", no, "id", no, "payinfo", Long.toHexString(random.nextLong()));
    }

    Object bindCard(Req r) {
        Map<String, String> b = pending.get(r.s("requestno"));
        if (b == null || !b.get("user_id").equals(r.user.id)) throw fail("请先获取验证码");
        checkSms("card", b.get("phone"), r.s("validateCode"));
        pending.remove(r.s("requestno"));
        r.message = "绑定成功";
        return map("card_id", addCard(b).card_id);
    }

    /** Withdrawal: checks the password and the card, takes the money and keeps the request pending review. */
    Object withdraw(Req r) {
        User u = r.user;
        double amount = round2(r.d("amount"));
        if (amount <= 0) throw fail("请输入提现金额");
        Card card = null;
        for (Card c : cards) if (c.user_id.equals(u.id) && c.card_id.equals(r.s("card_id"))) card = c;
        if (card == null) throw fail("请先绑定银行卡");
        if (!u.pwd.equals(r.s("password"))) throw fail("密码错误");
        if (!r.s("sms_code").isEmpty()) checkSms("withdraw", u.mobile, r.s("sms_code"));
        if (wallet(u.id, r.appId) < amount) throw new Fail(-2, "可提现金额不足");
        addMoney(u.id, r.appId, -amount, 2, "提现申请（待审核）");
        withdrawals.add(map("id", id(), "user_id", u.id, "app_id", r.appId, "amount", amount, "card_id", card.card_id,
                "status", "pending", "add_time", now()));
        server.log("WITHDRAW " + u.mobile + " " + money(amount) + " pending");
        r.message = "提交成功，等待审核";
        return null;
    }

    Object unbind(Req r) {
        checkSms("unbind", r.user.mobile, r.s("sms_code"));
        for (Iterator<Card> it = cards.iterator(); it.hasNext(); ) if (it.next().user_id.equals(r.user.id)) it.remove();
        r.message = "解绑成功";
        return null;
    }

    // ------------------------------------------------------------------ content and social

    Object indexActivity(Req r) {
        List<JsonObject> a = content.get("activity");
        Ticket t = r.user == null ? null : noviceTicket(r.user.id, r.appId);
        if (a.isEmpty() && t == null) return null;
        JsonObject d = a.isEmpty() ? new JsonObject() : a.get(a.size() - 1).deepCopy();
        if (t != null) d.add("ticket", gson.toJsonTree(t));
        return d;
    }

    List<Order> closedIn(String app) {
        List<Order> out = new ArrayList<>();
        for (Order o : closed) if (o.app_id.equals(app)) out.add(o);
        return out;
    }

    Object plaza(Req r) {
        List<Object> out = new ArrayList<>();
        for (Order o : closedIn(r.appId)) {
            double pl = Double.parseDouble(o.pro_loss);
            if (pl <= 0) continue;
            User u = users.get(o.user_id);
            out.add(map("head_img", u.head_img, "nickname", u.nickname, "pro_name", o.pro_name, "pro_loss", o.pro_loss,
                    "amount", String.valueOf(o.amount), "trade_type", String.valueOf(o.trade_type), "invest_money", money(o.trade_deposit),
                    "liqui_price", String.valueOf(o.liqui_price), "build_price", String.valueOf(o.build_price), "build_time", o.build_time,
                    "liqui_time", o.liqui_time, "new_liqui_time", o.liqui_time.substring(5, 16), "trade_deposit", money(o.trade_deposit),
                    "win_money", o.pro_loss, "actual_pro_loss_percent", money(pl * 100 / o.trade_deposit)));
        }
        return list(page(out, r.i("page"), 20));
    }

    /** Realised profit and the deposits behind it per user in one app: {profit, deposits, best order, wins, closed orders}. */
    Map<String, Object[]> results(String app) {
        Map<String, Object[]> m = new LinkedHashMap<>();
        for (Order o : closedIn(app)) {
            Object[] s = m.get(o.user_id);
            if (s == null) m.put(o.user_id, s = new Object[]{0.0, 0.0, o, 0, 0});
            double pl = Double.parseDouble(o.pro_loss);
            s[0] = (Double) s[0] + pl;
            s[1] = (Double) s[1] + o.trade_deposit;
            if (pl > Double.parseDouble(((Order) s[2]).pro_loss)) s[2] = o;
            s[3] = (Integer) s[3] + (pl > 0 ? 1 : 0);
            s[4] = (Integer) s[4] + 1;
        }
        return m;
    }

    /** The ranking by realised profit: coupon the profit, lv the profit rate (ProfitAdapter shows "盈利" + lv + "%"). */
    Object profitList(Req r) {
        final Map<String, Object[]> res = results(r.appId);
        List<String> ids = new ArrayList<>(res.keySet());
        Collections.sort(ids, (a, b) -> Double.compare((Double) res.get(b)[0], (Double) res.get(a)[0]));
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            if ((Double) res.get(id)[0] <= 0 || out.size() >= 20) break;
            User u = users.get(id);
            Order best = (Order) res.get(id)[2];
            out.add(map("mobile", u.nickname, "goods_id", best.goods_id, "lv", profitRate(res.get(id)), "goods_name", best.pro_name,
                    "coupon", money((Double) res.get(id)[0]), "head_img", u.head_img));
        }
        return list(out);
    }

    String profitRate(Object[] s) {
        return s == null || (Double) s[1] == 0 ? "0.00" : money((Double) s[0] * 100 / (Double) s[1]);
    }

    /** The experts: users who traded in this app (closed orders) and allow following, ranked by realised profit. */
    Object followWise(Req r) {
        final Map<String, Object[]> res = results(r.appId);
        List<User> experts = new ArrayList<>();
        for (String id : res.keySet()) if ("1".equals(users.get(id).allow_buy)) experts.add(users.get(id));
        Collections.sort(experts, (a, b) -> Double.compare(rank("2", res, b.id), rank("2", res, a.id)));
        List<Object> out = new ArrayList<>();
        for (User u : experts)
            out.add(map("id", u.id, "nickname", u.nickname, "head_img", u.head_img, "level", String.valueOf(level(u)),
                    "profit_rate", profitRate(res.get(u.id)), "integral", String.valueOf(u.integral)));
        return list(out);
    }

    /** The experts' open orders (FollowData), other than the caller's, of one product if pro_code is given, sorted by type. */
    Object followList(Req r) {
        final Map<String, Object[]> res = results(r.appId);
        final String type = r.s("type");
        List<Order> orders = new ArrayList<>();
        for (Order o : open) {
            User u = users.get(o.user_id);
            if (!o.app_id.equals(r.appId) || !res.containsKey(u.id) || !"1".equals(u.allow_buy) || r.user != null && u == r.user) continue;
            if (!r.s("pro_code").isEmpty() && !r.s("pro_code").equals(o.pro_code)) continue;
            orders.add(o);
        }
        Collections.sort(orders, (a, b) -> Double.compare(rank(type, res, b.user_id), rank(type, res, a.user_id)));
        List<Object> out = new ArrayList<>();
        for (Order o : orders) {
            User u = users.get(o.user_id);
            Market.Product p = market.products.get(o.pro_code);
            out.add(map("order_id", o.order_id, "target_profit_money", money(o.trade_deposit * Double.parseDouble(o.target_profit) / 100),
                    "stop_loss_money", money(o.trade_deposit * lossRatio(o)), "build_price", o.build_price, "goods_id", o.goods_id,
                    "amount", String.valueOf(o.amount), "trade_type", String.valueOf(o.trade_type), "buy_type", String.valueOf(o.buy_type),
                    "build_time", o.build_time, "pro_name", o.pro_name, "pro_code", o.pro_code, "unit_price", String.valueOf(o.unit_price),
                    "follow_num", String.valueOf(o.follow_num), "integral", String.valueOf(u.integral), "profit_rate", profitRate(res.get(u.id)),
                    "head_img", u.head_img, "level", String.valueOf(level(u)), "nickname", u.nickname, "latest_price", p.price,
                    "float_num", Double.parseDouble(market.fmt(p, p.price - o.build_price))));
        }
        return list(out);
    }

    /** A user's sort key: type 2 realised profit, 3 win rate, 4 level; other types (1 newest first, 5 product) keep the order. */
    double rank(String type, Map<String, Object[]> res, String uid) {
        Object[] s = res.get(uid);
        switch (type) {
            case "2": return (Double) s[0];
            case "3": return (Integer) s[3] / (double) (Integer) s[4];
            case "4": return level(users.get(uid));
            default: return 0;
        }
    }

    // ------------------------------------------------------------------ ticks

    /** After a product's tick: settlement at the session's end, stops, hang fills and reminders. */
    void afterTick(Market.Product p, boolean wasOpen) {
        for (Order o : new ArrayList<>(open)) {
            if (!o.pro_code.equals(p.pro_code)) continue;
            if (wasOpen && !p.open) {
                if (o.deferred == 1) {
                    double fee = round2(o.goods_deferred * o.amount);
                    o.deferred_money = money(Double.parseDouble(o.deferred_money) + fee);
                    if (o.use_ticket == 0) addMoney(o.user_id, o.app_id, -fee, 5, "递延费 " + o.pro_name);
                } else {
                    double pl = profitAndLoss(o, p.price), floor = -round2(o.trade_deposit * lossRatio(o));
                    double target = Double.parseDouble(o.target_profit) / 100.0;
                    pl = Math.max(pl, floor);
                    if (target > 0) pl = Math.min(pl, round2(o.trade_deposit * target));
                    close(o, p.price, pl, 5);
                }
            } else if (p.open) {
                checkStops(o, p.price);
            }
        }
        if (p.open) for (Order h : new ArrayList<>(hangs)) if (h.status == 0 && h.pro_code.equals(p.pro_code)) checkHang(h, p);
        for (Remind m : new ArrayList<>(reminds)) if (m.pro_code.equals(p.pro_code)) checkRemind(m, p);
    }
}
