package com.ixvador.qijianghelp.bean;

import java.util.List;

/** An anchor as a live room shows them: gifts received, viewers, followers. */
public class LiveInfoBean {
    private String avatar;
    private String nickname;
    private int credits;
    private List<LogListBean> log_list;
    private int follow;
    private int follow_status;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    /** Gifts received. */
    public int getCredits() {
        return credits;
    }

    /** Who is in the room. */
    public List<LogListBean> getLog_list() {
        return log_list;
    }

    /** Followers. */
    public int getFollow() {
        return follow;
    }

    /** 1 when the viewer follows the anchor. */
    public int getFollow_status() {
        return follow_status;
    }

    public static class LogListBean {
        private String id;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
