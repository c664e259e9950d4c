package com.ixvador.qijianghelp.utils;

import android.app.Activity;
import android.util.ArrayMap;

import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.listener.OnSendSmsListener;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

public class PublicUtils {
    /** Sends an SMS code through the shop API; the listener hears only of a sent code. */
    public static void sendSms(final Activity activity, String phone, final OnSendSmsListener listener) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("mobile", phone);
        MyOKUtils.post(APIS.shop("login.index.yzm"), params, new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> bean) {
                ToastUtil.showToast(activity, bean.msg);
                if (bean.code == 1) {
                    listener.onSendSuccess();
                }
            }
        });
    }
}
