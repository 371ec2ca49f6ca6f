/*
 * Stand-in for the Alipay mPaaS scan SDK (not served): the app's own view drawn over the camera
 * preview. The capture screen reports to it what the camera saw.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.widget.FrameLayout;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;

import java.util.List;

public abstract class MPCustomScanView extends FrameLayout {

    public MPCustomScanView(Context context) {
        super(context);
    }

    /** The camera could not be opened. */
    public abstract void onCameraOpenFailed();

    /** Codes found in a camera frame, centres in this view's coordinates. */
    public abstract void onScanResult(List<MPScanResult> results);

    /** A camera frame held no code. */
    public abstract void onScanFailed(MPScanError error);
}
