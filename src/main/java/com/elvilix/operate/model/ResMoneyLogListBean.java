/*
 * Mirrors one page of a reply nested as response.data.list of MoneyLogBean entries. It holds no
 * page number or total, only that page's entries.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * Money log reply, one page.
 */
public class ResMoneyLogListBean {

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

            private List<MoneyLogBean> list;

            public List<MoneyLogBean> getList() {
                return list;
            }
        }
    }
}
