package com.elvilix.operate.model;

import android.graphics.Color;

public class MinutesBean {
    public String time;
    public float total; // 分时总额
    public float cjnum; // 现手
    public float per; // 涨跌幅度
    public float cjprice; // 最新价
    public float cha; // 涨跌点差
    /**
     * NaN marks "not computed yet". Every comparison with NaN is false, so test it with
     * Float.isNaN.
     */
    public float avprice = Float.NaN; // 平均价格
    public int color = Color.BLACK; // 当前价格颜色

}
