/*
 * Holds two network helpers that report back through callbacks: uploadOss posts a file as a
 * multipart field and hands the returned address to UpLoadOssResult, and sendSms posts a phone
 * number to the shop API and tells OnSendSmsListener when the server reports success. Replies with
 * a failing code are shown as toasts and do not reach the callbacks.
 */
package com.ixvador.qijianghelp.utils;

import android.app.Activity;
import android.util.ArrayMap;

import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.listener.OnSendSmsListener;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.OkGo;

import java.io.File;

public class PublicUtils {
    public interface UpLoadOssResult {
        void onResult(String url);
    }

    /** Uploads a local file to the server; the result hears the file's address. */
    public static void uploadOss(final Activity activity, String localPath, final UpLoadOssResult result) {
        OkGo.<XHResponseBean<String>>post(APIS.api("upload")).headers("token", APIS.getTOKEN())
                .params("file", new File(localPath))
                .execute(new JsonCallback<XHResponseBean<String>>() {
                    @Override
                    protected void onResult(XHResponseBean<String> bean) {
                        // The upload reply is checked against a literal 200, while sendSms checks
                        // App.SUCCESS_CODE; on success data holds the file's address.
                        if (bean.code == 200) {
                            result.onResult(bean.data);
                        } else {
                            ToastUtil.showToast(activity, bean.message);
                        }
                    }
                });
    }

    /** Sends an SMS code through the shop API; the listener hears only of a sent code. */
    public static void sendSms(final Activity activity, String phone, final OnSendSmsListener listener) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("mobile", phone);
        MyOKUtils.post(APIS.shop("login.index.yzm"), params, new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> bean) {
                ToastUtil.showToast(activity, bean.msg);
                // The server's message is toasted whatever the code, so the user sees either the
                // confirmation or the error text, and the listener runs only when the code
                // matches.
                if (bean.code == App.SUCCESS_CODE) {
                    listener.onSendSuccess();
                }
            }
        });
    }
}
