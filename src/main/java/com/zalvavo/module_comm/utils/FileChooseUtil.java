/*
 * Delegates to FileUtils.getRealPathFromUri, so it returns null or a path to a cache copy in the
 * same cases.
 */
package com.zalvavo.module_comm.utils;

import android.content.Context;
import android.net.Uri;

/**
 * 文件选择结果（Uri）转路径
 */
public class FileChooseUtil {

    public static String getChooseFileResultPath(Context context, Uri uri) {
        return FileUtils.getRealPathFromUri(context, uri);
    }
}
