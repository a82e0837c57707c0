/*
 * Holds a novice-ticket reply in the same envelope as the follow replies: benchmark and ret ints,
 * then a response with a message and data.
 */
package com.cyneno.invest.mvp.entity;

public class NoviceTicketBean {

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

        /**
         * Unlike the follow beans, data here is a single TicketData object rather than a list, and
         * it stays null until setData runs.
         */
        private TicketData data;
        private String message;

        public TicketData getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(TicketData data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }


    }
}
