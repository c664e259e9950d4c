package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the LiteAV live pusher (a camera, an encoder and a stream this host does not have):
 * it keeps the pusher's state (preview, address pushed to, camera, beauty and filter) and draws
 * nothing.
 */
public class TXLivePusher {
    private TXCloudVideoView preview;
    private String url;
    private boolean frontCamera = true;
    private int[] beauty = new int[4];
    private Bitmap filter;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    /** 0 when the address can be pushed to, -1 when it is empty. */
    public int startPusher(String url) {
        if (url == null || url.isEmpty()) return -1;
        this.url = url;
        return 0;
    }

    public void stopPusher() {
        url = null;
    }

    public boolean isPushing() {
        return url != null;
    }

    public void setPushListener(ITXLivePushListener listener) {
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    /** style, smoothing, whitening and ruddiness, 0 to 9. */
    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        beauty = new int[]{style, beautyLevel, whiteningLevel, ruddyLevel};
        return true;
    }

    public int[] getBeautyFilter() {
        return beauty;
    }

    public void setFilter(Bitmap filter) {
        this.filter = filter;
    }

    public Bitmap getFilter() {
        return filter;
    }
}
