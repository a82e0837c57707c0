/*
 * Maps a reply that carries only a status code and a message, with no data payload; the sample has
 * ret 0 and an empty message.
 */
package com.elvilix.operate.model;

public class ResShareResultBean {
    /**
     * ret : 0
     * response : {"message":""}
     */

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

    /**
     * Inner class, so creating one needs an outer instance, as in result.new Response().
     */
    public class Response {
        /**
         * message :
         */

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
