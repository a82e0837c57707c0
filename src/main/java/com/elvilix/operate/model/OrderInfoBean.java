/*
 * Holds one open position or hang order as parsed from a reply, and most of its fields are
 * read-only. The app can write back only five of them: latest_price, price_end_lastday and
 * during_type can be overwritten after parsing, while new_price and profitAndLoss hold values the
 * app works out itself. Every field is a primitive or a String, so implementing Serializable is
 * enough for the bean to travel inside intents and bundles.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

/**
 * An open position or a hang (limit) order. Carried in intents and bundles, hence Serializable.
 */
public class OrderInfoBean implements Serializable {

    /**
     * Hang order id.
     */
    private String id;
    private String order_id;
    private String goods_id;
    private String pro_code;
    private String pro_name;
    /**
     * pro_amount is text, while amount below is an int.
     */
    private String pro_amount;
    private String pro_unit;
    private int amount;
    private double unit_price;
    private double build_price;
    /**
     * Hang price.
     */
    private double price;
    /**
     * Filled from the reply but writable through setLatest_price, so after an update it no longer
     * matches what the server sent.
     */
    private double latest_price;
    /**
     * Also writable after parsing, through setPrice_end_lastday.
     */
    private double price_end_lastday;
    private double k_amount;
    private double trade_deposit;
    private double trade_fee;
    /**
     * 0 cash, 1 ticket.
     */
    private int use_ticket;
    /**
     * 1 buy up, 2 buy down.
     */
    private int trade_type;
    /**
     * Not 0 for a followed order.
     */
    private int buy_type;
    /**
     * One of the few fields with a setter, so it can be refreshed after parsing without a new
     * reply.
     */
    private int during_type;
    /**
     * Hang history: below 0 failed, 1 succeeded.
     */
    private int status;
    private String status_desc;
    private String add_time;
    private String float_point;
    /**
     * stop_loss, stop_profit and target_profit are Strings, while max_stop_loss and
     * max_target_profit are ints, so comparing them needs parsing first.
     */
    private String stop_loss;
    private String stop_profit;
    private String target_profit;
    private int max_target_profit;
    private int max_stop_loss;
    /**
     * 1 when held overnight.
     */
    private int deferred;
    /**
     * A double, kept apart from the int flag deferred above.
     */
    private double goods_deferred;
    private String guaranteed;
    /**
     * Set by the app, not by the server.
     */
    private double new_price;
    /**
     * Set by the app, not by the server.
     */
    private double profitAndLoss;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getPro_code() {
        return pro_code;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getPro_amount() {
        return pro_amount;
    }

    public String getPro_unit() {
        return pro_unit;
    }

    public int getAmount() {
        return amount;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public double getBuild_price() {
        return build_price;
    }

    public double getPrice() {
        return price;
    }

    public double getLatest_price() {
        return latest_price;
    }

    public double getPrice_end_lastday() {
        return price_end_lastday;
    }

    public double getK_amount() {
        return k_amount;
    }

    public double getTrade_deposit() {
        return trade_deposit;
    }

    public double getTrade_fee() {
        return trade_fee;
    }

    public int getUse_ticket() {
        return use_ticket;
    }

    public int getTrade_type() {
        return trade_type;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public int getDuring_type() {
        return during_type;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getFloat_point() {
        return float_point;
    }

    public String getStop_loss() {
        return stop_loss;
    }

    public String getStop_profit() {
        return stop_profit;
    }

    public String getTarget_profit() {
        return target_profit;
    }

    public int getMax_target_profit() {
        return max_target_profit;
    }

    public int getMax_stop_loss() {
        return max_stop_loss;
    }

    public int getDeferred() {
        return deferred;
    }

    public double getGoods_deferred() {
        return goods_deferred;
    }

    public String getGuaranteed() {
        return guaranteed;
    }

    public double getNew_price() {
        return new_price;
    }

    public double getProfitAndLoss() {
        return profitAndLoss;
    }

    /**
     * Plain assignment with no checks, so any value, including 0, replaces the parsed one.
     */
    public void setLatest_price(double latest_price) {
        this.latest_price = latest_price;
    }

    public void setPrice_end_lastday(double price_end_lastday) {
        this.price_end_lastday = price_end_lastday;
    }

    public void setDuring_type(int during_type) {
        this.during_type = during_type;
    }

    /**
     * Until this runs, new_price keeps the double default of 0, so a bean read earlier shows a
     * price of 0.
     */
    public void setNew_price(double new_price) {
        this.new_price = new_price;
    }

    /**
     * Same rule as new_price: profitAndLoss reads as 0 until the app sets it.
     */
    public void setProfitAndLoss(double profitAndLoss) {
        this.profitAndLoss = profitAndLoss;
    }
}
