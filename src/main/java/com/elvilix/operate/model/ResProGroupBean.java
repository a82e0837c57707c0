/*
 * Wraps a reply whose payload is one ProGroupBean. Unlike the other Res* wrappers, its Response
 * has no message field, so only ret and data are mapped.
 */
package com.elvilix.operate.model;

public class ResProGroupBean {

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

    public class Response {

        private ProGroupBean data;

        public ProGroupBean getData() {
            return data;
        }

        public void setData(ProGroupBean data) {
            this.data = data;
        }
    }
}
