/*
 * Mirrors one page of the points log reply, so entries are reached as
 * getResponse().getData().getList(). The nested types are static, so each level can be created
 * without an enclosing instance. Every entry field is a string, and any level or field the reply
 * leaves unset stays null.
 */
package com.elvilix.operate.model;

import java.util.List;

/**
 * Points log reply, one page.
 */
public class IntegralDetailsModel {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Static, unlike the inner classes of NoticeDataBean, so no outer IntegralDetailsModel
     * instance is needed to create one.
     */
    public static class ResponseBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String remark;
                private String add_time;
                /**
                 * "-1" for a deduction.
                 */
                private String type;
                /**
                 * The points amount as text. It must be parsed before any arithmetic, and the type
                 * field decides whether it counts as a deduction.
                 */
                private String integral;

                public String getRemark() {
                    return remark;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getType() {
                    return type;
                }

                public String getIntegral() {
                    return integral;
                }
            }
        }
    }
}
