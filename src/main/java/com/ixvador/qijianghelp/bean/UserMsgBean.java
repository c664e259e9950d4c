package com.ixvador.qijianghelp.bean;

/** The user's profile as the shop API gives it. */
public class UserMsgBean {
    private String token;
    private String pwd;
    private String id;
    private String nickname;
    private String avatar;
    private String avatar_wechat;
    private int age;
    private String gender;
    private String content;
    private String birthyear;
    private String birthmonth;
    private String birthday;
    private String province;
    private String city;
    private String area;
    private int hand_up;
    private int follow_user;
    private int collect_num;
    private int fans;
    private int video_num;
    private int follow_video;
    private int give_up;
    private int canaddgoods;
    private float ordermoney;

    /** Given only by a login. */
    public String getToken() {
        return token;
    }

    /** Empty while the account has no login password. */
    public String getPwd() {
        return pwd;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_wechat() {
        return avatar_wechat;
    }

    public int getAge() {
        return age;
    }

    /** "0" female, "1" male, anything else undisclosed. */
    public String getGender() {
        return gender;
    }

    /** The signature. */
    public String getContent() {
        return content;
    }

    public String getBirthyear() {
        return birthyear;
    }

    public String getBirthmonth() {
        return birthmonth;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    /** Likes the user's videos got. */
    public int getHand_up() {
        return hand_up;
    }

    public int getFollow_user() {
        return follow_user;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getFans() {
        return fans;
    }

    public int getVideo_num() {
        return video_num;
    }

    /** Videos the user collected. */
    public int getFollow_video() {
        return follow_video;
    }

    /** Videos the user liked. */
    public int getGive_up() {
        return give_up;
    }

    /** 1 when the user may add goods to a shop. */
    public int getCanaddgoods() {
        return canaddgoods;
    }

    public float getOrdermoney() {
        return ordermoney;
    }
}
