/*
 * Holds one closed order from a history reply. It has only getters, so its values come from
 * parsing alone. Prices, amounts and profit figures are Strings and need parsing before any
 * arithmetic, while trade_type, use_ticket and liqui_type are ints. It is Serializable, so it can
 * be put into activity extras.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

/**
 * A closed order (trade history, profit broadcast). ProfitBrocastActivity reads it from its extras,
 * hence Serializable.
 */
public class OrderListItemBean implements Serializable {

    private int trade_type;
    private String pro_name;
    /**
     * Text, unlike the int amount of OrderInfoBean.
     */
    private String amount;
    private String pro_loss;
    private String build_price;
    private String liqui_price;
    private int use_ticket;
    private String trade_deposit;
    private String trade_fee;
    /**
     * Kept beside pro_loss as a separate String; nothing here derives one from the other.
     */
    private String actual_pro_loss;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String build_time;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String liqui_time;
    /**
     * Text, like every money figure in this class.
     */
    private String deferred_money;
    /**
     * Close reason, 1 to 5.
     */
    private int liqui_type;

    public int getTrade_type() {
        return trade_type;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getPro_loss() {
        return pro_loss;
    }

    public String getBuild_price() {
        return build_price;
    }

    public String getLiqui_price() {
        return liqui_price;
    }

    public int getUse_ticket() {
        return use_ticket;
    }

    public String getTrade_deposit() {
        return trade_deposit;
    }

    public String getTrade_fee() {
        return trade_fee;
    }

    public String getActual_pro_loss() {
        return actual_pro_loss;
    }

    public String getBuild_time() {
        return build_time;
    }

    public String getLiqui_time() {
        return liqui_time;
    }

    public String getDeferred_money() {
        return deferred_money;
    }

    public int getLiqui_type() {
        return liqui_type;
    }
}
