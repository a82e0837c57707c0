package com.sobot.chat.api.model;

/**
 * Stand-in for the Sobot customer-chat SDK's session settings (the chat service is not rebuilt here).
 */
public class Information {
    private String appkey;
    private String uid;
    private String uname;
    private String color;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getUname() {
        return uname;
    }
}
