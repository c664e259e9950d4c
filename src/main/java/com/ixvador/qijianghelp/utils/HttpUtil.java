package com.ixvador.qijianghelp.utils;

import android.util.ArrayMap;

import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.bean.BankBean;
import com.ixvador.qijianghelp.bean.MineBankBean;
import com.ixvador.qijianghelp.bean.PromptBean;
import com.ixvador.qijianghelp.bean.UserModelBean;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.bean.net.NetVideoBean;
import com.ixvador.qijianghelp.bean.UserModelTool;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.List;
import java.util.Map;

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

    public static void GetUserInfo(JsonCallback<XHResponseBean<UserModelBean>> callback) {
        MyOKUtils.post(APIS.api("user/info"), params(), callback);
    }

    /** Adds a card: cardNumber, state, cardType, bankType, userId. */
    public static void AddBankCard(Map<String, String> card, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("bank/add"), card, callback);
    }

    /** Turns this much of the withdrawable balance into diamonds. */
    public static void Exchange(String amount, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("wallet/exchange"), params("amount", amount), callback);
    }

    /** Asks to withdraw the amount, confirmed by the SMS code sent to the user's phone. */
    public static void GetCash(String amount, String code, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("wallet/cash"), params("amount", amount, "code", code), callback);
    }

    /** The real-name check: zhengCard, fanCard, otherCard, realName, cardNo. */
    public static void AuthUpdate(Map<String, String> info, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("user/auth"), info, callback);
    }

    /**
     * Videos of one kind: recommend, city, follow, search (by keyword), or the user's works,
     * collect and love (the signed-in user's when userId is empty).
     */
    public static void getVideoList(String type, String userId, int page, JsonCallback<ResponseBean<NetVideoBean>> callback) {
        MyOKUtils.post(APIS.shop("video.list"), params("type", type, "user_id", userId, "page", String.valueOf(page)), callback);
    }

    /** The signed-in user's "fans" or "follows". */
    public static void getUserList(String type, JsonCallback<ResponseBean<List<UserMsgBean>>> callback) {
        MyOKUtils.post(APIS.shop("member." + type), params("token", APIS.getTOKEN()), callback);
    }

    /** The props sold in the prop shop. */
    public static void getProps(JsonCallback<ResponseBean<List<Map<String, String>>>> callback) {
        MyOKUtils.post(APIS.shop("member.props"), params(), callback);
    }

    /** New fans, likes and comments since they were last read. */
    public static void prompt(JsonCallback<ResponseBean<PromptBean>> callback) {
        MyOKUtils.post(APIS.shop("member.prompt"), params("token", APIS.getTOKEN()), callback);
    }
}
