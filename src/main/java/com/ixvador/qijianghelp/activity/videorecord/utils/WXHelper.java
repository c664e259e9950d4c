/*
 * Holds one shared WeChat IWXAPI, created on first request, and reads the app id and secret from
 * string resources on each call.
 */
package com.ixvador.qijianghelp.activity.videorecord.utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.App;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The WeChat API with the app's WeChat id and secret (string resources wx_app_id, wx_secret). */
public class WXHelper {
    private static IWXAPI iwxapi;

    public static IWXAPI getIwxapi() {
        // The API is created and registered with the app id only on the first call; later calls
        // return the same instance without registering again.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(App.getContext(), getWXAppId(), true);
            iwxapi.registerApp(getWXAppId());
        }
        return iwxapi;
    }

    public static String getWXAppId() {
        return App.getContext().getString(R.string.wx_app_id);
    }

    public static String getWxSECRET() {
        return App.getContext().getString(R.string.wx_secret);
    }
}
