package com.elvilix.operate.model;

/**
 * One product's tick from the price feed (an element of the JSON array on each line).
 */
public class LatestProPriceBean {

    private String pro_code;
    private String app_id;
    private double latest_price;
    private double price_beginning;
    private double price_end_lastday;
    private double high_price;
    private double lowwest_price;
    /**
     * 1 while the product trades, 0 while the market is closed.
     */
    private int during_type;
    private String update_time;

    public String getPro_code() {
        return pro_code;
    }

    public String getApp_id() {
        return app_id;
    }

    public double getLatest_price() {
        return latest_price;
    }

    public double getPrice_beginning() {
        return price_beginning;
    }

    public double getPrice_end_lastday() {
        return price_end_lastday;
    }

    public double getHigh_price() {
        return high_price;
    }

    public double getLowwest_price() {
        return lowwest_price;
    }

    public int getDuring_type() {
        return during_type;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
