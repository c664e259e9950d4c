/*
 * Keeps a map from position to page view and sets its own layout height to the measured height of
 * the current page. Pages register through setObjectForPosition, and the screen calls resetHeight
 * when the shown page changes. A page registered after its position became current resizes the
 * pager at once.
 */
package com.ixvador.qijianghelp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/** A ViewPager inside a scroll view: as tall as the page shown (pages register their views). */
public class ViewPagerForScrollView extends ViewPager {
    private final Map<Integer, View> pages = new HashMap<>();
    private int current;

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
        if (position == current) {
            resetHeight(position);
        }
    }

    /** Sizes the pager to the page at this position. */
    public void resetHeight(int position) {
        current = position;
        View page = pages.get(position);
        if (page == null) {
            return;
        }
        // Before the first layout the width is 0, so the screen width is used instead, and the
        // height is left unbounded to get the page's full natural height.
        page.measure(MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels,
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != page.getMeasuredHeight()) {
            params.height = page.getMeasuredHeight();
            setLayoutParams(params);
        }
    }
}
