/*
 * Turns the outcome of a share into a toast on the given activity: success, failure with the
 * throwable's message, or cancel. The start of a share shows nothing.
 */
package com.ixvador.qijianghelp.listener;

import android.app.Activity;

import com.ixvador.qijianghelp.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Tells the user how a share went. */
public class MyUMShareListener implements UMShareListener {
    private final Activity activity;

    public MyUMShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.showToast(activity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // When getMessage() returns null, string concatenation shows "null" after the colon.
        ToastUtil.showToast(activity, "分享失败：" + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.showToast(activity, "分享已取消");
    }
}
