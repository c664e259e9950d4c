package com.ixvador.qijianghelp.bean;

/** The app API's envelope: code 200 on success. */
public class XHResponseBean<T> {
    public int code;
    public String message;
    public T data;
}
