/*
 * Mirrors a recharge reply nested as response.data with three Strings: type, url and token_id.
 * Each stays null when the reply omits it.
 */
package com.elvilix.operate.model;

/**
 * Recharge request reply.
 */
public class ResRechargeBean {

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

            /**
             * "open_url" or "open_wx".
             */
            private String type;
            /**
             * A plain String; nothing here checks its form or whether it is present.
             */
            private String url;
            /**
             * WeChat prepay id.
             */
            private String token_id;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getToken_id() {
                return token_id;
            }
        }
    }
}
