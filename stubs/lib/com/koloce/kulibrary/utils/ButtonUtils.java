package com.koloce.kulibrary.utils;

import android.os.SystemClock;

/** Stand-in for kulibrary's ButtonUtils: a second tap within half a second is a fast click. */
public class ButtonUtils {
    private static long lastClick;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastClick && now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
