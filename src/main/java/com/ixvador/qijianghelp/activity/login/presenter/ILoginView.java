package com.ixvador.qijianghelp.activity.login.presenter;

/** What a screen hears from LoginPresenter. */
public interface ILoginView<T> {
    void loginCallBack();

    void loginFail();

    void getValidateSuccess();

    void onHttpStart();

    void onHttpSuccess(T result);

    void onHttpFinish();
}
