/*
 * Shows the back camera's preview behind the angle dial of the layout binding. The camera is
 * opened only after the preview surface exists and the CAMERA permission is granted, and it is
 * released when the surface is destroyed, so mCamera is non-null only between a successful
 * startPreview and surfaceDestroyed. Refused permission or a failing camera only shows a toast;
 * the dial stays usable either way.
 */
package com.zalvavo.pms.activity.Measure.anglesquare;

import android.Manifest;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_web.databinding.ActivityProtractorBinding;

import java.io.IOException;
import java.util.List;

/**
 * 量角器：后置摄像头的预览上叠加 AngleView，对着实物拖动两条边读角度
 */
public class ProtractorActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private ActivityProtractorBinding mBinding;
    private Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityProtractorBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The activity's own SurfaceHolder callbacks tie the camera's life to the surface's.
        mBinding.previewSurface.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Permission is asked each time the surface is created, and the preview starts only from
        // the success callback.
        PermissionRequestManagerUtils.getInstance().requestRuntimePermission(this, Manifest.permission.CAMERA,
                new PermissionRequestCallback() {
                    @Override
                    public void onPermissionRequestSuccess(List<String> permissions) {
                        startPreview(holder);
                    }

                    @Override
                    public void onPermissionRequestFail(List<String> permissions) {
                        Toast.makeText(ProtractorActivity.this, "没有相机权限，只能使用量角器", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startPreview(SurfaceHolder holder) {
        // Returns when a camera is already held, so a second surface or grant never opens another,
        // or when the activity is finishing.
        if (mCamera != null || isFinishing()) {
            return;
        }
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when there is none; that null fails on the next line and is caught as a
            // RuntimeException.
            mCamera = Camera.open();
            // Turns the preview 90 degrees to fit a portrait screen.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Releases whatever was opened, so mCamera is null again and a later surface can try
            // anew.
            releaseCamera();
            Toast.makeText(this, "相机打开失败，只能使用量角器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Preview size is not adjusted when the surface changes.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        // A second call does nothing because mCamera is cleared after release.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
