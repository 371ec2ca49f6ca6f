/*
 * Writes a Bitmap to a file path, creating any missing parent folders and choosing PNG or JPEG
 * from an int code.
 */
package com.zalvavo.module_camera.cameralibrary.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraUtils {

    public static final int ENCODING_JPEG = 0;
    public static final int ENCODING_PNG = 1;

    /**
     * 保存图片
     *
     * @param encodingType 0 = JPEG, 1 = PNG
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality, int encodingType) {
        // A null bitmap or path yields false before any folder is touched.
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Any code other than ENCODING_PNG, such as 7, falls back to JPEG; PNG is lossless, so
        // quality has no effect for it.
        Bitmap.CompressFormat format = encodingType == ENCODING_PNG ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // try-with-resources closes the stream on both the success path and the IOException path.
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
