/*
 * Maps a reply that lists StockBean entries. It reports status in an error int instead of the ret
 * used by the Res* wrappers, and it has no Response level, so content sits at the top.
 */
package com.elvilix.operate.model;

import java.util.List;

public class StockListBean {

    /**
     * content : [{"isp":{"id":"1","name":"中国联通"},"regionName":"北京","regionNo":31},{"isp":{"id":"4","name":"中国移动"},"regionName":"北京","regionNo":31},{"isp":{"id":"7","name":"北京铁通"},"regionName":"北京","regionNo":31},{"isp":{"id":"10","name":"中国电信"},"regionName":"北京","regionNo":31},{"isp":{"id":"11","name":"长城宽带"},"regionName":"北京","regionNo":31},{"isp":{"id":"12","name":"鹏博士"},"regionName":"北京","regionNo":31}]
     * error : 0
     * message :
     */

    private int error;
    private String message;
    /**
     * In the sample, each element has an isp object with an id and a name, a regionName string and
     * a numeric regionNo.
     */
    private List<StockBean> content;

    public List<StockBean> getContent() {
        return content;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setContent(List<StockBean> content) {
        this.content = content;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
