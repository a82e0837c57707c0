/*
 * Wraps one response as two ints, benchmark and ret, plus a ResponseBean holding a message and a
 * single RemindListModel, unlike MarketRemindModel, whose payload is a list.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

public class MarketChangeModel implements Serializable {

    private int benchmark;
    private ResponseBean response;
    private int ret;

    public int getBenchmark() {
        return benchmark;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public int getRet() {
        return ret;
    }

    public void setBenchmark(int benchmark) {
        this.benchmark = benchmark;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Static nested, so it can be created without an outer MarketChangeModel and serializes
     * without one.
     */
    public static class ResponseBean implements Serializable {

        private RemindListModel data;
        private String message;

        public RemindListModel getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(RemindListModel data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}
