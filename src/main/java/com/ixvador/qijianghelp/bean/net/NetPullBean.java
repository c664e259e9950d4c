/*
 * Wraps an anchor's live reply in a data object that carries the live flag, the play address and
 * at most one goods item as a ShopBean. Callers go through getData first, which is null when the
 * reply had no data. ShopBean keeps every value as a string, the price included.
 */
package com.ixvador.qijianghelp.bean.net;

/** An anchor's live state: live or not, the play address, the goods on show. */
public class NetPullBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int anchorActive;
        private String play_url;
        /**
         * A single goods item rather than a list, so at most one item is on show at a time.
         */
        private ShopBean shop;

        /** 1 while live. */
        public int getAnchorActive() {
            return anchorActive;
        }

        public String getPlay_url() {
            return play_url;
        }

        public ShopBean getShop() {
            return shop;
        }
    }

    public static class ShopBean {
        private String id;
        private String thumb;
        /**
         * Kept as text, with no numeric parsing here.
         */
        private String price;
        private String title;
        private String type;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
