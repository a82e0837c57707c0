/*
 * Holds a profit-list reply in three nested layers: a numeric ret code, a Response carrying a
 * message, and a Data wrapping the ProfitItemBean entries. Callers reach the entries through
 * getResponse().getData().getList(). Any step in that chain is null if it was never set.
 */
package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProfitListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ret;
    private Response response;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public class Response implements Serializable {
        private static final long serialVersionUID = 1L;

        private Data data;
        private String message;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Starts as an empty list, so getList returns no null unless setList stores one.
         */
        private List<ProfitItemBean> list = new ArrayList<>();

        public List<ProfitItemBean> getList() {
            return list;
        }

        public void setList(List<ProfitItemBean> list) {
            this.list = list;
        }
    }

}
