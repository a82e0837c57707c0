/*
 * Holds one ticket record: a string id and app_id, an int type and sum, and the add and end dates
 * kept as text.
 */
package com.elvilix.operate.model;

public class TicketInfoBean {

    /**
     * id : ST1
     * app_id : 108108
     * type : 3
     * sum : 10
     * add_date : 2017-05-02 10:00
     * end_date : 2018-05-31 12:02:50
     */

    private String id;
    private String app_id;
    /**
     * type and sum are primitive ints, so any value that was never set reads 0.
     */
    private int type;
    private int sum;
    /**
     * In the sample, the two dates use different patterns, one with seconds and one without, so
     * code that parses them can't rely on a single format.
     */
    private String add_date;
    private String end_date;

    public String getAdd_date() {
        return add_date;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public int getSum() {
        return sum;
    }

    public int getType() {
        return type;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
