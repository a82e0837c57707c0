/*
 * Maps a generic reply: ret is the status code, and Response.Data holds a request number, a token
 * and a numeric status_code next to the message. SUCCESS is the ret value callers compare with, as
 * in getRet() == ResponseBean.SUCCESS, before reading the data.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

public class ResponseBean implements Serializable {

    public final static int SUCCESS = 0;
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so a reply with no ret field reads 0, which is the same value as SUCCESS.
     */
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

    public class Response implements Serializable {

        private Data data;
        private String message;

        public Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public class Data implements Serializable {

            private String requestno;
            private String token;
            /**
             * This int sits inside Data and is separate from ret on the outer object; the two are
             * read from different levels of the reply.
             */
            private int status_code;

            public String getRequestno() {
                return requestno;
            }

            public String getToken() {
                return token;
            }

            public int getStatus_code() {
                return status_code;
            }

            public void setRequestno(String requestno) {
                this.requestno = requestno;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }
        }
    }
}
