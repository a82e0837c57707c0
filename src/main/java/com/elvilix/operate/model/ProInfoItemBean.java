/*
 * Holds one goods spec of a product, as an element of ProGroupBean.goods_list. Since checked is
 * the only field with a setter, every other value comes from parsing alone. checked is app state
 * that marks which spec is chosen in a list.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

/**
 * One goods spec of a product (unit price, fee, limits).
 */
public class ProInfoItemBean implements Serializable {

    private String goods_id;
    private String pro_name;
    private double unit_price;
    private double trade_fee;
    private double deferred;
    private double k_amount;
    /**
     * The limits are ints, unlike the double prices and fees above.
     */
    private int max_buy;
    private int max_stop_loss;
    private int max_target_profit;
    /**
     * Held alongside max_target_profit as a separate int; nothing here picks one over the other.
     */
    private int new_max_target_profit;
    /**
     * "1" shows the discount badge.
     */
    private String enjoy;
    private String remark;
    /**
     * Set by the app, not by the server.
     */
    private boolean checked;

    public String getGoods_id() {
        return goods_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public double getTrade_fee() {
        return trade_fee;
    }

    public double getDeferred() {
        return deferred;
    }

    public double getK_amount() {
        return k_amount;
    }

    public int getMax_buy() {
        return max_buy;
    }

    public int getMax_stop_loss() {
        return max_stop_loss;
    }

    public int getMax_target_profit() {
        return max_target_profit;
    }

    public int getNew_max_target_profit() {
        return new_max_target_profit;
    }

    public String getEnjoy() {
        return enjoy;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only setter, so checked is the one field the app changes after parsing.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
