package com.koloce.kulibrary.utils;

import android.util.Log;

/** Stand-in for kulibrary's LogUtils: android.util.Log with the caller's tag. */
public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
