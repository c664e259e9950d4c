package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng's share service: a share needs the platform's app (WeChat, QQ); without it
 * on the device the listener hears an error, as from the real service.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * This stub drops the page; Umeng shares it.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        final String app = platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        boolean installed;
        try {
            // Only the app's presence is checked; Umeng would open the app to share.
            activity.getPackageManager().getPackageInfo(app, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean done = installed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (done) listener.onResult(platform);
            else listener.onError(platform, new IllegalStateException("没有安装应用"));
        });
    }
}
