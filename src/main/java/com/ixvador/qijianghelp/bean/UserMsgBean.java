package com.ixvador.qijianghelp.bean;

/** The user's profile as the shop API gives it. */
public class UserMsgBean {
    private String token;
    private String pwd;

    /** Given only by a login. */
    public String getToken() {
        return token;
    }

    /** Empty while the account has no login password. */
    public String getPwd() {
        return pwd;
    }
}
