/*
 * Mirrors a reply nested as response.data.list of ProGroupBean entries. Each level stays null
 * unless parsing fills it.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * Product list reply.
 */
public class ResProGroupListBean {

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

            private List<ProGroupBean> list;

            public List<ProGroupBean> getList() {
                return list;
            }
        }
    }
}
