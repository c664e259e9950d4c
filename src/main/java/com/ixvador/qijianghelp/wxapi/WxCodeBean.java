/*
 * Field names follow the reply's JSON keys, and no accessors are declared.
 */
package com.ixvador.qijianghelp.wxapi;

/** WeChat's access-token reply. */
public class WxCodeBean {
    private String access_token;
    private String refresh_token;
    private String openid;
}
