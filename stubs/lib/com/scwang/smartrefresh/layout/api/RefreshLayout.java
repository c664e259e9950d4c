package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/** Stand-in for SmartRefreshLayout's RefreshLayout: what the listeners get to end a refresh or load. */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);
}
