/*
 * Callback contract for a confirmed capture: either a still bitmap, or a recording's path, first
 * frame and duration.
 */
package com.zalvavo.module_camera.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * 拍照或录像确认后的回调
 */
public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame, long duration);
}
