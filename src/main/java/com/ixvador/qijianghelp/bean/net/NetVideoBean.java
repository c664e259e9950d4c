package com.ixvador.qijianghelp.bean.net;

import java.util.List;

/** A page of videos. */
public class NetVideoBean {
    private List<UGCVideoBean> list;

    public List<UGCVideoBean> getList() {
        return list;
    }

    /** One video as the server gives it. */
    public static class UGCVideoBean {
        public String id;
        public String user_id;
        public String title;
        public String cover;
        public int give_up;
        public int living;
    }
}
