package com.tencent.imsdk;

/** Stand-in for the IM SDK's element kinds. */
public enum TIMElemType {
    Text, Custom, GroupTips, GroupSystem
}
