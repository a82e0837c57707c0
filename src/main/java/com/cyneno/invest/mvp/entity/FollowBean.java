/*
 * Holds a follow-list reply as a nested envelope: benchmark and ret ints at the top, a response
 * with a message, and inside it data wrapping a list of FollowData rows. Each setter stores what
 * it is given, with no checks.
 */
package com.cyneno.invest.mvp.entity;

import java.util.List;

public class FollowBean {

    /**
     * An unset int reads as 0, so an absent value cannot be told from a real zero.
     */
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

    public static class ResponseBean {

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

        public static class DataBean {
            /**
             * The list stays null, not empty, until setList runs, so readers need a null check
             * before iterating.
             */
            private List<FollowData> list;

            public List<FollowData> getList() {
                return list;
            }

            public void setList(List<FollowData> list) {
                this.list = list;
            }
        }
    }
}
