/*
 * Maps the login reply: ret is the status code, and Response.Data carries the user's id, nickname,
 * mobile and token, a count_subject string, one TicketInfo and a list of APP entries. Callers go
 * from ret to getResponse().getData() and then to these fields. Nothing here validates or defaults
 * a value, so any field the reply omits reads null. Every nested class is an inner class, so
 * building one by hand needs an enclosing instance, for example data.new APP().
 */
package com.elvilix.operate.model;

import java.util.List;

public class ResLoginBean {

    private int ret;
    private Response response;

    public Response getResponse() {
        return response;
    }

    public int getRet() {
        return ret;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public class Response {

        private Data data;
        private String message;

        public Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public class Data {

            /**
             * Each APP entry carries a mobile field of its own, separate from the mobile on Data,
             * so the two are read from different levels and need not match.
             */
            private List<APP> app;
            /**
             * Kept as a String even though the name suggests a count, so numeric use needs
             * parsing, and Integer.parseInt throws on null or on text that is not digits.
             */
            private String count_subject;
            private String mobile;
            private String nickname;
            private TicketInfo ticket_info;
            private String token;
            private String user_id;

            public List<APP> getApp() {
                return app;
            }

            public String getCount_subject() {
                return count_subject;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public TicketInfo getTicket_info() {
                return ticket_info;
            }

            public String getToken() {
                return token;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setApp(List<APP> app) {
                this.app = app;
            }

            public void setCount_subject(String count_subject) {
                this.count_subject = count_subject;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setTicket_info(TicketInfo ticket_info) {
                this.ticket_info = ticket_info;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * goods_id holds Integer values here, while money_sum and ticket_type stay Strings, so
             * any arithmetic on the amount has to parse it first.
             */
            public class TicketInfo {

                private List<Integer> goods_id;
                private String id;
                private String money_sum;
                private String ticket_type;

                public List<Integer> getGoods_id() {
                    return goods_id;
                }

                public String getId() {
                    return id;
                }

                public String getMoney_sum() {
                    return money_sum;
                }

                public String getTicket_type() {
                    return ticket_type;
                }

                public void setGoods_id(List<Integer> goods_id) {
                    this.goods_id = goods_id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setMoney_sum(String money_sum) {
                    this.money_sum = money_sum;
                }

                public void setTicket_type(String ticket_type) {
                    this.ticket_type = ticket_type;
                }
            }

            public class APP {

                private String app_id;
                /**
                 * A primitive int, so an APP whose is_lock was never set reads 0, the int default,
                 * and callers can't tell it apart from an explicit 0.
                 */
                private int is_lock;
                private String mobile;

                public String getApp_id() {
                    return app_id;
                }

                public int getIs_lock() {
                    return is_lock;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setApp_id(String app_id) {
                    this.app_id = app_id;
                }

                public void setIs_lock(int is_lock) {
                    this.is_lock = is_lock;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }
        }
    }
}
