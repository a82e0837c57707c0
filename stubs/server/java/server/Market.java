/*
 * Simulates product prices as a seeded Gaussian random walk and folds every tick into
 * open/high/low/close/volume bars for each length in INTERVALS. The constructor reads products and
 * their goods from the JSON config, then replays history_minutes of one-minute steps, each scaled
 * by sqrt(60), during each product's trading hours, so bars already exist before the first live
 * tick. move draws a step and passes it to record, which rounds the price to the product's
 * decimals with a floor of one smallest unit, then extends or starts the current bar of every
 * length; quote and bars read those lists. All products share one Random, so each product's price
 * sequence depends on the order of calls across products.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/** Replacement server: the products of the data file, their prices moving tick by tick from the seed, and the K-line bars built from the ticks. */
final class Market {

    /** One goods spec of a product; the field names are the JSON names the app reads (ProInfoItemBean). */
    static final class Goods {
        String goods_id, pro_code, pro_name, enjoy, remark, pro_amount, pro_unit;
        double unit_price, trade_fee, k_amount, deferred;
        int max_buy, max_stop_loss, max_target_profit, new_max_target_profit;
    }

    static final class Bar {
        final long t;
        double open, high, low, close;
        int volume;

        Bar(long t, double price) {
            this.t = t;
            open = high = low = close = price;
        }
    }

    static final class Product {
        String pro_code, pro_name, app_id, app_name, open_timespan;
        int decimals;
        double seed, price, volatility;
        long updated;
        boolean open;
        final List<Goods> goods = new ArrayList<>();
        final Map<Integer, List<Bar>> bars = new LinkedHashMap<>();
    }

    /** Bar lengths in minutes; 1440 is the day bar (local days). */
    static final int[] INTERVALS = {1, 5, 15, 30, 60, 1440};

    final Map<String, Product> products = new LinkedHashMap<>();
    private final Random random;
    private final int barsKept;

    Market(JsonObject conf, Map<String, String> appNames, long now) {
        Gson gson = new Gson();
        random = new Random(conf.get("seed").getAsLong());
        barsKept = conf.get("bars_kept").getAsInt();
        for (JsonElement e : conf.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.pro_code = o.get("pro_code").getAsString();
            p.pro_name = o.get("pro_name").getAsString();
            p.app_id = o.get("app_id").getAsString();
            p.app_name = appNames.get(p.app_id);
            p.open_timespan = o.get("open_timespan").getAsString();
            p.decimals = o.get("decimals").getAsInt();
            p.seed = p.price = o.get("price").getAsDouble();
            p.volatility = o.get("volatility").getAsDouble();
            for (JsonElement g : o.getAsJsonArray("goods")) {
                Goods goods = gson.fromJson(g, Goods.class);
                goods.pro_code = p.pro_code;
                goods.pro_name = p.pro_name;
                p.goods.add(goods);
            }
            for (int iv : INTERVALS) p.bars.put(iv, new ArrayList<Bar>());
            products.put(p.pro_code, p);
        }
        // The history before the start: the same walk, one tick a minute during trading hours.
        long minutes = conf.get("history_minutes").getAsLong();
        for (long t = now - minutes * 60000L; t < now; t += 60000L) {
            for (Product p : products.values()) {
                if (trading(p, t)) move(p, t, Math.sqrt(60));
            }
        }
        for (Product p : products.values()) p.open = trading(p, now);
    }

    Goods goods(String goodsId) {
        for (Product p : products.values())
            for (Goods g : p.goods) if (g.goods_id.equals(goodsId)) return g;
        return null;
    }

    /** One random step of the walk (scale = how many one-second steps it stands for). */
    void move(Product p, long now, double scale) {
        record(p, p.price + p.price * p.volatility * scale * random.nextGaussian(), now);
    }

    /** Takes a price as the latest tick and folds it into every bar length. */
    void record(Product p, double price, long now) {
        double f = Math.pow(10, p.decimals);
        price = Math.max(1 / f, Math.round(price * f) / f);
        p.price = price;
        p.updated = now;
        for (int iv : INTERVALS) {
            List<Bar> list = p.bars.get(iv);
            long start = start(iv, now);
            Bar b = list.isEmpty() ? null : list.get(list.size() - 1);
            if (b == null || b.t < start) {
                b = new Bar(start, price);
                list.add(b);
                if (list.size() > barsKept) list.remove(0);
            } else if (b.t > start) {
                continue;
            }
            b.high = Math.max(b.high, price);
            b.low = Math.min(b.low, price);
            b.close = price;
            b.volume++;
        }
    }

    static long start(int minutes, long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (minutes == 1440) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        } else {
            int m = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
            m -= m % minutes;
            c.set(Calendar.HOUR_OF_DAY, m / 60);
            c.set(Calendar.MINUTE, m % 60);
        }
        return c.getTimeInMillis();
    }

    /** open_timespan is "HH:mm-HH:mm[,HH:mm-HH:mm...]" in local time; "24:00" is the end of the day. */
    static boolean trading(Product p, long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        int m = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        for (String span : p.open_timespan.split(",")) {
            String[] ends = span.trim().split("-");
            if (ends.length == 2 && m >= minute(ends[0]) && m < minute(ends[1])) return true;
        }
        return false;
    }

    private static int minute(String hhmm) {
        String[] s = hhmm.trim().split(":");
        return Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1]);
    }

    String fmt(Product p, double v) {
        return String.format(Locale.ROOT, "%." + p.decimals + "f", v);
    }

    /** The price fields of LatestProPriceBean (the feed) and of ProGroupBean. */
    Map<String, Object> quote(Product p, long now) {
        List<Bar> days = p.bars.get(1440);
        long today = start(1440, now);
        Bar last = days.isEmpty() ? null : days.get(days.size() - 1);
        Bar day = last != null && last.t == today ? last : null;
        double prevClose = p.seed;
        for (int i = days.size() - 1; i >= 0; i--) {
            if (days.get(i).t < today) {
                prevClose = days.get(i).close;
                break;
            }
        }
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("pro_code", p.pro_code);
        q.put("app_id", p.app_id);
        q.put("latest_price", p.price);
        q.put("price_beginning", day == null ? p.price : day.open);
        q.put("price_end_lastday", prevClose);
        q.put("high_price", day == null ? p.price : day.high);
        q.put("lowwest_price", day == null ? p.price : day.low);
        q.put("during_type", p.open ? 1 : 0);
        q.put("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(p.updated == 0 ? now : p.updated)));
        return q;
    }

    /** The last bars of one length as KLineItemBean fields (time in epoch ms; now = close). */
    List<Map<String, Object>> bars(Product p, int minutes, int count) {
        List<Bar> list = p.bars.get(minutes);
        List<Map<String, Object>> out = new ArrayList<>();
        if (list == null) return out;
        for (Bar b : list.subList(Math.max(0, list.size() - count), list.size())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("time", String.valueOf(b.t));
            m.put("open", fmt(p, b.open));
            m.put("high", fmt(p, b.high));
            m.put("low", fmt(p, b.low));
            m.put("close", fmt(p, b.close));
            m.put("now", fmt(p, b.close));
            m.put("Volume", String.valueOf(b.volume));
            out.add(m);
        }
        return out;
    }
}
