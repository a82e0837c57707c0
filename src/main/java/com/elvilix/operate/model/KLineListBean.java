/*
 * Mirrors the K-line reply, so the bars are reached as getResponse().getData().getList(). Any
 * level the reply leaves unset stays null, so each step needs a check.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * K-line bars reply.
 */
public class KLineListBean {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public class Response {

        private Data data;

        public Data getData() {
            return data;
        }

        public class Data {

            private List<KLineItemBean> list;

            public List<KLineItemBean> getList() {
                return list;
            }
        }
    }
}
