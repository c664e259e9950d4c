/*
 * Holds a goods item's id, title, price, picture address and type, all as strings. Setters let the
 * item be filled in locally as well as parsed. Being Serializable, it can be passed as one extra.
 */
package com.ixvador.qijianghelp.bean;

import java.io.Serializable;

/** A goods item shown in a live room. */
public class ShowCaseItemBean implements Serializable {
    private String id;
    private String title;
    /**
     * The price keeps the text it arrives as; no number parsing or check is done here.
     */
    private String price;
    private String url;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /** The picture. */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
