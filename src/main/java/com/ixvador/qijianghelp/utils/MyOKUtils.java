/*
 * Both methods read the token from APIS at the moment of each call, so a token set or cleared
 * later applies to the next request; the map becomes the request parameters and the callback gets
 * the parsed reply.
 */
package com.ixvador.qijianghelp.utils;

import com.ixvador.qijianghelp.APIS;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

/** Form requests with the signed-in user's token as a header. */
public class MyOKUtils {
    public static <T> void post(String url, Map<String, String> params, Callback<T> callback) {
        OkGo.<T>post(url).headers("token", APIS.getTOKEN()).params(params).execute(callback);
    }

    public static <T> void get(String url, Map<String, String> params, Callback<T> callback) {
        OkGo.<T>get(url).headers("token", APIS.getTOKEN()).params(params).execute(callback);
    }
}
