package com.ixvador.qijianghelp.bean;

/** The app API's login result. */
public class UserModelTool {
    private String token;
    public UserModelBean user;

    public String getToken() {
        return token;
    }
}
