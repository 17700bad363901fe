// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what refresh and load-more listeners get to end their work.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void autoRefresh();

    void setEnableLoadMore(boolean enabled);
}
