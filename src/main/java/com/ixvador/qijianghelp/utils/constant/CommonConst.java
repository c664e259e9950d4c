package com.ixvador.qijianghelp.utils.constant;

public class CommonConst {
    /** True while the login screen is open. */
    public static boolean IS_LOGIN_SHOW = false;
}
