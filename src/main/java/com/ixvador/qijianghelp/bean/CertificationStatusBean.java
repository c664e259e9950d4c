/*
 * Holds a certification reply as parsed from JSON: a numeric code, a message, and a data object
 * whose only field is the state string.
 */
package com.ixvador.qijianghelp.bean;

/** The reply to a certification request. */
public class CertificationStatusBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String state;

        public String getState() {
            return state;
        }
    }
}
