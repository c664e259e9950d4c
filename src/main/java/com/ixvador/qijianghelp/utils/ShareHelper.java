/*
 * Builds a web-link share of a video with the Umeng share library, with the video's address as the
 * link, its title as the title and "@" plus the uploader's nickname as the description. The
 * listener hears the outcome.
 */
package com.ixvador.qijianghelp.utils;

import android.app.Activity;

import com.ixvador.qijianghelp.bean.net.SingleVideoNetBean;
import com.ixvador.qijianghelp.listener.MyUMShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {
    /** Shares the video's address: type 17 WeChat friends, 18 WeChat moments, 19 QQ. */
    public static void shareVideo(Activity activity, int type, SingleVideoNetBean.DataBean video, MyUMShareListener listener) {
        UMWeb web = new UMWeb(video.getVideo());
        web.setTitle(video.getTitle());
        web.setDescription("@" + video.getNickname());
        // Any type other than 17 or 18 falls through to QQ, so type 20 also shares to QQ.
        new ShareAction(activity)
                .setPlatform(type == 17 ? SHARE_MEDIA.WEIXIN : type == 18 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}
