package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

/** Stand-in for OkGo's AbsCallback: every step but the conversion and success is optional. */
public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart(Request<T> request) {
    }

    @Override
    public void onError(Response<T> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    @Override
    public void onFinish() {
    }
}
