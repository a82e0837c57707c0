package com.elvilix.operate.model;

import java.io.Serializable;

/**
 * A recharge activity of BeforeRechargeModel, shown by RollingView.
 */
public class ReActivitysModel implements Serializable {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
