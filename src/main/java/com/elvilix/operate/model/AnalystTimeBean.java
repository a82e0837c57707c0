/*
 * Serializable holder of two strings, timespan and title, read and written through plain getters
 * and setters that do no validation.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

public class AnalystTimeBean  implements Serializable{
    private String timespan;
    private String title;

    public String getTimespan() {
        return timespan;
    }

    public String getTitle() {
        return title;
    }

    public void setTimespan(String timespan) {
        this.timespan = timespan;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
