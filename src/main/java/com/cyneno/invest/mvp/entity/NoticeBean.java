/*
 * A title and link address pair, the element type of NoticeDataBean's list, read only through its
 * two getters.
 */
package com.cyneno.invest.mvp.entity;

/**
 * A notice shown by RollingProfitView.
 */
public class NoticeBean {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
