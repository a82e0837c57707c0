/*
 * Serializable response envelope with ret and benchmark ints at the top and a ResponseBean holding
 * a message and a DataBean with a list of IntegralTicketModel entries. Consumers walk
 * getResponse().getData().getList(); each step returns null until its setter has run, and unset
 * ints read 0.
 */
package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.List;

public class IntegralHistoryModel implements Serializable {

    private ResponseBean response;
    private int ret;
    private int benchmark;

    public ResponseBean getResponse() {
        return response;
    }

    public int getRet() {
        return ret;
    }

    public int getBenchmark() {
        return benchmark;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setBenchmark(int benchmark) {
        this.benchmark = benchmark;
    }

    public static class ResponseBean implements Serializable {

        private DataBean data;
        private String message;

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * The nested classes are static and Serializable, so each level can be built alone and
         * Java serialization writes the whole tree, provided IntegralTicketModel and the list
         * implementation are serializable too.
         */
        public static class DataBean implements Serializable {
            private List<IntegralTicketModel> list;

            public List<IntegralTicketModel> getList() {
                return list;
            }

            public void setList(List<IntegralTicketModel> list) {
                this.list = list;
            }

        }
    }
}
