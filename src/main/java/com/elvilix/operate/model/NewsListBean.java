/*
 * Mirrors a reply nested as response.data.list of NewsItemBean entries. With no setters, each
 * level stays null unless a JSON parser fills it.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * News list reply.
 */
public class NewsListBean {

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

            private List<NewsItemBean> list;

            public List<NewsItemBean> getList() {
                return list;
            }
        }
    }
}
