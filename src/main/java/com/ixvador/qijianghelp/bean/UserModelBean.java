package com.ixvador.qijianghelp.bean;

/** The signed-in user as the app API gives it. */
public class UserModelBean {
    private int id;
    private String name;
    private String avatar;
    private int follow;
    private int fans;
    private String code;
    private float redDiamond;
    private String mobile;
    private int isCheck;
    private String shareCode;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFollow() {
        return follow;
    }

    public int getFans() {
        return fans;
    }

    /** The user's ID number as shown to others (also the invite code). */
    public String getCode() {
        return code;
    }

    /** The withdrawable balance. */
    public float getRedDiamond() {
        return redDiamond;
    }

    public String getMobile() {
        return mobile;
    }

    /** 1 once the real-name check has passed. */
    public int getIsCheck() {
        return isCheck;
    }

    public String getShareCode() {
        return shareCode;
    }
}
