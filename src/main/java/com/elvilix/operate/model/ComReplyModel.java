/*
 * Response envelope for a reply result: top-level ret and benchmark ints and a ResponseBean
 * holding a message and a DataBean whose only field is reply_id. The id is read through
 * getResponse().getData().getReply_id(), and each link is null until set. Neither this class nor
 * its nested classes implement Serializable.
 */
package com.elvilix.operate.model;

public class ComReplyModel {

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
             * reply_id is kept as a String, exactly as given, with no numeric parsing.
             */
            private String reply_id;

            public String getReply_id() {
                return reply_id;
            }

            public void setReply_id(String reply_id) {
                this.reply_id = reply_id;
            }
        }
    }
}
