/*
 * Mutable holder for activity data: four strings (start_img, img, url, s_img) and a TicketData
 * object, each stored unchanged by its setter.
 */
package com.elvilix.operate.model;

import com.cyneno.invest.mvp.entity.TicketData;

public class IndexActivityBean{

    private String start_img;
    private String img;
    private String url;
    private String s_img;
    /**
     * The field is named ticket while its accessors are getTicketData and setTicketData. A mapper
     * working on field names sees ticket, and one working on bean properties sees ticketData.
     */
    private TicketData ticket;

    public String getStart_img() {
        return start_img;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getS_img() {
        return s_img;
    }

    public TicketData getTicketData() {
        return ticket;
    }

    public void setStart_img(String start_img) {
        this.start_img = start_img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setS_img(String s_img) {
        this.s_img = s_img;
    }

    public void setTicketData(TicketData ticket) {
        this.ticket = ticket;
    }
}
