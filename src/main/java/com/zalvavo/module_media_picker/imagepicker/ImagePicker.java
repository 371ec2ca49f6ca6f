/*
 * A single process-wide ImagePicker holds the picker's options (multi-select, limit, crop, camera
 * cell, original-image choice, media type) and the state that the grid, preview and crop screens
 * share: the scanned folders, the index of the folder on show, the preview list, the selected
 * items and the camera output file. Screens read the selected list through this object, and
 * selections made through addSelectedImageItem are reported to the registered listeners.
 * setImageFolders must run before getCurrentImageFolderItems, and clear resets folders, selection,
 * listeners and folder index between picks.
 */
package com.zalvavo.module_media_picker.imagepicker;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.zalvavo.module_media_picker.imagepicker.bean.ImageFolder;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图的共享设置与状态：调用方设置选项后打开 ImageGridActivity，
 * 网格、预览和裁剪页面通过它共享文件夹、当前选中的图片
 */
public class ImagePicker {

    /**
     * Created lazily by getInstance and held in a static field, so options set for one pick stay
     * in force until changed.
     */
    private static ImagePicker mInstance;

    private boolean multiMode = true;    //多选
    /**
     * Not enforced in this class; the preview screen compares getSelectImageCount against it
     * before adding.
     */
    private int selectLimit = 9;         //最大选择数
    private boolean crop = false;        //单选时是否裁剪
    private boolean showCamera = false;  //是否显示拍照按钮
    private boolean supportOrigin = true; //是否可选原图
    private int showMediaType = MediaType.IMAGE;

    /**
     * Recorded by the grid adapter before the camera starts, so the photo's target file can be
     * read back from here later.
     */
    private File takeImageFile;
    /**
     * Lookups use ImageItem.equals, which compares paths, so a different ImageItem object with the
     * same path counts as selected.
     */
    private ArrayList<ImageItem> mSelectedImages = new ArrayList<>();
    private ArrayList<ImageItem> mPreviewImageItems = new ArrayList<>();
    private List<ImageFolder> mImageFolders;
    /**
     * Index into mImageFolders; getCurrentImageFolderItems uses it without a bounds check, so it
     * must stay below the folder count.
     */
    private int mCurrentImageFolderPosition = 0;
    private List<OnImageSelectedListener> mImageSelectedListeners;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (mInstance == null) {
            synchronized (ImagePicker.class) {
                if (mInstance == null) {
                    mInstance = new ImagePicker();
                }
            }
        }
        return mInstance;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isSupportOrigin() {
        return supportOrigin;
    }

    public void setSupportOrigin(boolean supportOrigin) {
        this.supportOrigin = supportOrigin;
    }

    public int getShowMediaType() {
        return showMediaType;
    }

    public void setShowMediaType(int showMediaType) {
        this.showMediaType = showMediaType;
    }

    public File getTakeImageFile() {
        return takeImageFile;
    }

    public void setTakeImageFile(File takeImageFile) {
        this.takeImageFile = takeImageFile;
    }

    public List<ImageFolder> getImageFolders() {
        return mImageFolders;
    }

    public void setImageFolders(List<ImageFolder> imageFolders) {
        mImageFolders = imageFolders;
    }

    public int getCurrentImageFolderPosition() {
        return mCurrentImageFolderPosition;
    }

    public void setCurrentImageFolderPosition(int position) {
        mCurrentImageFolderPosition = position;
    }

    /**
     * Precondition: folders have been set and the position is valid. Returns the chosen folder's
     * own list, not a copy; with the default position 0 this is the first folder.
     */
    public ArrayList<ImageItem> getCurrentImageFolderItems() {
        return mImageFolders.get(mCurrentImageFolderPosition).images;
    }

    public ArrayList<ImageItem> getPreviewImageItems() {
        return mPreviewImageItems;
    }

    public void setPreviewImageItems(ArrayList<ImageItem> previewImageItems) {
        mPreviewImageItems = previewImageItems;
    }

    /**
     * Returns the shared list itself, so changes made through it are seen by every screen; the
     * crop screen edits its first item in place.
     */
    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public int getSelectImageCount() {
        return mSelectedImages.size();
    }

    public boolean isSelect(ImageItem item) {
        return mSelectedImages.contains(item);
    }

    public void clearSelectedImages() {
        mSelectedImages.clear();
    }

    /**
     * 清空上一次选图留下的状态
     */
    public void clear() {
        // Listeners are dropped as well, so screens from an earlier pick stop getting callbacks;
        // options and the preview list are left as they are.
        if (mImageSelectedListeners != null) {
            mImageSelectedListeners.clear();
            mImageSelectedListeners = null;
        }
        if (mImageFolders != null) {
            mImageFolders.clear();
            mImageFolders = null;
        }
        mSelectedImages.clear();
        mCurrentImageFolderPosition = 0;
    }

    /**
     * 选中（isAdd）或取消选中一张图片，并通知监听者
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            mSelectedImages.add(item);
        } else {
            // Removes the first entry whose path matches the item's path.
            mSelectedImages.remove(item);
        }
        if (mImageSelectedListeners == null) return;
        // Iterates over a copy so a listener may register or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (OnImageSelectedListener l : new ArrayList<>(mImageSelectedListeners)) {
            l.onImageSelected(position, item, isAdd);
        }
    }

    public void addOnImageSelectedListener(OnImageSelectedListener l) {
        // The listener list is created on first registration and set back to null by clear.
        if (mImageSelectedListeners == null) mImageSelectedListeners = new ArrayList<>();
        mImageSelectedListeners.add(l);
    }

    public void removeOnImageSelectedListener(OnImageSelectedListener l) {
        if (mImageSelectedListeners == null) return;
        mImageSelectedListeners.remove(l);
    }

    /**
     * 扫描文件，使拍下的照片出现在系统相册中
     */
    public static void galleryAddPic(Context context, File file) {
        if (file == null) return;
        // Asks the media scanner to index the file; null MIME types let it infer the type from the
        // file, and no completion callback is used.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * 图片选中或取消时的回调
     */
    public interface OnImageSelectedListener {
        /**
         * position is whatever index the caller passed to addSelectedImageItem; isAdd is true for
         * select and false for deselect.
         */
        void onImageSelected(int position, ImageItem item, boolean isAdd);

        void onImageSelectedReplace(int position, ImageItem imageItem);
    }
}
