/*
 * Holds the app-private movies directory path, computed once when the class first loads.
 */
package com.ixvador.qijianghelp.utils;

import android.os.Environment;

import com.ixvador.qijianghelp.App;

public class AppConfig {
    /** Where saved videos go. */
    public static final String VIDEO_PATH = App.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
}
