package com.tencent.imsdk;

/** Stand-in for the IM SDK's message element. */
public class TIMElem {
    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}
