/*
 * Builds, but does not start, an ACTION_VIEW intent for a local file: the path is cleaned and
 * decoded, the MIME type is looked up from the extension, and the file is exposed as a
 * FileProvider content URI with read permission granted to whichever app handles the intent.
 */
package com.zalvavo.pms.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.zalvavo.module_comm.MyApp;

import java.io.File;
import java.util.Locale;

/**
 * 用其他应用打开本地文件
 */
public class OpenFileUtil {

    /**
     * 按扩展名给出查看文件的 Intent（经 FileProvider 授权读取），路径可带 file:// 前缀
     */
    public static Intent openFile(String path) {
        File file = new File(Uri.decode(path.replace("file://", "")));
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider authority.
        Uri uri = FileProvider.getUriForFile(MyApp.getApplication(), "com.zalvavo.iconstruction.UpgradeFileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        return intent;
    }
}
