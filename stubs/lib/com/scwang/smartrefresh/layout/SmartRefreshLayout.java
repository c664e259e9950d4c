/*
 * Refresh or load-more starts only when the finger lifts after a drag past the touch slop, with no
 * header or drag animation. Each stays busy until finishRefresh or finishLoadMore is called, and
 * several setters ignore their argument.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served for androidx): wraps one content view; a drag
 * down while the content is at its top refreshes, a drag up while it is at its end loads more.
 * The footer shows while more is loading.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View footer;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getLayout() {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = (View) footer;
        this.footer.setVisibility(GONE);
        addView(this.footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshListener == null || refreshing) return false;
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    private void loadMore() {
        View content = getChildAt(0);
        // The content counts as full when it can scroll either way; content that is not full loads
        // more only when loadMoreWhenContentNotFull is set.
        boolean full = content != null && (content.canScrollVertically(-1) || content.canScrollVertically(1));
        if (!enableLoadMore || loadMoreListener == null || loading || (!full && !loadMoreWhenContentNotFull)) return;
        loading = true;
        if (footer != null) footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        // Only a move that already counts as a pull is intercepted, so taps and ordinary scrolls
        // still reach the content.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event);
            if (pull > 0) autoRefresh();
            if (pull < 0) loadMore();
        }
        return true;
    }

    /** 1 for a drag down from the top, -1 for a drag up at the end, else 0. */
    private int pull(MotionEvent event) {
        View content = getChildAt(0);
        float dy = event.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (dy > slop && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -slop && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored in this stub.
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }
}
