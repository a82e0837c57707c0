/*
 * Serves JSON calls, operator commands, HTML pages and downloads through the JDK HTTP server on
 * the loopback address, and pushes price quotes to clients on a plain socket. The api, admin,
 * page, download, tick and push methods all lock the server instance, so Api and Market state is
 * changed by one thread at a time even though HTTP work runs on a cached pool of daemon threads
 * and ticks run on a separate scheduler thread. A tick, or an operator price or hours change,
 * moves or records prices and lets Api run its after-tick work. It then writes a fresh quote array
 * to each matching feed client, and a client whose write fails is dropped and closed.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The replacement server (a stand-in for the app's backend, which can't be had): the JSON API of NetBase on the JDK's
 * HTTP server, the price feed SocketService reads on a plain socket, the web pages and the operator requests, all in
 * memory and bound to the loopback address. Start: {@code main([httpPort [feedPort [dataFile [tickMillis]]]])} or,
 * in-process, {@link #start(int, int)}.
 */
public final class ReplacementServer {

    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final Api api;
    private final HttpServer http;
    private final ServerSocket feed;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "replacement-server");
        t.setDaemon(true);
        return t;
    });
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "replacement-server-tick");
        t.setDaemon(true);
        return t;
    });
    private final List<String> log = new ArrayList<>();
    private final List<Object[]> clients = new ArrayList<>();
    private final Map<String, byte[]> downloads = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** Ports 0 = a free port; tickMillis 0 = no automatic ticks, below 0 = the data file's tick_ms. */
    public static ReplacementServer start(int httpPort, int feedPort, String dataFile, long tickMillis) throws IOException {
        return new ReplacementServer(httpPort, feedPort, dataFile, tickMillis);
    }

    public static ReplacementServer start(int httpPort, int feedPort) throws IOException {
        return start(httpPort, feedPort, DEFAULT_DATA, -1);
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 8081,
                args.length > 2 ? args[2] : DEFAULT_DATA, args.length > 3 ? Long.parseLong(args[3]) : -1);
        s.log("READY http " + s.httpPort() + " feed " + s.feedPort());
    }

    private ReplacementServer(int httpPort, int feedPort, String dataFile, long tickMillis) throws IOException {
        JsonObject conf = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        api = new Api(this, conf, System.currentTimeMillis());
        InetAddress loopback = InetAddress.getLoopbackAddress();
        feed = new ServerSocket(feedPort, 50, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        pool.execute(this::acceptFeed);
        long every = tickMillis < 0 ? conf.get("tick_ms").getAsLong() : tickMillis;
        if (every > 0) timer.scheduleAtFixedRate(() -> {
            try {
                tick();
            } catch (RuntimeException e) {
                log("ERROR tick " + e);
            }
        }, every, every, TimeUnit.MILLISECONDS);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int feedPort() {
        return feed.getLocalPort();
    }

    public void stop() {
        timer.shutdownNow();
        http.stop(0);
        try {
            feed.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            for (Object[] c : clients) close((Socket) c[1]);
            clients.clear();
        }
        pool.shutdownNow();
    }

    /** The log lines so far (also printed): SMS codes, registrations, orders, closes, hang fills, reminders, payments. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    synchronized void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    /** Moves every product one step now (during its trading hours), runs closing, stops, fills and reminders, and feeds the prices. */
    public synchronized void tick() {
        long now = System.currentTimeMillis();
        for (Market.Product p : api.market.products.values()) {
            boolean was = p.open;
            p.open = Market.trading(p, now);
            if (p.open) api.market.move(p, now, 1);
            api.afterTick(p, was);
        }
        push(null);
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String host = "http://" + (hostHeader != null ? hostHeader : "localhost:" + httpPort());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (path.startsWith("/api/")) {
                send(ex, 200, "application/json; charset=utf-8", api(path.substring(5), body, host).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/admin/")) {
                send(ex, 200, "application/json; charset=utf-8", admin(path.substring(7), body, host).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(6), query == null ? "" : query).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/") && download(path.substring(10)) != null) {
                send(ex, 200, "application/vnd.android.package-archive", download(path.substring(10)));
            } else {
                send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("ERROR " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private String reply(int ret, String message, Object data) {
        return gson.toJson(Api.map("ret", ret, "response", Api.map("message", message, "data", data)));
    }

    /** One enveloped call: resolves the token to its session (401 for a missing, unknown or expired token, or a user-only call made anonymously). */
    synchronized String api(String stem, String body, String host) {
        Api.Req r = new Api.Req();
        r.stem = stem;
        r.host = host;
        try {
            JsonObject env = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            r.token = str(env, "token");
            r.appId = str(env, "app_id").isEmpty() ? api.apps.keySet().iterator().next() : str(env, "app_id");
            r.version = str(env, "version");
            r.uuid = str(env, "uuid");
            if (stem.equals("access")) {
                return gson.toJson(Api.map("ret", 0, "response", Api.map("token", api.newToken(null, r.uuid), "uid", "0",
                        "validtime", api.conf.get("token_seconds").getAsLong())));
            }
            if (env.has("data") && env.get("data").isJsonObject()) r.data = env.getAsJsonObject("data");
            Api.Session s = api.sessions.get(r.token);
            if (s == null || s.expiry < System.currentTimeMillis()) {
                api.sessions.remove(r.token);
                throw new Api.Fail(401, "登录已失效，请重新登录");
            }
            r.session = s;
            r.user = s.uid == null ? null : api.users.get(s.uid);
            if (r.user == null && Api.USER_ONLY.contains(stem)) throw new Api.Fail(401, "请先登录");
            Object data = api.handle(r);
            return reply(0, r.message, data);
        } catch (Api.Fail f) {
            return reply(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            return reply(1, "请求有误: " + e.getMessage(), null);
        }
    }

    // ------------------------------------------------------------------ operator requests

    private static final Map<String, String> KINDS = new HashMap<>();

    static {
        for (String k : new String[]{"banner:banners", "banners:banners", "notice:notices", "notices:notices", "news:news",
                "activity:activity", "noviceFL:noviceFL", "rechargeActivity:rechargeActivities", "rechargeActivities:rechargeActivities",
                "page:pages"}) {
            KINDS.put(k.split(":")[0], k.split(":")[1]);
        }
    }

    /**
     * price {pro_code, price}; hours {pro_code, open_timespan}; tick {}; content {kind, item} (a page item: {name, title, html});
     * credit {mobile|user_id, app_id, amount} or {payment_id};
     * version {version, url, content, is_update[, apk]}; grant {mobile|user_id, app_id, goods_id, count[, days], integral}; log {}.
     */
    synchronized String admin(String op, String body, String host) {
        try {
            JsonObject b = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            switch (op) {
                case "price": {
                    Market.Product p = api.market.products.get(str(b, "pro_code"));
                    if (p == null) throw new Api.Fail(1, "产品不存在");
                    boolean was = p.open;
                    api.market.record(p, b.get("price").getAsDouble(), System.currentTimeMillis());
                    api.afterTick(p, was);
                    push(p.app_id);
                    return reply(0, "success", api.market.quote(p, System.currentTimeMillis()));
                }
                case "hours": {
                    Market.Product p = api.market.products.get(str(b, "pro_code"));
                    if (p == null) throw new Api.Fail(1, "产品不存在");
                    boolean was = p.open;
                    p.open_timespan = str(b, "open_timespan");
                    p.open = Market.trading(p, System.currentTimeMillis());
                    api.afterTick(p, was);
                    push(p.app_id);
                    return reply(0, "success", api.market.quote(p, System.currentTimeMillis()));
                }
                case "tick":
                    tick();
                    return reply(0, "success", null);
                case "content": {
                    String kind = KINDS.get(str(b, "kind"));
                    if (kind == null) throw new Api.Fail(1, "kind: banner, notice, news, activity, noviceFL, rechargeActivity or page");
                    JsonObject item = b.has("item") ? b.getAsJsonObject("item") : b;
                    item.remove("kind");
                    if (kind.equals("news")) {
                        item.addProperty("id", api.id());
                        item.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
                        if (!item.has("data_type")) item.addProperty("data_type", "1");
                        api.content.get(kind).add(0, item);
                    } else {
                        api.content.get(kind).add(item);
                    }
                    return reply(0, "success", item);
                }
                case "credit": {
                    Map<String, Object> pay = api.payments.get(str(b, "payment_id"));
                    if (pay != null && !"unpaid".equals(pay.get("status"))) throw new Api.Fail(1, "该充值已确认");
                    Api.User u = api.userBy(pay != null ? (String) pay.get("user_id") : str(b, "mobile").isEmpty() ? str(b, "user_id") : str(b, "mobile"));
                    if (u == null) throw new Api.Fail(1, "用户不存在");
                    String app = pay != null ? (String) pay.get("app_id") : str(b, "app_id");
                    double amount = pay != null ? (Double) pay.get("amount") : b.get("amount").getAsDouble();
                    if (!api.apps.containsKey(app) || amount <= 0) throw new Api.Fail(1, "app_id 或 amount 有误");
                    if (pay != null) pay.put("status", "paid");
                    api.addMoney(u.id, app, amount, 1, "充值");
                    log("CREDIT " + u.mobile + " " + app + " " + Api.money(amount));
                    return reply(0, "success", Api.map("balance", Api.money(api.wallet(u.id, app))));
                }
                case "version": {
                    api.version = b;
                    String url = str(b, "url");
                    if (b.has("apk")) downloads.put(url.substring(url.lastIndexOf('/') + 1), str(b, "apk").getBytes(StandardCharsets.UTF_8));
                    return reply(0, "success", b);
                }
                case "grant": {
                    Api.User u = api.userBy(str(b, "mobile").isEmpty() ? str(b, "user_id") : str(b, "mobile"));
                    if (u == null) throw new Api.Fail(1, "用户不存在");
                    Market.Goods g = api.market.goods(str(b, "goods_id"));
                    int count = b.has("count") ? b.get("count").getAsInt() : 0;
                    if (g != null) {
                        String app = api.market.products.get(g.pro_code).app_id;
                        int days = b.has("days") ? b.get("days").getAsInt() : 7;
                        for (int i = 0; i < count; i++) api.grantTicket(u.id, app, g, (int) g.unit_price, Api.money(g.unit_price), "2", days);
                    }
                    if (b.has("integral")) api.addPoints(u, b.get("integral").getAsInt(), "赠送积分");
                    return reply(0, "success", Api.map("integral", u.integral));
                }
                case "log":
                    return reply(0, "success", new ArrayList<>(log));
                default:
                    throw new Api.Fail(404, "unknown operator request: " + op);
            }
        } catch (Api.Fail f) {
            return reply(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            return reply(1, "请求有误: " + e, null);
        }
    }

    // ------------------------------------------------------------------ pages and downloads

    private synchronized byte[] download(String name) {
        return downloads.get(name);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String param(String query, String key) {
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && kv.substring(0, i).equals(key)) {
                try {
                    return URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    return kv.substring(i + 1);
                }
            }
        }
        return "";
    }

    /**
     * /page/<name>: the operator's page of that name (its title and html, the last one set), else a plain page with its
     * name as title; news renders the stored item, pay the payment's state.
     */
    synchronized String page(String name, String query) {
        String title = name, text = "";
        if (name.equals("news")) {
            title = "资讯不存在";
            for (JsonObject n : api.content.get("news")) {
                if (str(n, "id").equals(param(query, "id"))) {
                    title = str(n, "title");
                    text = "<p>" + esc(str(n, "add_name")) + " " + Api.time(Long.parseLong(str(n, "add_time")) * 1000, "yyyy-MM-dd HH:mm")
                            + "</p><p>" + esc(str(n, "description")) + "</p>" + (n.has("content") ? "<div>" + str(n, "content") + "</div>" : "");
                }
            }
        } else if (name.equals("pay")) {
            Map<String, Object> pay = api.payments.get(param(query, "id"));
            title = "充值";
            text = pay == null ? "<p>订单不存在</p>" : "<p>订单 " + pay.get("id") + " 金额 " + Api.money((Double) pay.get("amount")) + "</p><p>"
                    + ("paid".equals(pay.get("status")) ? "已支付" : "未支付") + "</p>";
        } else {
            for (JsonObject p : api.content.get("pages")) {
                if (str(p, "name").equals(name)) {
                    title = str(p, "title");
                    text = str(p, "html");
                }
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + text + "</body></html>";
    }

    // ------------------------------------------------------------------ price feed

    private void acceptFeed() {
        while (!feed.isClosed()) {
            try {
                final Socket s = feed.accept();
                pool.execute(() -> subscribe(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** A client sends its app id as one line, then gets one JSON array of LatestProPriceBean per tick. */
    private void subscribe(Socket s) {
        try {
            s.setSoTimeout(30000);
            String app = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
            if (app == null) {
                close(s);
                return;
            }
            synchronized (this) {
                Object[] c = {app.trim(), s};
                clients.add(c);
                write(c);
            }
        } catch (IOException e) {
            close(s);
        }
    }

    private synchronized void push(String app) {
        for (Object[] c : new ArrayList<>(clients)) if (app == null || app.equals(c[0])) write(c);
    }

    private void write(Object[] c) {
        List<Object> quotes = new ArrayList<>();
        for (Market.Product p : api.market.products.values())
            if (p.app_id.equals(c[0])) quotes.add(api.market.quote(p, System.currentTimeMillis()));
        try {
            OutputStream out = ((Socket) c[1]).getOutputStream();
            out.write((gson.toJson(quotes) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            clients.remove(c);
            close((Socket) c[1]);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
