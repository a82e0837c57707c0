package com.cyneno.invest.mvp.entity;

import lombok.Data;

/**
 * 体验金
 */

@Data
public class TicketData {

    /**
     * money is an int while sum, target_profit and stop_loss are Strings, so parse those before
     * comparing amounts.
     */
    private int money;//金额
    private String des;//描述
    private String pro_code;//产品代码
    private String time_limit;//投资期限 长度
    private String target_profit;//目标收益
    private String stop_loss;//止损金额
    private int goods_id;//产品代码  数据库存的
    private String id;//体验金id
    private String app_id;//体验金关联的账号的id值
    private String sum;//体验金关联的账号的总金额
    private String end_date;//结束日期
    private String add_date;//体验金获得得时间
    private String type;//体验金得类型  send   back
    private String ticket_type;//体验金得种类
}
