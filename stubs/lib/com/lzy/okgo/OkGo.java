package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo (com.lzy.okgo), which Maven Central does not serve: the calls the app makes,
 * carried out by OkHttp, with the callbacks delivered on the main thread.
 */
public class OkGo {
    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getClient() {
        return client;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url);
    }
}
