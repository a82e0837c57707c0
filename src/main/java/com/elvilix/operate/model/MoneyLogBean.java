package com.elvilix.operate.model;

/**
 * One money log row: what happened, the signed amount and when.
 */
public class MoneyLogBean {

    private String remark;
    private String money;
    private String add_time;

    public String getRemark() {
        return remark;
    }

    public String getMoney() {
        return money;
    }

    public String getAdd_time() {
        return add_time;
    }
}
