/*
 * Hides the JzvdStd top and bottom control bars once at init and again each time the player sets
 * control visibility.
 */
package com.ixvador.qijianghelp.view.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/** The full-screen video of the video page: no control bars; a tap pauses or resumes. */
public class JzvdStdTikTok extends JzvdStd {
    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // Whatever state the player asks for, the top bar, the bottom bar and the bottom progress
        // bar stay gone, while the start button, loading, poster and retry follow the player.
        super.setAllControlsVisiblity(View.GONE, View.GONE, startBtn, loadingPro, posterImg, View.GONE, retryLayout);
    }
}
