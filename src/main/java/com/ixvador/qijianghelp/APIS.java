package com.ixvador.qijianghelp;

import com.example.miaoyin.R;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class APIS {
    private static String TOKEN = "";

    public static String getTOKEN() {
        return TOKEN;
    }

    /** Signs IM in (or out) with the same token. */
    public static void setTOKEN(String token) {
        TOKEN = token == null ? "" : token;
        TUIKit.login(getHost(), TOKEN);
    }

    /** The server address: the string resource server_url, or the system property server.url. */
    public static String getHost() {
        return System.getProperty("server.url", App.getContext().getString(R.string.server_url));
    }

    /** A route of the shop API. */
    public static String shop(String route) {
        return getHost() + "/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=" + route;
    }

    /** A path of the app API. */
    public static String api(String path) {
        return getHost() + "/api/" + path;
    }

    /** Image paths the server gives relative to itself become full addresses. */
    public static String replaceImageUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http")) {
            return url;
        }
        return getHost() + (url.startsWith("/") ? "" : "/") + url;
    }
}
