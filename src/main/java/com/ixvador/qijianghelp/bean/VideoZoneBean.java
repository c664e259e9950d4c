/*
 * Flattens a server video record into the fields a list shows. parseByNetVideoBean copies the id,
 * author, title and cover, renames give_up to likes, and turns the integer living flag into a
 * boolean. Being Serializable, the result can be passed as an extra.
 */
package com.ixvador.qijianghelp.bean;

import com.ixvador.qijianghelp.bean.net.NetVideoBean;

import java.io.Serializable;

/** A video in a list. */
public class VideoZoneBean implements Serializable {
    private String id;
    private String userId;
    private String title;
    private String cover;
    private int likes;
    private boolean living;

    public static VideoZoneBean parseByNetVideoBean(NetVideoBean.UGCVideoBean video) {
        VideoZoneBean bean = new VideoZoneBean();
        bean.id = video.id;
        bean.userId = video.user_id;
        bean.title = video.title;
        bean.cover = video.cover;
        bean.likes = video.give_up;
        // Only the value 1 counts as live; 0, 2 or any other value gives false.
        bean.living = video.living == 1;
        return bean;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getLikes() {
        return likes;
    }

    /** Whether the video's author is live now. */
    public boolean isLiving() {
        return living;
    }
}
