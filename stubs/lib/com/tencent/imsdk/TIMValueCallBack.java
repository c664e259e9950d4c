package com.tencent.imsdk;

/** Stand-in for the IM SDK's callback with a value. */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
