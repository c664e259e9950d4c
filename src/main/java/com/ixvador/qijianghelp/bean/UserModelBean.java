package com.ixvador.qijianghelp.bean;

/** The signed-in user as the app API gives it. */
public class UserModelBean {
    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }
}
