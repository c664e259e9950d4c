package com.ixvador.qijianghelp.listener;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

/** A text response parsed by Gson into the type the caller names. */
public abstract class NetStringCallback<T> extends StringCallback {
    @Override
    public void onSuccess(Response<String> response) {
        onResult(new Gson().<T>fromJson(response.body(), getType()));
    }

    public abstract void onResult(T result);

    public abstract Type getType();
}
