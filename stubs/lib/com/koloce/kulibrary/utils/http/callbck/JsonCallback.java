package com.koloce.kulibrary.utils.http.callbck;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for kulibrary's JsonCallback (the maker's utility library, not served): the response
 * body parsed by Gson into the callback's type argument and handed to onResult.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onSuccess(Response<T> response) {
        onResult(response.body());
    }

    protected abstract void onResult(T result);
}
