/*
 * Same envelope as MarketRemindModel, with benchmark and ret ints plus a Response, but this
 * Response carries only a message string and no data.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

public class MarketRemindSetModel implements Serializable {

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
     * Inner, not static, so it needs an enclosing MarketRemindSetModel to be created and
     * serializes that object along with it.
     */
    public class Response implements Serializable {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }



}
