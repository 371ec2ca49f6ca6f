/*
 * Maps a file name's last extension to a MIME type through MimeTypeMap, falls back for a few video
 * extensions, and otherwise reports image/jpeg.
 */
package io.rong.imkit.picture.config;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 按文件扩展名判断媒体类型
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /**
     * @return 如 image/jpeg、video/mp4；认不出时为 image/jpeg
     */
    public static String fileToType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot is used, so "a.tar.gz" gives "gz". A name without a dot
        // is image/jpeg.
        if (dot >= 0) {
            String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (type != null) {
                return type;
            }
            // Video extensions the map does not know become, for example, "video/mov".
            if (ext.equals("mp4") || ext.equals("3gp") || ext.equals("mov")) {
                return "video/" + ext;
            }
        }
        return "image/jpeg";
    }

    public static boolean eqImage(String mimeType) {
        // Null is never an image.
        return mimeType != null && mimeType.startsWith("image");
    }
}
