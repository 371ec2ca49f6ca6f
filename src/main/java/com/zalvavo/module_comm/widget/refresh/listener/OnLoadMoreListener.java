/*
 * Called when a load-more starts, with the layout passed in so that it can be finished.
 */
package com.zalvavo.module_comm.widget.refresh.listener;

import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;

/**
 * 上拉加载更多监听
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
