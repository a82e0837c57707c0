/*
 * Mirrors the nesting of the notice reply, so the notices are reached as
 * getResponse().getData().getList(). Any level left unset stays null, so callers must check each
 * step.
 */
package com.cyneno.invest.mvp.entity;

import java.util.List;

/**
 * Notice list reply.
 */
public class NoticeDataBean {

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

            private List<NoticeBean> list;

            public List<NoticeBean> getList() {
                return list;
            }
        }
    }
}
