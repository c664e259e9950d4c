/*
 * Small helpers for the password rule, the like icon and Glide image loading.
 */
package com.ixvador.qijianghelp.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.miaoyin.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class CommonUtil {
    /** 6 to 12 letters and digits, with at least one of each. */
    public static boolean checkPasswordRule(String pwd) {
        // The lookaheads reject strings of only digits or only letters. For example, "abc123"
        // passes, while "123456" and the five-character "abc12" fail.
        return pwd != null && pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$");
    }

    /** The like icon: red when liked (1), grey when not. */
    public static void triggerLike(int meGive, ImageView icon, Activity activity) {
        // Any value other than 1, such as 0 or 2, shows the normal icon.
        icon.setImageResource(meGive == 1 ? R.mipmap.icon_like_select : R.mipmap.icon_like_normal);
    }

    public static void loadUserAvatar(Activity activity, String url, QMUIRadiusImageView view) {
        Glide.with(activity).load(url).placeholder(R.mipmap.icon_edit_profile).into(view);
    }

    public static void loadVideoCover(Activity activity, String url, QMUIRadiusImageView view) {
        // Unlike avatars, covers get no placeholder while they load.
        Glide.with(activity).load(url).into(view);
    }
}
