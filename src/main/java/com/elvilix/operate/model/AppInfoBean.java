/*
 * Plain data holder for an application entry: name, remark, app_id and an isFromFx flag that stays
 * false until set.
 */
package com.elvilix.operate.model;

/**
 * 应用信息
 */
public class AppInfoBean {
    private String name;
    private String remark;
    private String app_id;
    private boolean isFromFx;

    public String getApp_id() {
        return app_id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isFromFx() {
        return isFromFx;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    /**
     * The parameter is named fromFx and the field isFromFx, so the bare assignment still targets
     * the field without a this prefix.
     */
    public void setFromFx(boolean fromFx) {
        isFromFx = fromFx;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * toString returns only name, so string concatenation or logging of this object shows the
     * name, or "null" when name was never set.
     */
    @Override
    public String toString() {
        return name;
    }
}
