/*
 * Holds one reminder entry: the owner and app ids, a product code, point settings, a cycle type,
 * and add, update and expiration times. Every value except cycle_type is kept as a raw String and
 * is never parsed here.
 */
package com.elvilix.operate.model;

public class RemindListModel {
    private String add_time;
    private String app_id;
    private String customized_point;
    /**
     * The only numeric data field; as an int, a cycle_type left unset reads as 0 rather than null.
     */
    private int cycle_type;
    private String expiration_date;
    private String float_point;
    private String id;
    private String pro_code;
    private String update_time;
    private String user_id;

    /**
     * Not one of the record's data fields. It starts false on each new instance and is public, so
     * it can be set directly as well as through setToDel.
     */
    public boolean toDel = false;

    public String getAdd_time() {
        return add_time;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getCustomized_point() {
        return customized_point;
    }

    public int getCycle_type() {
        return cycle_type;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public String getFloat_point() {
        return float_point;
    }

    public String getId() {
        return id;
    }

    public String getPro_code() {
        return pro_code;
    }

    public boolean getToDel() {
        return toDel;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCustomized_point(String customized_point) {
        this.customized_point = customized_point;
    }

    public void setCycle_type(int cycle_type) {
        this.cycle_type = cycle_type;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void setFloat_point(String float_point) {
        this.float_point = float_point;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPro_code(String pro_code) {
        this.pro_code = pro_code;
    }

    public void setToDel(boolean toDel) {
        this.toDel = toDel;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


}
