/*
 * Two steps joined through WaterCameraData. First, the on-screen watermark layout is rendered to a
 * PNG and its path is recorded in waterImageUrl. Later, the merge decodes the photo and that PNG,
 * scales the watermark from preview pixels to photo pixels, and writes a JPEG whose path goes to
 * mergeImageUrl. The merge draws no watermark unless the render step has saved one and showWater
 * is on.
 */
package com.zalvavo.module_camera_water.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_camera_water.data.WaterCameraData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 水印图片的生成与合成：
 * saveWaterImage 把界面上的水印区域画成图片（按预览坐标，未缩放的尺寸），
 * mergeImage 把原图按拍摄角度转正后，将水印图按原图与预览的比例画到对应位置，保存为新图片。
 */
public class BitmapMergeUtil {

    /**
     * Unscaled form, for a watermark shown at preview size.
     */
    public static void saveWaterImage(WaterCameraData data, ConstraintLayout waterView) {
        saveWaterImage(data, waterView, 1f);
    }

    /**
     * @param scale 界面上水印相对于预览坐标的缩放比例
     */
    public static void saveWaterImage(WaterCameraData data, ConstraintLayout waterView, float scale) {
        // Dividing by scale maps the view back to preview pixels. For example, a 600-pixel-wide
        // view at scale 2 gives a 300-pixel bitmap, and the canvas is shrunk by one half so the
        // whole view fits. A zero size, as with a view not yet laid out, saves nothing.
        int width = (int) (waterView.getWidth() / scale);
        int height = (int) (waterView.getHeight() / scale);
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / scale, 1f / scale);
        waterView.draw(canvas);
        // An item's existing file is reused, so re-rendering overwrites it; otherwise a new cache
        // file is named from nanoTime.
        File file = TextUtils.isEmpty(data.getWaterImageUrl())
                ? new File(new File(waterView.getContext().getCacheDir(), "water_mark"), "water_" + System.nanoTime() + ".png")
                : new File(data.getWaterImageUrl());
        // waterImageUrl only changes when the write succeeds.
        if (save(bitmap, file, Bitmap.CompressFormat.PNG)) {
            data.setWaterImageUrl(file.getAbsolutePath());
        }
        bitmap.recycle();
    }

    /**
     * 合成原图与水印，保存到 folder
     *
     * @return 合成图片的路径，原图读取失败时为 null
     */
    public static String mergeImage(WaterCameraData data, File folder) {
        Bitmap source = BitmapFactory.decodeFile(data.getImageUrls());
        if (source == null) {
            return null;
        }
        int angle = data.getAngel();
        Bitmap image = source;
        if (angle != 0) {
            Matrix matrix = new Matrix();
            // Rotating by 360 minus the recorded angle undoes the capture rotation; an angle of 0
            // skips this copy.
            matrix.setRotate(360 - angle);
            image = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        // A mutable ARGB copy is needed because the canvas below draws onto result.
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap water = data.isShowWater() && !TextUtils.isEmpty(data.getWaterImageUrl())
                ? BitmapFactory.decodeFile(data.getWaterImageUrl()) : null;
        if (water != null) {
            // 拍摄时横屏（90/270）的预览宽高互换
            boolean hor = angle == 90 || angle == 270;
            int frameWidth = hor ? data.getPreviewHeight() : data.getPreviewWidth();
            // Scale is output width over preview width. For example, 3024 / 1080 = 2.8, so left 40
            // becomes 112, and a 300 by 100 watermark covers 840 by 280, ending 168 pixels above
            // the bottom when bottom is 60. A zero preview width falls back to 1.
            float ratio = frameWidth > 0 ? (float) result.getWidth() / frameWidth : 1f;
            float left = data.getLeft() * ratio;
            float bottom = result.getHeight() - data.getBottom() * ratio;
            RectF dst = new RectF(left, bottom - water.getHeight() * ratio, left + water.getWidth() * ratio, bottom);
            new Canvas(result).drawBitmap(water, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
            water.recycle();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "water_" + System.nanoTime() + ".jpg");
        String path = save(result, file, Bitmap.CompressFormat.JPEG) ? file.getAbsolutePath() : null;
        // Stores null when the write fails, so callers can tell.
        data.setMergeImageUrl(path);
        result.recycle();
        return path;
    }

    /**
     * Uses a fixed quality of 95, creates the parent folder, and turns an IOException into false.
     */
    private static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 95, out);
        } catch (IOException e) {
            return false;
        }
    }
}
