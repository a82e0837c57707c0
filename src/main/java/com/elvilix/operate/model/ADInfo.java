package com.elvilix.operate.model;

/**
 * A banner: image URL and the page it opens.
 */
public class ADInfo {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
