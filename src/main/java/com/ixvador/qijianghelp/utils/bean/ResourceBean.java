package com.ixvador.qijianghelp.utils.bean;

/** A banner entry: type 1 a picture, 2 a video, at url. */
public class ResourceBean {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
