/*
 * Callback contract for passing key-down events, with key code and event, to a listener.
 */
package com.zalvavo.module_comm;

import android.view.KeyEvent;

/**
 * 回调接口（监听keydown事件）
 */
public interface OnKeyDownListener {
    void onKeyDown(int keyCode, KeyEvent event);
}
