/*
 * Mirrors a reply nested as response.data.list, where each entry is a plain String bank name.
 * Every level stays null unless parsing fills it.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * Bank names reply (UserAction.getBankList).
 */
public class ResBankListBean {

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

            private List<String> list;

            public List<String> getList() {
                return list;
            }
        }
    }
}
