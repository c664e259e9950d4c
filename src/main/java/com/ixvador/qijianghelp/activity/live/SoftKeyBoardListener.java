/*
 * Tracks the soft keyboard by watching every global layout of the activity's decor view and
 * comparing the visible window height with the last height it stored. A shrink or growth of more
 * than 200 pixels is reported to the listener as a keyboard show or hide, along with the size of
 * the change.
 */
package com.ixvador.qijianghelp.activity.live;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Hears the soft keyboard open and close, from the height of the window's visible part. */
public class SoftKeyBoardListener {
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        // Uses a one-element array so the lambda can update the stored height. A value of 0 means
        // no layout has been seen yet.
        final int[] visibleHeight = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = visible.height();
            // The first layout only records a baseline height and reports nothing.
            if (visibleHeight[0] == 0) {
                visibleHeight[0] = height;
            } else if (visibleHeight[0] - height > 200) {
                listener.keyBoardShow(visibleHeight[0] - height);
                visibleHeight[0] = height;
            } else if (height - visibleHeight[0] > 200) {
                listener.keyBoardHide(height - visibleHeight[0]);
                visibleHeight[0] = height;
            }
        });
    }
}
