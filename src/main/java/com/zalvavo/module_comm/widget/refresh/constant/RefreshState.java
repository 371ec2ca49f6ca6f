/*
 * Names the three ways a refresh or a load can end.
 */
package com.zalvavo.module_comm.widget.refresh.constant;

/**
 * 刷新、加载结束的状态，页面据此结束刷新布局
 */
public enum RefreshState {
    RefreshFinish,
    LoadFinish,
    LoadFinishWithNoData
}
