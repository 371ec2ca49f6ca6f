/*
 * Turns raw sensor degrees into a UI counter-rotation snapped to 0, 90, 180 or 270, and reports it
 * only when that value changes.
 */
package com.zalvavo.module_camera_water.listener;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 监听设备方向，转为界面旋转角度（设备顺时针转 90 度时界面需转 270 度才保持正向），角度变化时回调
 */
public class DeviceOrientationEventListener extends OrientationEventListener {

    private final OnOrientationChangeListener mListener;
    /**
     * Starts at 0, so nothing is reported until the snapped angle first differs from 0.
     */
    private int mAngle = 0;

    public DeviceOrientationEventListener(Context context, OnOrientationChangeListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // 取最近的直角
        int device = ((orientation + 45) / 90 * 90) % 360;
        // For example, 100 degrees snaps via (145 / 90) * 90 to 90, giving 270; 350 snaps to 360 %
        // 360 = 0, giving 0.
        int angle = (360 - device) % 360;
        if (angle != mAngle) {
            mAngle = angle;
            if (mListener != null) {
                mListener.onOrientationChange(angle);
            }
        }
    }
}
