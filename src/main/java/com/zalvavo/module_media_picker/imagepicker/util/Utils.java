/*
 * Stateless helpers for the media picker. They convert dp to pixels with the system display
 * density, build a time-stamped file name for a captured image or video, and read a video's length
 * in whole seconds.
 */
package com.zalvavo.module_media_picker.imagepicker.util;

import android.content.res.Resources;
import android.media.MediaMetadataRetriever;

import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 选图用到的小工具
 */
public class Utils {

    public static int dip2px(int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按当前时间生成媒体文件名，图片为 IMG_*.jpg，视频为 VID_*.mp4
     */
    public static String getMediaFileName(int mediaType) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        // Any type other than MediaType.VIDEO gets the image name, so the result always ends in
        // .jpg or .mp4. The millisecond field separates two captures made within the same second.
        return mediaType == MediaType.VIDEO ? "VID_" + time + ".mp4" : "IMG_" + time + ".jpg";
    }

    /**
     * 视频时长，单位秒；读不出时为0
     */
    public static int getVideoDurationAsInt(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The stored duration is in milliseconds and integer division truncates, so "5999"
            // gives 5 seconds; a missing entry or a parse failure gives 0.
            return duration == null ? 0 : (int) (Long.parseLong(duration) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Release runs on every path, and any exception it throws is swallowed so it
                // cannot replace the returned value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
