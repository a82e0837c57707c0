/*
 * Serializable response envelope: the top level has ret and benchmark ints plus a ResponseBean,
 * which holds a message and a DataBean. DataBean holds a recharge_img string, min_money and
 * ali_money ints, and lists of ReAmountsModel, RePaymentModel and ReActivitysModel. Reading the
 * data means walking getResponse().getData() and then a list getter, and each link is null until
 * its setter runs.
 */
package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.List;

public class BeforeRechargeModel implements Serializable {

    private ResponseBean response;
    /**
     * ret and benchmark read 0 when never set, so a zero cannot be told apart from an absent
     * value.
     */
    private int ret;
    private int benchmark;

    public ResponseBean getResponse() {
        return response;
    }

    public int getRet() {
        return ret;
    }

    public int getBenchmark() {
        return benchmark;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setBenchmark(int benchmark) {
        this.benchmark = benchmark;
    }

    /**
     * The nested classes are static, so each can be created on its own without an outer
     * BeforeRechargeModel instance.
     */
    public static class ResponseBean implements Serializable {

        private DataBean data;
        private String message;

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public static class DataBean implements Serializable {

            private String recharge_img;
            /**
             * min_money and ali_money are ints, so they hold whole amounts only and cannot carry a
             * fraction.
             */
            private int min_money;
            private int ali_money;
            /**
             * The list setters store the passed reference, so later changes to that list show
             * through the getters. Java serialization of the model also writes these lists, which
             * works only if their elements and list implementations are serializable.
             */
            private List<ReAmountsModel> amounts;
            private List<RePaymentModel> payments;
            private List<ReActivitysModel> activities;

            public String getRecharge_img() {
                return recharge_img;
            }

            public int getMin_money() {
                return min_money;
            }

            public int getAli_money() {
                return ali_money;
            }

            public List<ReAmountsModel> getAmounts() {
                return amounts;
            }

            public List<RePaymentModel> getPayments() {
                return payments;
            }

            public List<ReActivitysModel> getActivities() {
                return activities;
            }

            public void setRecharge_img(String recharge_img) {
                this.recharge_img = recharge_img;
            }

            public void setMin_money(int min_money) {
                this.min_money = min_money;
            }

            public void setAli_money(int ali_money) {
                this.ali_money = ali_money;
            }

            public void setAmounts(List<ReAmountsModel> amounts) {
                this.amounts = amounts;
            }

            public void setPayments(List<RePaymentModel> payments) {
                this.payments = payments;
            }

            public void setActivities(List<ReActivitysModel> activities) {
                this.activities = activities;
            }

        }
    }
}
