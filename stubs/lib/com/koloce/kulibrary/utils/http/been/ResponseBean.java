package com.koloce.kulibrary.utils.http.been;

/** Stand-in for kulibrary's ResponseBean: the shop API's envelope, code 1 on success. */
public class ResponseBean<T> {
    public int code;
    public String msg;
    public T data;
}
