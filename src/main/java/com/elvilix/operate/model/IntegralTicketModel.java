/*
 * Holds one mall coupon with all fields as strings. It is Serializable, so it can be passed whole
 * in an Intent extra or Bundle. Numeric fields such as money, integral and exchange_count must be
 * parsed by whoever does arithmetic on them.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

/**
 * A coupon offered in the points mall.
 */
public class IntegralTicketModel implements Serializable {

    private String id;
    private String app_id;
    private String title;
    /**
     * Face value, e.g. "12.50".
     */
    private String money;
    private String integral;
    private String exchange_count;

    public String getId() {
        return id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getIntegral() {
        return integral;
    }

    public String getExchange_count() {
        return exchange_count;
    }
}
