/*
 * Mirrors a reply nested as response.data.list of ProvinceBean entries. Only parsing sets the
 * fields, so any level the reply lacks stays null.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * Provinces with their cities.
 */
public class ResCityListBean {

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

            private List<ProvinceBean> list;

            public List<ProvinceBean> getList() {
                return list;
            }
        }
    }
}
