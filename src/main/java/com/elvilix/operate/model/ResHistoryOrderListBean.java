/*
 * Mirrors a reply nested as response.data.list of OrderListItemBean entries. Only the elements are
 * Serializable; this wrapper and its inner classes are not.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * Closed-order list reply.
 */
public class ResHistoryOrderListBean {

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

            private List<OrderListItemBean> list;

            public List<OrderListItemBean> getList() {
                return list;
            }
        }
    }
}
