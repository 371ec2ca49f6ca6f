/*
 * Called when a refresh starts; receives the layout to finish.
 */
package com.zalvavo.module_comm.widget.refresh.listener;

import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
