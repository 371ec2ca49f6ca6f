package com.zalvavo.module_media_picker.imagepicker;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalvavo.module_media_picker.R;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageFolder;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 在后台线程从 MediaStore 读出图片或视频（按 ImagePicker 的 showMediaType），
 * 按所在目录分成文件夹，第一个文件夹包含全部，结果回到主线程交给监听者
 */
public class ImageDataSource {

    private static final String[] PROJECTION = {
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED};

    private final Activity mActivity;
    private final OnImagesLoadedListener mLoadedListener;

    /**
     * @param path 只读该目录下的文件，为null时读全部
     */
    public ImageDataSource(Activity activity, String path, OnImagesLoadedListener loadedListener) {
        mActivity = activity;
        mLoadedListener = loadedListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageFolder> folders = load(path);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mLoadedListener.onImagesLoaded(folders);
                        }
                    }
                });
            }
        }).start();
    }

    private List<ImageFolder> load(String path) {
        int mediaType = ImagePicker.getInstance().getShowMediaType();
        Uri uri = mediaType == MediaType.VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = null;
        String[] args = null;
        if (path != null) {
            selection = MediaStore.MediaColumns.DATA + " like ?";
            args = new String[]{(path.endsWith(File.separator) ? path : path + File.separator) + "%"};
        }
        List<ImageFolder> folders = new ArrayList<>();
        ArrayList<ImageItem> all = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mActivity.getContentResolver().query(uri, PROJECTION, selection, args,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                item.path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                item.size = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                item.width = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                item.height = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[5]));
                item.addTime = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[6]));
                item.mediaType = mediaType;
                File file = item.path == null ? null : new File(item.path);
                // 已删除或为空的文件不显示
                if (file == null || !file.exists() || file.length() <= 0) continue;
                if (item.mimeType == null) item.mimeType = "";
                all.add(item);

                File dir = file.getParentFile();
                ImageFolder folder = new ImageFolder();
                folder.name = dir.getName();
                folder.path = dir.getAbsolutePath();
                int index = folders.indexOf(folder);
                if (index < 0) {
                    folder.cover = item;
                    folders.add(folder);
                } else {
                    folder = folders.get(index);
                }
                folder.images.add(item);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        if (all.size() > 0) {
            ImageFolder allFolder = new ImageFolder();
            allFolder.name = mActivity.getString(R.string.module_media_picker_all_images);
            allFolder.path = "/";
            allFolder.cover = all.get(0);
            allFolder.images = all;
            folders.add(0, allFolder);
        }
        return folders;
    }

    /**
     * 所有图片加载完成的回调
     */
    public interface OnImagesLoadedListener {
        void onImagesLoaded(List<ImageFolder> imageFolders);
    }
}
