/*
 * Mirrors a reply nested as response.data.list of AppInfoBean entries. With no setters or
 * constructors, each level stays null unless a JSON parser fills it.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * Platform (app) list reply.
 */
public class ResAppListBean {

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

            private List<AppInfoBean> list;

            public List<AppInfoBean> getList() {
                return list;
            }
        }
    }
}
