/*
 * A serializable holder for a ticket's name, a count and a list of goods ids.
 */
package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.List;

public class TicketBean implements Serializable{
    /**
     * count : 2
     * goods_id : [1,2]
     * name : asd
     */

    private int count;
    private String name;
    /**
     * The sample shows the ids as bare numbers, but they are held as String elements here, unlike
     * the Integer list in ResLoginBean's TicketInfo.
     */
    private List<String> goods_id;

    public int getCount() {
        return count;
    }

    public List<String> getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoods_id(List<String> goods_id) {
        this.goods_id = goods_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
