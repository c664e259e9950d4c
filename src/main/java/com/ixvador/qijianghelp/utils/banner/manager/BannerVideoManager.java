/*
 * Drives the banner's automatic paging with a main-thread Handler: onResume schedules the next
 * runnable, which advances one page and reschedules itself, and onPause removes it. The delay for
 * each step comes from currentWait, which looks at the entry now shown.
 */
package com.ixvador.qijianghelp.utils.banner.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixvador.qijianghelp.utils.banner.ChangeBanner;
import com.ixvador.qijianghelp.utils.banner.adapter.MediaVideoBannerAdapter;
import com.ixvador.qijianghelp.utils.bean.ResourceBean;

import java.util.List;

/**
 * Turns the banner's pages while it is shown: a picture stays pageChangeMillis, a video first
 * gets videoPlayLoadWait to load.
 */
public class BannerVideoManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ChangeBanner banner;
    private final MediaVideoBannerAdapter adapter;
    private final List<ResourceBean> data;
    private long pageChangeMillis = 5000;
    private long videoPlayLoadWait = 500;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With one page or none the banner stays put, but the loop keeps rescheduling, so
            // paging starts if the shared list later grows.
            if (data.size() > 1) {
                banner.setCurrentItem(banner.getCurrentItem() + 1);
            }
            schedule();
        }
    };

    public BannerVideoManager(Activity activity, ChangeBanner banner, MediaVideoBannerAdapter adapter, List<ResourceBean> data) {
        this.banner = banner;
        this.adapter = adapter;
        this.data = data;
    }

    public void setPageChangeMillis(long millis) {
        pageChangeMillis = millis;
    }

    public void setVideoPlayLoadWait(long millis) {
        videoPlayLoadWait = millis;
    }

    /** The wait on the current page. */
    public long currentWait() {
        // The empty check avoids looking up a page that does not exist.
        ResourceBean page = data.isEmpty() ? null : adapter.getRealData(banner.getCurrentItem());
        boolean video = page != null && page.getType() == 2;
        // With the defaults, a picture waits 5000 ms and a video 500 + 5000 = 5500 ms.
        return video ? videoPlayLoadWait + pageChangeMillis : pageChangeMillis;
    }

    private void schedule() {
        // Removing first keeps at most one pending step, so calling onResume twice does not double
        // the paging speed.
        handler.removeCallbacks(next);
        handler.postDelayed(next, currentWait());
    }

    public void onResume() {
        schedule();
    }

    public void onPause() {
        handler.removeCallbacks(next);
    }
}
