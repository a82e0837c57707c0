/*
 * Wraps a reminder list response: benchmark and ret ints beside a Response whose RemindData
 * carries a List of RemindListModel and whose message is a String.
 */
package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.List;

public class MarketRemindModel implements Serializable{

    private Response response;
    private int benchmark;
    private int ret;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public int getBenchmark() {
        return benchmark;
    }

    public void setBenchmark(int benchmark) {
        this.benchmark = benchmark;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Inner and non-static: each Response holds a hidden reference to its enclosing
     * MarketRemindModel, so creating one needs an outer instance (outer.new Response()) and
     * serializing it also writes that outer object.
     */
    public class Response implements Serializable {
        private RemindData data;
        private String message;

        public RemindData getData() {
            return data;
        }

        public void setData(RemindData data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }


    /**
     * Also inner. A null list and an empty list are both possible and are not told apart here.
     */
    public class RemindData implements Serializable {
        private List<RemindListModel> list;

        public List<RemindListModel> getList() {
            return list;
        }

        public void setList(List<RemindListModel> list) {
            this.list = list;
        }
    }
}
