/*
 * Stand-in for the Alipay mPaaS scan SDK (not served): the capture screen. The camera is a
 * device: without the camera permission it reports an open failure to the custom view; with it,
 * the preview is a plain dark area, and a camera frame is read from the picture file named by the
 * system property "mpaas.scan.frame" (if set), decoded with MPScan.
 */
package com.alipay.mobile.scansdk.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;

import java.util.List;

public abstract class MPaasToolsCaptureActivity extends AppCompatActivity {

    private MPCustomScanView mScanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        View preview = new View(this);
        preview.setBackgroundColor(Color.DKGRAY);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        mScanView = getCustomScanView();
        root.addView(mScanView, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mScanView.onCameraOpenFailed();
            return;
        }
        final String frame = System.getProperty("mpaas.scan.frame");
        if (frame != null) {
            root.post(new Runnable() {
                @Override
                public void run() {
                    scanFrame(frame);
                }
            });
        }
    }

    private void scanFrame(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || isFinishing()) {
            return;
        }
        float scale = mScanView.getWidth() > 0 ? (float) mScanView.getWidth() / bitmap.getWidth() : 1f;
        List<MPScanResult> results = MPScan.scanBitmap(bitmap, scale);
        if (results == null) {
            mScanView.onScanFailed(new MPScanError("no code"));
        } else {
            mScanView.onScanResult(results);
        }
    }

    protected abstract MPCustomScanView getCustomScanView();
}
