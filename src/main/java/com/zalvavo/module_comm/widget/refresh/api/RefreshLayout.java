/*
 * Lets listeners end a refresh or load on the layout that started it.
 */
package com.zalvavo.module_comm.widget.refresh.api;

/**
 * 刷新布局，传给刷新和加载更多的监听
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();
}
