/*
 * Holds one news item as private fields; Lombok's @Data generates accessors, equals, hashCode and
 * toString over them, and the class is Serializable.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class NewsItemBean implements Serializable {

    private String id;
    private String title;
    private String description;
    private String tag;
    private String tag_color;
    private String add_name;
    private String add_time;
    private String data_type;
    private String vote;
    private String deadline;
    /**
     * The only int field; unset, it reads 0.
     */
    private int up_percent;
    private String pro_name;
    private String pro_code;
    private boolean bshow_title;

    // Explicit "get" form; Lombok would otherwise name the boolean getter isBshow_title
    public boolean getBshow_title() {
        return bshow_title;
    }

}
