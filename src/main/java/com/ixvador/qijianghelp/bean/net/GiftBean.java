package com.ixvador.qijianghelp.bean.net;

import java.io.Serializable;
import java.util.List;

/** A gift that can be sent, with its price in diamonds. */
public class GiftBean implements Serializable {
    private String id;
    private String title;
    private String thumb;
    private int price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public int getPrice() {
        return price;
    }

    /** The gifts on offer and the viewer's diamonds. */
    public static class ListBean {
        public int balance;
        public List<GiftBean> gifts;
    }
}
