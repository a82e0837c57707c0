/*
 * Mirrors a coupon reply nested as response.data.list. Its elements are TicketData from
 * com.cyneno.invest.mvp.entity rather than a bean of this model package.
 */
package com.elvilix.operate.model;

import com.cyneno.invest.mvp.entity.TicketData;

import java.util.List;

/**
 * Coupon list reply.
 */
public class ResUserTicketListBean {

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

            private List<TicketData> list;

            public List<TicketData> getList() {
                return list;
            }
        }
    }
}
