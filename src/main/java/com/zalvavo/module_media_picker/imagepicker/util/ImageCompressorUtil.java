/*
 * Shrinks an image file so its longer side is at most MAX_SIDE and saves it as a JPEG at QUALITY
 * in the cache image folder, returning the new file, or the input file when decoding or writing
 * fails.
 */
package com.zalvavo.module_media_picker.imagepicker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把大图缩到长边不超过 MAX_SIDE 并以 JPEG 存到缓存目录
 */
public class ImageCompressorUtil {

    private static final int MAX_SIDE = 2600;
    private static final int QUALITY = 80;

    private final Context mContext;

    public ImageCompressorUtil(Context context) {
        mContext = context;
    }

    public File compressToFile(File imageFile, String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Picks the largest power of two that keeps the decoded long side at or above MAX_SIDE:
        // 8000px gives 8000/2 = 4000 ≥ 2600 → 2, then 8000/4 = 2000 stops.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            return imageFile;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Exact fit by scaling: 4000×3000 gets scale 0.65, giving 2600×1950; images already within
        // MAX_SIDE keep their size.
        if (Math.max(w, h) > MAX_SIDE) {
            float scale = MAX_SIDE / (float) Math.max(w, h);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir(), "image");
        dir.mkdirs();
        File out = new File(dir, fileName);
        // The finally block recycles the bitmap on both the success and failure paths; fileName is
        // used as given, so an existing file of that name is overwritten.
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (IOException e) {
            return imageFile;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
