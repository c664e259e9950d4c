/*
 * Converts dp to pixels, rounding to the nearest: 10 dp at density 2.75 gives 28.
 */
package com.ixvador.qijianghelp.activity.live;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
