package com.elvilix.operate.model;

import java.util.ArrayList;

/**
 * Banner list reply. The list is an ArrayList because ImageCycleView takes one.
 */
public class ResImageListBean {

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

            private ArrayList<ADInfo> list;

            public ArrayList<ADInfo> getList() {
                return list;
            }
        }
    }
}
