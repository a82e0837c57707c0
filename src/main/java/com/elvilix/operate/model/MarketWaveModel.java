/*
 * Holds a notice made of a title, an int type and a ReminderBean with a product name and code, a
 * price, a rise and a send time. Every value is stored exactly as set, with no checks or
 * conversions. Both classes are Serializable, so the whole notice can be serialized together with
 * its reminder.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

public class MarketWaveModel implements Serializable {

    private ReminderBean reminder;
    private String title;
    private int type;

    public ReminderBean getReminder() {
        return reminder;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setReminder(ReminderBean reminder) {
        this.reminder = reminder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested class, so it can be built on its own. It is Serializable itself.
     */
    public static class ReminderBean implements Serializable {

        private String price;
        private String pro_code;
        private String pro_name;
        /**
         * rise is a double while price and rise_percent are Strings, so nothing here keeps the two
         * rise values in step; a caller wanting the percentage as a number must parse
         * rise_percent.
         */
        private double rise;
        private String rise_percent;
        /**
         * Free text; nothing here parses or checks its format.
         */
        private String send_time;

        public String getPrice() {
            return price;
        }

        public String getPro_code() {
            return pro_code;
        }

        public String getPro_name() {
            return pro_name;
        }

        public double getRise() {
            return rise;
        }

        public String getRise_percent() {
            return rise_percent;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPro_code(String pro_code) {
            this.pro_code = pro_code;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public void setRise(double rise) {
            this.rise = rise;
        }

        public void setRise_percent(String rise_percent) {
            this.rise_percent = rise_percent;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

    }
}
