package com.tencent.imsdk;

/** Stand-in for the IM SDK's conversation kinds. */
public enum TIMConversationType {
    C2C, Group
}
