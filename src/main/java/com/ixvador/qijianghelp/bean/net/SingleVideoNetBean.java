/*
 * Wraps a single-video reply. getData gives the video and cover addresses, the music, the author's
 * nickname and avatar, the counts and the viewer flags. The counts arrive as strings while follow
 * and me_give are ints. Only give_up, follow and me_give have setters, so a screen can update the
 * like count and the follow and like flags locally after the viewer acts, without fetching the
 * video again.
 */
package com.ixvador.qijianghelp.bean.net;

/** One video with what the viewer sees of it. */
public class SingleVideoNetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String user_id;
        private String video;
        private String title;
        private String cover;
        private String music;
        private String nickname;
        private String avatar;
        /**
         * Kept as text, like give_up, so a caller must parse it before doing arithmetic.
         */
        private String comment_num;
        private String give_up;
        private String shop_id;
        /**
         * Typed as Object, so its shape is whatever the JSON parser produces for it; nothing here
         * fixes its fields.
         */
        private Object shop;
        /**
         * 0 or 1 as an int, unlike the string counts above.
         */
        private int follow;
        private int me_give;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getVideo() {
            return video;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getMusic() {
            return music;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getComment_num() {
            return comment_num;
        }

        /** The likes, a decimal number. */
        public String getGive_up() {
            return give_up;
        }

        /**
         * Takes decimal text: a caller raising 12 likes by one stores "13" here.
         */
        public void setGive_up(String give_up) {
            this.give_up = give_up;
        }

        public String getShop_id() {
            return shop_id;
        }

        /** The goods the video links to, or null. */
        public Object getShop() {
            return shop;
        }

        /** 1 when the viewer follows the author. */
        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        /** 1 when the viewer likes the video. */
        public int getMe_give() {
            return me_give;
        }

        public void setMe_give(int me_give) {
            this.me_give = me_give;
        }
    }
}
