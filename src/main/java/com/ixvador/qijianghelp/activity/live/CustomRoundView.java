/*
 * An image view that turns on circle mode when inflated with attributes, so its picture always
 * shows round.
 */
package com.ixvador.qijianghelp.activity.live;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** A round picture (the anchor's avatar). */
public class CustomRoundView extends QMUIRadiusImageView {
    public CustomRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCircle(true);
    }
}
