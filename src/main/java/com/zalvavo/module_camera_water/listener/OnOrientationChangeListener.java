/*
 * Receives the snapped UI rotation each time it changes.
 */
package com.zalvavo.module_camera_water.listener;

/**
 * 设备方向变化回调，angle 为界面需要旋转的角度：0、90、180、270
 */
public interface OnOrientationChangeListener {
    void onOrientationChange(int angle);
}
