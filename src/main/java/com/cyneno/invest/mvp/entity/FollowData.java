/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these follow-order
 * fields, and Serializable lets a row pass through Java serialization.
 */
package com.cyneno.invest.mvp.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class FollowData implements Serializable {

    private String order_id;
    private String target_profit_money;
    private String stop_loss_money;
    /**
     * The three double fields read 0.0 rather than null when never set, while every other field is
     * a String.
     */
    private double build_price;
    private String goods_id;
    private String amount;
    private String trade_type;
    private String buy_type;
    private String build_time;
    private String pro_name;
    private String pro_code;
    private String unit_price;
    private String follow_num;
    private String integral;
    private String profit_rate;
    private String head_img;
    private String level;
    private String nickname;
    private double latest_price;
    private double float_num;
}
