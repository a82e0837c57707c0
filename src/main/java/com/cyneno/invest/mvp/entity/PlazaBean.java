/*
 * Carries one trade-plaza record as string fields: the trader's head_img and nickname, pro_name,
 * trade details such as trade_type, amount and invest_money, build and liqui prices and times, and
 * profit figures such as win_money. Each field has a plain getter and setter that store and return
 * the value as given, with no parsing or checks.
 */
package com.cyneno.invest.mvp.entity;

import java.io.Serializable;

/**
 * 交易广场
 */
public class PlazaBean implements Serializable {

    private String head_img;
    private String nickname;
    private String pro_name;
    private String pro_loss;
    /**
     * Amounts, prices and percentages are kept as text, so any arithmetic needs a parse first, and
     * that parse throws on null or non-numeric content.
     */
    private String amount;
    private String trade_type;
    private String invest_money;
    private String liqui_price;
    private String build_price;
    /**
     * Times are plain strings too, with no format enforced, so formatting or comparing them is
     * left to whoever reads the bean.
     */
    private String build_time;
    private String liqui_time;
    /**
     * new_liqui_time is a separate field from liqui_time, and setting one never changes the other.
     */
    private String new_liqui_time;
    private String trade_deposit;
    private String win_money;
    private String actual_pro_loss_percent;

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getPro_loss() {
        return pro_loss;
    }

    public String getAmount() {
        return amount;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getInvest_money() {
        return invest_money;
    }

    public String getLiqui_price() {
        return liqui_price;
    }

    public String getBuild_price() {
        return build_price;
    }

    public String getBuild_time() {
        return build_time;
    }

    public String getLiqui_time() {
        return liqui_time;
    }

    public String getNew_liqui_time() {
        return new_liqui_time;
    }

    public String getTrade_deposit() {
        return trade_deposit;
    }

    public String getWin_money() {
        return win_money;
    }

    public String getActual_pro_loss_percent() {
        return actual_pro_loss_percent;
    }

    /**
     * The setters come in a different order from the getters, but each one writes only its own
     * field.
     */
    public void setNew_liqui_time(String new_liqui_time) {
        this.new_liqui_time = new_liqui_time;
    }

    public void setBuild_time(String build_time) {
        this.build_time = build_time;
    }

    public void setLiqui_time(String liqui_time) {
        this.liqui_time = liqui_time;
    }

    public void setActual_pro_loss_percent(String actual_pro_loss_percent) {
        this.actual_pro_loss_percent = actual_pro_loss_percent;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuild_price(String build_price) {
        this.build_price = build_price;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setInvest_money(String invest_money) {
        this.invest_money = invest_money;
    }

    public void setLiqui_price(String liqui_price) {
        this.liqui_price = liqui_price;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPro_loss(String pro_loss) {
        this.pro_loss = pro_loss;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public void setTrade_deposit(String trade_deposit) {
        this.trade_deposit = trade_deposit;
    }

    public void setWin_money(String win_money) {
        this.win_money = win_money;
    }

}
