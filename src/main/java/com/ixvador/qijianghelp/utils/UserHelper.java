package com.ixvador.qijianghelp.utils;

import com.google.gson.Gson;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.bean.UserModelBean;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.tencent.mmkv.MMKV;

/** The shop profile of the signed-in user, kept in MMKV "userMsg", and the auto-login switch. */
public class UserHelper {

    public static void setUser(UserMsgBean user) {
        MMKV.defaultMMKV().encode("userMsg", new Gson().toJson(user));
    }

    private static UserMsgBean getUser() {
        UserMsgBean user = new Gson().fromJson(MMKV.defaultMMKV().decodeString("userMsg", null), UserMsgBean.class);
        return user == null ? new UserMsgBean() : user;
    }

    /** Ends the sign-in: the profile and the token go. */
    public static void logout() {
        MMKV.defaultMMKV().remove("userMsg");
        MMKV.defaultMMKV().remove("token");
        APIS.setTOKEN("");
    }

    /** The switch in the settings, MMKV "autoLogin": on (1) unless turned off. */
    public static boolean canAutoLogin() {
        return MMKV.defaultMMKV().decodeInt("autoLogin", 1) == 1;
    }

    /** Refreshes the stored profile from the server. */
    public static void updateLevel() {
        HttpUtil.getSelfUserInfo(new JsonCallback<ResponseBean<UserMsgBean>>() {
            @Override
            protected void onResult(ResponseBean<UserMsgBean> result) {
                if (result.code == App.SUCCESS_CODE) {
                    setUser(result.data);
                }
            }
        });
    }

    /** Refreshes the stored app user (MMKV "user"), whose balance a gift or charge changed. */
    public static void updateMoney() {
        HttpUtil.GetUserInfo(new JsonCallback<XHResponseBean<UserModelBean>>() {
            @Override
            protected void onResult(XHResponseBean<UserModelBean> result) {
                if (result.code == 200) {
                    MMKV.defaultMMKV().encode("user", new Gson().toJson(result.data));
                }
            }
        });
    }

    public static String getPwd() {
        return getUser().getPwd();
    }

    /** The user's id; before the shop profile is fetched, the app API's (the same account). */
    public static String getUserId() {
        String id = getUser().getId();
        return id != null || App.getInstance().getUsermodel() == null ? id : String.valueOf(App.getInstance().getUsermodel().getId());
    }

    public static boolean canAddGoods() {
        return getUser().getCanaddgoods() == 1;
    }

    /** The money of the user's shop orders. */
    public static float ordermoney() {
        return getUser().getOrdermoney();
    }

    public static String getNickName() {
        String name = getUser().getNickname();
        return name != null || App.getInstance().getUsermodel() == null ? name : App.getInstance().getUsermodel().getName();
    }
}
