/*
 * Opens a local file in another app. The path becomes a content Uri through FileProvider, with the
 * package name plus ".FileProvider" as the authority, and the file's extension picks the MIME
 * type.
 */
package com.zalvavo.module_comm.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 用其他应用打开本地文件
 */
public class OpenFileUtil {

    public static String getMimeType(Context context, String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }

    /**
     * 无可打开的应用时抛出 ActivityNotFoundException
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        // FileProvider throws IllegalArgumentException when the file lies outside the paths the
        // provider shares.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(context, path));
        // The read grant lets the receiving app open the content Uri. NEW_TASK allows starting it
        // from a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
