/*
 * Mirrors the profit plaza reply, so its PlazaBean entries are reached as
 * getResponse().getData().getList(). Any level the reply leaves unset stays null, so each step
 * needs a check.
 */
package com.cyneno.invest.mvp.model;

import com.cyneno.invest.mvp.entity.PlazaBean;

import java.util.List;

/**
 * Profit plaza reply.
 */
public class ProfitPlazaBean {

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

            private List<PlazaBean> list;

            public List<PlazaBean> getList() {
                return list;
            }
        }
    }
}
