/*
 * Maps a reply that describes one activity. ret is the status code, and Response carries an
 * IndexActivityBean plus a message, which is empty in the sample. Callers check ret and then call
 * getResponse().getData(), and both links stay null until they are set.
 */
package com.elvilix.operate.model;

public class ResIndexActivityBean {
    /**
     * ret : 0
     * response : {"data":{"id":"10002","activity_name":"LL","activity_url":"null","activity_content":"LL","goods_id":"1004540","store_id":"26829","contact_we_chats":"null","activity_image":"upload/111/20:20/787b3f65272945ed2b863d2b04487d75.png","activity_status":"null","add_date":"1499859627","store_use_nums":"0","start_date":"1499435043","end_date":"1500045781","real_start_date":"1499433703","real_end_date":"1500044543","channel_id":"13427","ribbon_img":"null","cover_img":"null","type":"null","user_id":"null","consumers_num":"null","sid":"null","activity_number":"null"},"message":""}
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
     * In the sample, several fields such as activity_url, cover_img and user_id arrive as the
     * quoted text "null" rather than JSON null, so code reading IndexActivityBean may need to test
     * for that string as well as for a null reference.
     */
    public class Response {
        /**
         * data : {"id":"10002","activity_name":"LL","activity_url":"null","activity_content":"LL","goods_id":"1004540","store_id":"26829","contact_we_chats":"null","activity_image":"upload/111/20:20/787b3f65272945ed2b863d2b04487d75.png","activity_status":"null","add_date":"1499859627","store_use_nums":"0","start_date":"1499435043","end_date":"1500045781","real_start_date":"1499433703","real_end_date":"1500044543","channel_id":"13427","ribbon_img":"null","cover_img":"null","type":"null","user_id":"null","consumers_num":"null","sid":"null","activity_number":"null"}
         * message :
         */

        private IndexActivityBean data;
        private String message;

        public IndexActivityBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(IndexActivityBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
