/*
 * Holds the nested result of an integral mall request. The outer object keeps the ret and
 * benchmark ints and wraps a ResponseBean, which carries a message and a DataBean. DataBean pairs
 * a list of IntegralTicketModel goods with one UserInfoBean for the user. Each level is a plain
 * mutable bean implementing Serializable, so serializing the outer object also writes the nested
 * beans it reaches. Nothing is checked or defaulted beyond Java's own field defaults.
 */
package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields start at Java defaults: ret and benchmark are 0, and response is null until setResponse
 * runs, so getResponse() can return null.
 */
public class IntegralMallModel implements Serializable{

    private int benchmark;
    private ResponseBean response;
    private int ret;

    public int getBenchmark() {
        return benchmark;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public int getRet() {
        return ret;
    }

    public void setBenchmark(int benchmark) {
        this.benchmark = benchmark;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Static nested, so it can be created without an enclosing IntegralMallModel instance. data
     * and message stay null until they are set.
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

        /**
         * getGoods returns the stored list reference itself, so changes a caller makes to that
         * list show through this bean. goods is null, not an empty list, when it was never set.
         */
        public static class DataBean implements Serializable {

            private List<IntegralTicketModel> goods;
            private UserInfoBean user_info;

            public List<IntegralTicketModel> getGoods() {
                return goods;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setGoods(List<IntegralTicketModel> goods) {
                this.goods = goods;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * exp, id and integral are kept as strings and are never parsed here. Numeric use
             * needs conversion by the caller, and that conversion fails on null or non-numeric
             * text. level starts at 0 and discount at 0.0.
             */
            public static class UserInfoBean implements Serializable {

                private double discount;
                private String exp;
                private String id;
                private String integral;
                private int level;

                public double getDiscount() {
                    return discount;
                }

                public String getExp() {
                    return exp;
                }

                public String getId() {
                    return id;
                }

                public String getIntegral() {
                    return integral;
                }

                public int getLevel() {
                    return level;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }

                public void setExp(String exp) {
                    this.exp = exp;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public void setLevel(int level) {
                    this.level = level;
                }


            }
        }
    }
}
