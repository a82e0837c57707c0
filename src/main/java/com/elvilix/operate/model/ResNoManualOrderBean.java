/*
 * Mirrors a reply nested as response.data.list of OrderInfoBean entries. The same shape serves
 * open positions, hang orders and hang history, so the request, not this class, tells which kind
 * each entry is.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * Order list reply (open positions, hang orders, hang history).
 */
public class ResNoManualOrderBean {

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

            private List<OrderInfoBean> list;

            public List<OrderInfoBean> getList() {
                return list;
            }
        }
    }
}
