/*
 * Maps a reply made of a ret code and a message, plus a benchmark int that the sample does not
 * include, so that field reads 0 unless something sets it.
 */
package com.elvilix.operate.model;

public class ResStringModel {
    /**
     * response : {"message":""}
     * ret : 0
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

    /**
     * Static, unlike the inner Response classes in the sibling beans, so it can be built on its
     * own. Inside this class, the name ResponseBean means this nested class and hides the
     * top-level ResponseBean in the same package.
     */
    public static class ResponseBean {
        /**
         * message :
         */

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
