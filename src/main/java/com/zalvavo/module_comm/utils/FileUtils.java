/*
 * Static file helpers: formatting a byte count as text, summing sizes and deleting contents over a
 * directory tree, and turning a Uri into a readable local path. For a Uri the order is: a file
 * Uri's own path, then the media DATA column if that file exists, then a copy in the app cache
 * directory named after the display name.
 */
package com.zalvavo.module_comm.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * 字节数格式化为 B/KB/MB/GB/TB
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 bytes the raw double is printed, so 512 gives "512.0B".
        if (kiloByte < 1) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int i = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example,
        // 1536000 bytes is 1500 KB, which becomes 1.46484375 MB and prints as "1.46MB". Larger
        // sizes stay in TB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Double.toString keeps the short decimal form, unlike new BigDecimal(double). The value
        // is rounded half up to two places.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    /**
     * 目录（或文件）总字节数
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and such a directory then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的全部内容（目录本身保留）或删除单个文件
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Each child is emptied first and then deleted, because File.delete fails on a non-empty
        // directory. The directory passed in is kept, and failed deletes are ignored.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * Uri 转文件路径；content Uri 查不到路径时复制到缓存目录
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The DATA path is returned only if a file exists there. Otherwise the display
                // name is read so it can name the copy.
                if (dataIndex >= 0 && !TextUtils.isEmpty(cursor.getString(dataIndex))
                        && new File(cursor.getString(dataIndex)).exists()) {
                    return cursor.getString(dataIndex);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            // Query errors are only logged, and the method goes on to the copy.
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(name)) {
            // If there is no display name, the Uri's last segment is used, and if that is missing
            // too, the current time in milliseconds.
            name = uri.getLastPathSegment() == null ? String.valueOf(System.currentTimeMillis()) : uri.getLastPathSegment();
        }
        // new File(name).getName() drops any directory parts, so the copy lands directly in the
        // cache directory. An existing file with that name is overwritten.
        File out = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            // When no stream can be opened, the result is null.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Any open, read or write error also gives null.
            return null;
        }
    }
}
