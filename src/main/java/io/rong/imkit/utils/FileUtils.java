/*
 * Lists the files received in chats from the kit's save directory, newest first. It also saves
 * bitmaps as quality-100 JPEGs into the public Downloads folder, through MediaStore from Android
 * 10 on and by direct file path before that.
 */
package io.rong.imkit.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.FileInfo;

public class FileUtils {

    /** The files received in chats, newest first. */
    public static List<FileInfo> getAllChatFile(Context context) {
        List<FileInfo> result = new ArrayList<>();
        // listFiles returns null when the directory can't be read; an empty list is returned then.
        File[] files = KitStorageUtils.getFileSaveDir(context).listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Arguments are reversed so larger lastModified values sort first.
                return Long.compare(o2.lastModified(), o1.lastModified());
            }
        });
        for (File file : files) {
            // Subdirectories are sorted along but left out of the result.
            if (file.isFile()) {
                result.add(new FileInfo(file.getName(), file.getAbsolutePath(), file.length()));
            }
        }
        return result;
    }

    /**
     * Saves the bitmap as a JPEG in the public Download folder; returns its path (its content uri
     * from Android 10 on), or null when saving failed.
     */
    public static String saveBitmapToDownload(Bitmap bitmap, String displayName) {
        // Takes no context parameter; the IM center's context is used.
        Context context = IMCenter.getInstance().getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            // The insert creates the MediaStore row first; the bitmap is then written through its
            // uri.
            Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // JPEG has no alpha channel, so transparency in the bitmap is not kept.
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return null;
                }
                return uri.toString();
            } catch (IOException e) {
                // On a write error the new MediaStore row is deleted so no empty download remains.
                context.getContentResolver().delete(uri, null, null);
                return null;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates Downloads if it is absent; if that fails, null is returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // An existing file with this name is overwritten.
        File file = new File(dir, displayName);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
