/*
 * Resolves the app-specific directory that holds received files, and copies a local media file
 * into the shared Pictures or Movies collection. From Android 10 on, the copy goes into a new
 * MediaStore row written through its uri. Before that, it writes straight into the public
 * directory. Both paths share copy.
 */
package io.rong.imkit.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the kit keeps received files, and copies of media into the public gallery.
 */
public class KitStorageUtils {

    /** The directory of the files received in chats. */
    public static File getFileSaveDir(Context context) {
        // App-specific external Downloads. It is null when shared storage is unavailable, and
        // internal files/Download is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            // Created on demand; if it still doesn't exist, listFiles gives null, which
            // getAllChatFile handles.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Copies a picture ("image") or video ("video") into the public Pictures or Movies folder.
     */
    public static boolean saveMediaToPublicDir(Context context, File file, String fileName, String type) {
        // Any type other than "video", null included, is handled as an image.
        boolean video = "video".equals(type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // The MIME type is set by kind (mp4 or jpeg), not read from the file.
            values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri uri = resolver.insert(collection, values);
            if (uri == null) {
                return false;
            }
            // Both streams close when the block ends. out is null-checked because openOutputStream
            // may return null.
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                return out != null && copy(in, out);
            } catch (IOException e) {
                // Read or write errors, a missing source file among them, delete the new row so no
                // partial item stays in the gallery.
                resolver.delete(uri, null, null);
                return false;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // A missing source throws FileNotFoundException and gives false; an existing target is
        // overwritten.
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            return copy(in, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies in 8 KiB chunks until read returns -1; errors propagate as IOException, so true means
     * the whole stream was copied.
     */
    static boolean copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
        return true;
    }
}
