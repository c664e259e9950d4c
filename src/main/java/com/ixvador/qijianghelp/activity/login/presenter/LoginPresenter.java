/*
 * Signs the user in against the shop login endpoint and requests SMS codes, reporting each step to
 * an ILoginView. login packs all of its arguments into one form map, calls onHttpStart, then
 * posts. On a success code it stores the token in APIS and in MMKV under "token" and saves the
 * user through UserHelper. It then calls onHttpSuccess followed by loginCallBack. A non-success
 * code or a request error ends in loginFail, and onFinish calls onHttpFinish.
 */
package com.ixvador.qijianghelp.activity.login.presenter;

import android.app.Activity;
import android.util.ArrayMap;

import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.listener.OnSendSmsListener;
import com.ixvador.qijianghelp.utils.MyOKUtils;
import com.ixvador.qijianghelp.utils.PublicUtils;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;

/** Shop-API sign-in (SMS code, password or WeChat) and SMS codes for the login screens. */
public class LoginPresenter {
    private final Activity activity;
    /**
     * Held as a raw type, so onHttpSuccess accepts the UserMsgBean without a cast.
     */
    private final ILoginView view;

    public LoginPresenter(Activity activity, ILoginView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Passes only a successful send on to the view as getValidateSuccess.
     */
    public void requestValidate(String phone) {
        PublicUtils.sendSms(activity, phone, new OnSendSmsListener() {
            @Override
            public void onSendSuccess() {
                view.getValidateSuccess();
            }
        });
    }

    /** type "1" SMS code, "2" password (with a code it registers), "3" WeChat openId. */
    public void login(String phone, String pwd, String smsCode, String type, String lng, String lat, String cityName,
                      String cityId, String openId, String avatarUrl, String nickname) {
        // Every key is put whatever the type, including ones the chosen type does not use, such as
        // pwd for type "3".
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("mobile", phone);
        params.put("pwd", pwd);
        params.put("yzm", smsCode);
        params.put("type", type);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("city_name", cityName);
        params.put("city_id", cityId);
        params.put("openid", openId);
        params.put("avatar", avatarUrl);
        params.put("nickname", nickname);
        view.onHttpStart();
        MyOKUtils.post(APIS.shop("login.index.login"), params, new JsonCallback<ResponseBean<UserMsgBean>>() {
            @Override
            protected void onResult(ResponseBean<UserMsgBean> bean) {
                // A reply whose code is not App.SUCCESS_CODE shows the server's msg and returns
                // before any token or user is stored.
                if (bean.code != App.SUCCESS_CODE) {
                    ToastUtil.showToast(activity, bean.msg);
                    view.loginFail();
                    return;
                }
                // The token and user are stored before the view is told. Code run from
                // onHttpSuccess or loginCallBack therefore already sees the signed-in state.
                APIS.setTOKEN(bean.data.getToken());
                MMKV.defaultMMKV().encode("token", bean.data.getToken());
                UserHelper.setUser(bean.data);
                view.onHttpSuccess(bean.data);
                view.loginCallBack();
            }

            @Override
            public void onError(Response<ResponseBean<UserMsgBean>> response) {
                // Both a failed request and a rejected reply end in loginFail, so the view cannot
                // tell them apart.
                super.onError(response);
                view.loginFail();
            }

            @Override
            public void onFinish() {
                // Pairs with the onHttpStart call made before the post.
                view.onHttpFinish();
            }
        });
    }
}
