package com.ixvador.qijianghelp.utils;

public class CommonUtil {
    /** 6 to 12 letters and digits, with at least one of each. */
    public static boolean checkPasswordRule(String pwd) {
        return pwd != null && pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$");
    }
}
