/*
 * Mirrors a reply nested as response.data.card_id, a single String. Response and Data stay null
 * when parsing leaves them absent.
 */
package com.elvilix.operate.model;

/**
 * Bank card binding reply.
 */
public class ResCardIdBean {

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

            private String card_id;

            public String getCard_id() {
                return card_id;
            }
        }
    }
}
