/*
 * Starts the app process: it keeps the Application as a static context, used by APIS among others,
 * then sets up the libraries and restores the session. getUsermodel parses the stored JSON again
 * on each call rather than caching it.
 */
package com.ixvador.qijianghelp;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.ixvador.qijianghelp.bean.UserModelBean;
import com.ixvador.qijianghelp.im.IMHelper;
import com.tencent.mmkv.MMKV;

public class App extends Application {
    /** The shop API's success code (ResponseBean.code). */
    public static final int SUCCESS_CODE = 1;

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        MMKV.initialize(this);
        IMHelper.init();
        // This comes after MMKV.initialize, which the read needs. setTOKEN also calls TUIKit.login
        // with the host and this token, which is empty when none is stored.
        APIS.setTOKEN(MMKV.defaultMMKV().decodeString("token", ""));
    }

    /** The signed-in user as last stored under MMKV "user", or null. */
    public UserModelBean getUsermodel() {
        return new Gson().fromJson(MMKV.defaultMMKV().decodeString("user", null), UserModelBean.class);
    }
}
