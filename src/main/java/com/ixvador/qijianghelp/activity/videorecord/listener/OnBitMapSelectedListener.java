/*
 * Callback that hands a chosen Bitmap back to the code that registered it.
 */
package com.ixvador.qijianghelp.activity.videorecord.listener;

import android.graphics.Bitmap;

public interface OnBitMapSelectedListener {
    void selectedBack(Bitmap bitmap);
}
