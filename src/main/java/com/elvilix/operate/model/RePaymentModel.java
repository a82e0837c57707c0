package com.elvilix.operate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pay method of BeforeRechargeModel.
 */
public class RePaymentModel implements Serializable {

    private String icon;
    private String title;
    private String desc;
    /**
     * 7 and above pay by bank card.
     */
    private int type;
    private int max_pay;
    private int min_pay;
    private int user_auth;
    /**
     * The JSON key is "default", a Java keyword. 1 marks the chosen method.
     */
    @SerializedName("default")
    private int defaultX;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public int getMax_pay() {
        return max_pay;
    }

    public int getMin_pay() {
        return min_pay;
    }

    public int getUser_auth() {
        return user_auth;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }
}
