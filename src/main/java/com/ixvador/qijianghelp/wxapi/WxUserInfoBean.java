/*
 * Field names follow the reply's JSON keys, and each getter returns its stored field as read.
 */
package com.ixvador.qijianghelp.wxapi;

/** WeChat's user-info reply. */
public class WxUserInfoBean {
    private String nickname;
    private String headimgurl;

    public String getNickName() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
