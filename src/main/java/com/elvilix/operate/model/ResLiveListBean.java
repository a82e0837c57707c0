/*
 * Maps a reply that lists live sessions: ret is the status code, and Response.Data holds a List of
 * LiveInfoBean with the ids of users muted in chat. It has the same shape as ResGuideLiveBean, but
 * it carries a whole list instead of one live entry and has no profit broadcast list.
 */
package com.elvilix.operate.model;

import java.util.ArrayList;
import java.util.List;

public class ResLiveListBean {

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
             * Typed as ArrayList, so setDisable_user accepts only that class, while the live list
             * beside it uses the broader List type.
             */
            private ArrayList<String> disable_user; //聊天禁言的用户id列表
            private List<LiveInfoBean> list;

            public ArrayList<String> getDisable_user() {
                return disable_user;
            }

            public List<LiveInfoBean> getList() {
                return list;
            }

            public void setDisable_user(ArrayList<String> disable_user) {
                this.disable_user = disable_user;
            }

            public void setList(List<LiveInfoBean> list) {
                this.list = list;
            }


        }
    }
}
