/*
 * Declares the camera screen's view callbacks: reset or confirm by an int type, show a picture or
 * play a video, set a tip, and handle a focus point.
 */
package com.zalvavo.module_camera.cameralibrary.view;

import android.graphics.Bitmap;

public interface CameraView {

    void resetState(int type);

    void confirmState(int type);

    void showPicture(Bitmap bitmap, boolean isVertical);

    void playVideo(Bitmap first, String url, long videoDuration);

    void stopVideo();

    void setTip(String tip);

    void startPreviewCallback();

    boolean handlerFoucs(float x, float y);

}
