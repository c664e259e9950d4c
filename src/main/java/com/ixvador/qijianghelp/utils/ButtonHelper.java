package com.ixvador.qijianghelp.utils;

import android.os.SystemClock;

public class ButtonHelper {
    private static long lastClick;

    /** True for a tap within ms of the last one. */
    public static boolean isFastClick(int ms) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastClick && now - lastClick < ms;
        lastClick = now;
        return fast;
    }
}
