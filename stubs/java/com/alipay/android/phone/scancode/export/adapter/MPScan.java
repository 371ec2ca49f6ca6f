/*
 * Stand-in for the Alipay mPaaS scan SDK (not served): the recognition engine, decoding QR codes
 * (one or several) from a picture with the served ZXing decoder.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MPScan {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** Decodes the picture behind the uri; null when it holds no code or can't be read. */
    public static List<MPScanResult> scanFromUri(Uri uri) {
        if (sContext == null) {
            throw new IllegalStateException("MPScan.init was not called");
        }
        Bitmap bitmap;
        try (InputStream in = sContext.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        return scanBitmap(bitmap, 1f);
    }

    /** Decodes a picture; centre points are scaled by the given factor (picture to screen). */
    public static List<MPScanResult> scanBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result[] results;
        try {
            results = new QRCodeMultiReader().decodeMultiple(binary);
        } catch (NotFoundException e) {
            return null;
        }
        List<MPScanResult> list = new ArrayList<>();
        for (Result result : results) {
            float x = 0;
            float y = 0;
            ResultPoint[] points = result.getResultPoints();
            for (ResultPoint point : points) {
                x += point.getX();
                y += point.getY();
            }
            Point center = points.length == 0 ? null : new Point((int) (x / points.length * scale), (int) (y / points.length * scale));
            list.add(new MPScanResult(result.getText(), center));
        }
        return list.isEmpty() ? null : list;
    }
}
