package com.ixvador.qijianghelp.utils;

import android.util.ArrayMap;

import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.bean.BankBean;
import com.ixvador.qijianghelp.bean.MineBankBean;
import com.ixvador.qijianghelp.bean.UserModelTool;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.List;

/** The server calls: the app API (XHResponseBean) and the shop API (ResponseBean). */
public class HttpUtil {

    private static ArrayMap<String, String> params(String... pairs) {
        ArrayMap<String, String> map = new ArrayMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Sends an SMS code to the phone. */
    public static void getPhoneCode(String phone, String type, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("user/getPhoneCode"), params("phone", phone, "type", type), callback);
    }

    /** Signs in (or up) with an SMS code. */
    public static void login(String phone, String code, String type, JsonCallback<XHResponseBean<UserModelTool>> callback) {
        MyOKUtils.post(APIS.api("user/login"), params("phone", phone, "code", code, "type", type), callback);
    }

    /** Binds the inviter's ID to the signed-in user. */
    public static void BindShareCode(String shareCode, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("user/bindShareCode"), params("shareCode", shareCode), callback);
    }

    public static void setLoginPwd(String mobile, String pwd, JsonCallback<ResponseBean> callback) {
        MyOKUtils.post(APIS.shop("member.info.set_pwd"), params("mobile", mobile, "pwd", pwd, "token", APIS.getTOKEN()), callback);
    }

    public static void getLogOut(JsonCallback<ResponseBean<String>> callback) {
        MyOKUtils.post(APIS.shop("login.index.logout"), params("token", APIS.getTOKEN()), callback);
    }

    /** Sends an SMS code through the shop API. */
    public static void reqValidateCode(String phone, JsonCallback<ResponseBean> callback) {
        MyOKUtils.post(APIS.shop("login.index.yzm"), params("mobile", phone), callback);
    }

    public static void bindPhone(String code, String phone, JsonCallback<ResponseBean> callback) {
        MyOKUtils.post(APIS.shop("member.info.bind_mobile"), params("mobile", phone, "yzm", code, "token", APIS.getTOKEN()), callback);
    }

    /** The signed-in user's shop profile (UserMsgBean); data is "" when signed out. */
    public static <T> void getSelfUserInfo(JsonCallback<ResponseBean<T>> callback) {
        MyOKUtils.post(APIS.shop("member.info"), params("token", APIS.getTOKEN()), callback);
    }

    /** The banks a card can be bound to. */
    public static void getBankType(JsonCallback<ResponseBean<List<BankBean>>> callback) {
        MyOKUtils.post(APIS.shop("member.info.bank_type"), params(), callback);
    }

    /** The user's bank cards, a page at a time (from 1). */
    public static void BankCardList(int page, int size, JsonCallback<XHResponseBean<List<MineBankBean>>> callback) {
        MyOKUtils.post(APIS.api("bank/list"), params("page", String.valueOf(page), "size", String.valueOf(size)), callback);
    }
}
