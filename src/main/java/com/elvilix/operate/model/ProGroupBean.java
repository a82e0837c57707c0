package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.List;

/**
 * A product with its goods (specs) and its latest prices. Bundled as "mGroupBean", so it and its
 * nested beans are Serializable.
 */
public class ProGroupBean implements Serializable {

    private String app_id;
    private String app_name;
    private String pro_code;
    private String pro_name;
    private String open_timespan;
    private List<ProInfoItemBean> goods_list;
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
    /**
     * Fallback price where latest_price is 0.
     */
    private double last;
    private Tread tread;
    private boolean fromFx;
    private boolean homeWH;
    /**
     * Set by the app, not by the server. 0 market order, 1 new hang order, 2 hang order being
     * edited.
     */
    private int isHang;
    /**
     * Set by the app, not by the server. Index of the chosen spec in goods_list.
     */
    private int checkedIndex;
    /**
     * Set by the app, not by the server.
     */
    private boolean checked;

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getPro_code() {
        return pro_code;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getOpen_timespan() {
        return open_timespan;
    }

    public List<ProInfoItemBean> getGoods_list() {
        return goods_list;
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

    public double getLast() {
        return last;
    }

    public Tread getTread() {
        return tread;
    }

    public boolean isFromFx() {
        return fromFx;
    }

    public boolean isHomeWH() {
        return homeWH;
    }

    public int getIsHang() {
        return isHang;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setLatest_price(double latest_price) {
        this.latest_price = latest_price;
    }

    public void setPrice_beginning(double price_beginning) {
        this.price_beginning = price_beginning;
    }

    public void setPrice_end_lastday(double price_end_lastday) {
        this.price_end_lastday = price_end_lastday;
    }

    public void setHigh_price(double high_price) {
        this.high_price = high_price;
    }

    public void setLowwest_price(double lowwest_price) {
        this.lowwest_price = lowwest_price;
    }

    public void setDuring_type(int during_type) {
        this.during_type = during_type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setIsHang(int isHang) {
        this.isHang = isHang;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Buy-up (z_l) and buy-down (d_l) shares in percent, as text.
     */
    public static class Tread implements Serializable {

        private String z_l;
        private String d_l;

        public String getZ_l() {
            return z_l;
        }

        public String getD_l() {
            return d_l;
        }
    }
}
