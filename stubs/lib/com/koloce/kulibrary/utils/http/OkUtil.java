package com.koloce.kulibrary.utils.http;

import com.google.gson.Gson;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.OkGo;

import java.util.Map;

/** Stand-in for kulibrary's OkUtil: the parameters posted as one JSON object. */
public class OkUtil {
    public static <T> void postJsonStr(String url, Map<String, String> params, JsonCallback<T> callback) {
        OkGo.<T>post(url).upJson(new Gson().toJson(params)).execute(callback);
    }
}
