package com.elvilix.operate.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 代理人收益实体
 */
@Data
public class ProfitItemBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile; // 推广方 手机号

    private String goods_id; // 商品id

    private String lv; // 红利级别

    private String goods_name;// 商品的名称

    /**
     * Stored as text rather than a number, so callers must parse it before doing arithmetic on it.
     */
    private String coupon; // 收益 建仓券数量

    private String head_img;   //用户头像地址

}
