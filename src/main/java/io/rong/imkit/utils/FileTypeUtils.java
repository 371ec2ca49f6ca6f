/*
 * Formats byte counts with binary units and up to two decimals. It also maps a file name's
 * extension, ignoring case, to a file-icon drawable.
 */
package io.rong.imkit.utils;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.Locale;

import io.rong.imkit.R;

/**
 * File sizes and the icon of a file by its extension.
 */
public class FileTypeUtils {

    /** "512B", "1.5KB", "2.25MB", "1.01GB". */
    public static String formatFileSize(long size) {
        // "#.##" drops trailing zeros: 1536 gives 1.5KB and 2048 gives 2KB.
        DecimalFormat df = new DecimalFormat("#.##");
        // Negative sizes also land here and print in bytes, e.g. -1B.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        // Everything from 1 GiB up stays in GB, so 2 TiB shows as 2048GB.
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static int fileTypeImageId(Context context, String fileName) {
        // Locale.ROOT keeps lower-casing the same in every device locale, so FILE.PDF matches pdf.
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        // Only the text after the last dot counts: archive.tar.gz gives gz. A trailing dot or no
        // dot gives an empty extension, which takes the default icon.
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "doc":
            case "docx":
            case "wps":
            case "txt":
                return R.drawable.rc_file_icon_word;
            case "xls":
            case "xlsx":
            case "csv":
                return R.drawable.rc_file_icon_excel;
            case "ppt":
            case "pptx":
                return R.drawable.rc_file_icon_ppt;
            case "pdf":
                return R.drawable.rc_file_icon_pdf;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return R.drawable.rc_file_icon_picture;
            case "mp4":
            case "3gp":
            case "mov":
            case "avi":
            case "mkv":
                return R.drawable.rc_file_icon_video;
            case "mp3":
            case "amr":
            case "aac":
            case "wav":
            case "m4a":
                return R.drawable.rc_file_icon_audio;
            case "zip":
            case "rar":
            case "7z":
            case "tar":
            case "gz":
                return R.drawable.rc_file_icon_compressed;
            default:
                return R.drawable.rc_file_icon_else;
        }
    }
}
