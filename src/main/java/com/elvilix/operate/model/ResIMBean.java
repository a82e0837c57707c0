/*
 * Wraps a reply whose payload is a single IMBean: ret holds the status code, and Response pairs
 * that IMBean with a message string.
 */
package com.elvilix.operate.model;

public class ResIMBean {

    private int ret;
    private Response response;

    public Response getResponse() {
        return response;
    }

    public int getRet() {
        return ret;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Inner class: each instance keeps a hidden link to its ResIMBean and needs one to be created,
     * for example outer.new Response().
     */
    public class Response {

        private IMBean data;
        private String message;

        public IMBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(IMBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
