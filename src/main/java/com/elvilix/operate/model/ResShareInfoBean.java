/*
 * Maps a reply with share content: ret is the status code, and Response.Data carries the text, a
 * head image path, share_url and url. Every level implements Serializable, so the whole object can
 * be written out. Response and Data are inner classes, so each keeps a hidden reference to its
 * enclosing object, and serializing a Data also writes its Response and the outer
 * ResShareInfoBean.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

public class ResShareInfoBean implements Serializable {
    /**
     * ret : 0
     * response : {"data":{"content":"anything, 想说就说","head_img":"/upload/305/11:49/6a451e9ae6b363fed4616ba423ca05b0.png","share_url":"http://www.baidu.com","url":""},"message":""}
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
        /**
         * data : {"content":"anything, 想说就说","head_img":"/upload/305/11:49/6a451e9ae6b363fed4616ba423ca05b0.png","share_url":"http://www.baidu.com","url":""}
         * message :
         */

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
            /**
             * content : anything, 想说就说
             * head_img : /upload/305/11:49/6a451e9ae6b363fed4616ba423ca05b0.png
             * share_url : http://www.baidu.com
             * url :
             */

            private String content;
            /**
             * In the sample, head_img is a relative path under /upload/, not a full address, so it
             * has to be joined to a host before it can be loaded.
             */
            private String head_img;
            private String share_url;
            /**
             * The sample leaves url empty while share_url is filled, so the two can't be assumed
             * to hold the same value.
             */
            private String url;

            public String getContent() {
                return content;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getUrl() {
                return url;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
