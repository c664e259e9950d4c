package com.tencent.rtmp;

/** Stand-in for the live pusher's settings (the defaults). */
public class TXLivePushConfig {
}
