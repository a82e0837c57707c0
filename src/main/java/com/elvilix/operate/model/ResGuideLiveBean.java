/*
 * Holds one parsed reply for a live-room screen: a numeric ret code and a Response wrapper whose
 * Data carries the ids of chat-muted users, one LiveInfoBean and a list of OrderListItemBean
 * entries. Readers go from getRet() to getResponse().getData() and then to the field they need,
 * and each link stays null until something sets it. Response and Data are inner classes, not
 * static ones, so building one by hand needs an enclosing instance, as in bean.new Response().
 */
package com.elvilix.operate.model;

import java.util.ArrayList;
import java.util.List;

public class ResGuideLiveBean {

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
             * Declared as ArrayList rather than List, so the setter below accepts only that
             * concrete class, and a List from elsewhere has to be copied into a new ArrayList
             * first.
             */
            private ArrayList<String> disable_user; //聊天禁言的用户id列表
            private LiveInfoBean live;
            private List<OrderListItemBean> profit_broadcast;

            public ArrayList<String> getDisable_user() {
                return disable_user;
            }

            public LiveInfoBean getLive() {
                return live;
            }

            public List<OrderListItemBean> getProfit_broadcast() {
                return profit_broadcast;
            }

            public void setDisable_user(ArrayList<String> disable_user) {
                this.disable_user = disable_user;
            }

            public void setLive(LiveInfoBean live) {
                this.live = live;
            }

            public void setProfit_broadcast(List<OrderListItemBean> profit_broadcast) {
                this.profit_broadcast = profit_broadcast;
            }


        }
    }
}
