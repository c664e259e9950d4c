package com.tencent.rtmp;

/** Stand-in for the live player's settings. */
public class TXLivePlayConfig {
    boolean autoAdjustCacheTime;

    public void setAutoAdjustCacheTime(boolean auto) {
        autoAdjustCacheTime = auto;
    }
}
