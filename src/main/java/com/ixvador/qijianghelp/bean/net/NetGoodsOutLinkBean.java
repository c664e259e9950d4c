package com.ixvador.qijianghelp.bean.net;

/** The shop page of a goods item. */
public class NetGoodsOutLinkBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
