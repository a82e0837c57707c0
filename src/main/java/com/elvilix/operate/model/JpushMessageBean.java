/*
 * Carries an int type code and a list of uid strings. Both stay at their defaults, 0 and null,
 * until the setters run.
 */
package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.List;

public class JpushMessageBean implements Serializable {

    private int type;
    private List<String> uid_list;

    public int getType() {
        return type;
    }

    public List<String> getUid_list() {
        return uid_list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid_list(List<String> uid_list) {
        this.uid_list = uid_list;
    }
}
