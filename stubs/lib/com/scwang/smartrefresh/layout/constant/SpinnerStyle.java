package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout's spinner styles. */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind
}
