/*
 * Hosts the scan library's camera screen with a custom overlay and hands decoded text back to the
 * caller as the "data" extra with RESULT_OK. A code reaches handleMPScanResult in one of two ways:
 * the user taps the icon over a detected code, or the user picks a gallery image that is decoded
 * on a background thread. getCustomScanView creates the overlay and stores it in myScanView, and
 * the picker callback and handleMPScanResult both use that field. When no code is found, a dialog
 * is shown and the screen stays open; when the camera fails, a permission toast is shown and the
 * screen closes.
 */
package com.zalvavo.module_scan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_scan.R;
import com.zalvavo.module_scan.util.ThreadUtil;
import com.zalvavo.module_scan.widget.MyScanView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends MPaasToolsCaptureActivity {

    /**
     * Launches the image picker; it is registered in onCreate and used by the gallery button.
     */
    private ActivityResultLauncher galleryActivityResultLauncher;

    /**
     * Assigned only in getCustomScanView, so every later use depends on that method having run.
     */
    private MyScanView myScanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created here and not on click.
        registerActivityResultLauncher();
    }

    private void registerActivityResultLauncher() {
        galleryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled picker returns no data Intent, so there is nothing to decode.
                if (null == result.getData()) return;

                MPScan.init(ScanActivity.this);
                // The picker is put in single-select mode before launch, so only the first item is
                // read.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) result.getData().getSerializableExtra("extra_result_items");
                Uri imageUri = getUriFromPath(images.get(0).path);
                // Decoding runs off the main thread, and the outcome is posted back because
                // dialogs and finish() must run on the UI thread.
                ThreadUtil.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        List<MPScanResult> mpScanResults = myScanView.scanFromPath(imageUri.toString());
                        ThreadUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null list means no code was found in the image.
                                if (mpScanResults == null) {
                                    showNoQrCodeWarningDlg();
                                } else {
                                    handleMPScanResult(mpScanResults.get(0));
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * On API 24 and later the file goes through FileProvider, whose authority is the package name
     * plus ".FileProvider" and must match a manifest entry; older versions use a plain file URI.
     */
    public Uri getUriFromPath(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".FileProvider", new File(filePath));
        } else {
            return Uri.fromFile(new File(filePath));
        }
    }

    private void showNoQrCodeWarningDlg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScanActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(R.string.module_scan_qrcode_not_found).setPositiveButton(R.string.module_scan_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dlg = builder.show();
        // The dialog must be shown before getButton can return its button.
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#36A5F6"));
    }

    @Override
    protected MPCustomScanView getCustomScanView() {
        myScanView = new MyScanView(this);
        myScanView.setCallback(new MyScanView.Callback() {
            @Override
            public void onBackClicked(View v) {
                myScanView.removeAllIconViews();
                finish();
            }

            @Override
            public void onGalleryClicked(View v) {
                // The picker is a shared singleton, so its options are set on every click: images
                // only, single select, no camera, no crop.
                ImagePicker.getInstance().setShowCamera(false);
                ImagePicker.getInstance().setCrop(false);  //不进行裁剪
                ImagePicker.getInstance().setMultiMode(false);  // 单选
                ImagePicker.getInstance().setShowMediaType(MediaType.IMAGE);
                Intent intent = new Intent(ScanActivity.this, ImageGridActivity.class); //加载grid列表页
                galleryActivityResultLauncher.launch(intent);
            }

            @Override
            public void onMaIconClicked(View v, MPScanResult result) {
                handleMPScanResult(result);
            }

            @Override
            public void onScanFailed(MPScanError error) {
                showNoQrCodeWarningDlg();
            }

            @Override
            public void onCameraOpenFailed() {
                // A camera that fails to open is treated as a missing CAMERA permission; the
                // screen closes without setting a result.
                List<String> requestPermission = new ArrayList<>();
                requestPermission.add(Manifest.permission.CAMERA);
                Toast.makeText(ScanActivity.this, PermissionRequestManagerUtils.getInstance().getPermissionToast(ScanActivity.this, requestPermission), Toast.LENGTH_SHORT).show();
                myScanView.removeAllIconViews();
                finish();
            }
        });

        return myScanView;
    }

    private void handleMPScanResult(MPScanResult result) {
        // A null result becomes an empty string, which leads to the failure toast while scanning
        // continues.
        String scanResult = result != null ? result.getText() : "";

        scanResult = scanResult.trim();
        if (TextUtils.isEmpty(scanResult)) {
            Toast.makeText(ScanActivity.this, getString(R.string.module_scan_fail),
                    Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(scanResult) && scanResult.startsWith("\ufeff")) {
                scanResult = scanResult.replace("\ufeff", "");
            }
            // The caller reads the text from the "data" extra.
            Intent intent = new Intent();
            intent.putExtra("data", scanResult);
            setResult(Activity.RESULT_OK, intent);

            myScanView.removeAllIconViews();
            finish();
        }
    }
}
