/*
 * Single-method callback fired when the camera screen's return button is pressed.
 */
package com.zalvavo.module_camera.cameralibrary.listener;

/**
 * 相机页面返回按钮的回调
 */
public interface ReturnListener {

    void onReturn();
}
