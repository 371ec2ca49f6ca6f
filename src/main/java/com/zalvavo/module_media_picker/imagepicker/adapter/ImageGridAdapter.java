/*
 * Feeds the photo grid: each cell is a square thumbnail sized for four columns, and when
 * ImagePicker shows the camera, position 0 is a camera cell and every image moves down one
 * position. Selection state is read from the ImagePicker instance on each bind, and taps go to an
 * OnImageItemClickListener set by the owner, which receives adapter positions that include the
 * camera offset. The camera cell records the target file in ImagePicker and starts
 * CustomCameraActivity for REQUEST_CODE_TAKE.
 */
package com.zalvavo.module_media_picker.imagepicker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvavo.module_camera.CustomCameraActivity;
import com.zalvavo.module_media_picker.R;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.util.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册网格：showCamera 时第0格是拍照，其余每格一张图片，多选时右上角是选择框
 */
public class ImageGridAdapter extends BaseAdapter {

    private static final int ITEM_TYPE_CAMERA = 0;
    private static final int ITEM_TYPE_NORMAL = 1;
    /**
     * Request code for the camera; the result goes to mActivity because startActivityForResult is
     * called on it.
     */
    public static final int REQUEST_CODE_TAKE = 1001;

    private final Activity mActivity;
    private final ImagePicker imagePicker;
    private ArrayList<ImageItem> images;
    /**
     * Side of each square cell in pixels: screen width minus three gaps, split four ways; e.g.
     * 1080px wide with 2dp = 6px gives (1080 − 18) / 4 = 265px.
     */
    private final int mImageSize;
    private OnImageItemClickListener listener;

    public ImageGridAdapter(Activity activity, ArrayList<ImageItem> images) {
        mActivity = activity;
        this.images = images == null ? new ArrayList<ImageItem>() : images;
        imagePicker = ImagePicker.getInstance();
        // 4列，列间距2dp
        mImageSize = (activity.getResources().getDisplayMetrics().widthPixels - Utils.dip2px(2) * 3) / 4;
    }

    public void refreshData(ArrayList<ImageItem> images) {
        this.images = images == null ? new ArrayList<ImageItem>() : images;
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getData() {
        return images;
    }

    /**
     * 用编辑后的图片替换网格中的一张
     */
    public void replaceData(int position, ImageItem imageItem) {
        // position indexes images directly, with no camera offset; out-of-range positions are
        // ignored.
        if (position >= 0 && position < images.size()) {
            images.set(position, imageItem);
            notifyDataSetChanged();
        }
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types so a recycled camera cell is never handed to an image position or the
        // reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The camera cell exists at position 0 only while isShowCamera is true.
        return imagePicker.isShowCamera() && position == 0 ? ITEM_TYPE_CAMERA : ITEM_TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera when shown; e.g. 20 images give 21 cells.
        return imagePicker.isShowCamera() ? images.size() + 1 : images.size();
    }

    @Override
    public ImageItem getItem(int position) {
        if (imagePicker.isShowCamera()) {
            // Returns null for the camera cell and shifts the rest: with the camera on, position 5
            // is images.get(4).
            return position == 0 ? null : images.get(position - 1);
        }
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == ITEM_TYPE_CAMERA) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.module_media_picker_adapter_camera_item, parent, false);
                // AbsListView.LayoutParams gives the cell its square size inside the grid.
                convertView.setLayoutParams(new AbsListView.LayoutParams(mImageSize, mImageSize));
            }
            // The click handler is reattached on each bind, including for recycled views.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePicture();
                }
            });
            return convertView;
        }

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.module_media_picker_adapter_image_list_item, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(mImageSize, mImageSize));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ImageItem imageItem = getItem(position);
        // Handlers are rebound on each bind so they capture this position's item, not one from an
        // earlier use of the recycled view.
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onImageItemClick(holder.rootView, imageItem, position);
            }
        });
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中状态由 ImagePicker 决定，点击后刷新
                holder.cbCheck.setChecked(imagePicker.isSelect(imageItem));
                // The listener receives the adapter position, which includes the camera offset
                // when the camera cell is shown.
                if (listener != null) listener.onImageItemSelectClick(holder.rootView, imageItem, position);
            }
        });
        // In single mode the check box and mask are hidden, so taps reach the listener only
        // through the thumbnail.
        if (imagePicker.isMultiMode()) {
            holder.cbCheck.setVisibility(View.VISIBLE);
            boolean checked = imagePicker.isSelect(imageItem);
            holder.cbCheck.setChecked(checked);
            holder.mask.setVisibility(checked ? View.VISIBLE : View.GONE);
        } else {
            holder.cbCheck.setVisibility(View.GONE);
            holder.mask.setVisibility(View.GONE);
        }
        // mediaType is an Integer and may be null; the null check prevents an unboxing
        // NullPointerException in the comparison.
        holder.tvVideo.setVisibility(imageItem.mediaType != null && imageItem.mediaType == MediaType.VIDEO ? View.VISIBLE : View.GONE);
        Glide.with(mActivity).load(new File(imageItem.path)).centerCrop().into(holder.ivThumb);
        return convertView;
    }

    /**
     * 打开相机拍照，结果回到网格页的 REQUEST_CODE_TAKE
     */
    private void takePicture() {
        // Falls back to the internal cache when no external cache directory is available.
        File dir = new File(mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir(), "image");
        String name = Utils.getMediaFileName(MediaType.IMAGE);
        // Stored before launch so the target file can be read from ImagePicker when the camera
        // result arrives.
        imagePicker.setTakeImageFile(new File(dir, name));
        Intent intent = new Intent(mActivity, CustomCameraActivity.class);
        // The directory is passed with a trailing separator and the name separately, matching the
        // file recorded above.
        intent.putExtra(CustomCameraActivity.EXTRA_PHOTO_DIRECTORY_PATH, dir.getAbsolutePath() + File.separator);
        intent.putExtra(CustomCameraActivity.EXTRA_PHOTO_NAME, name);
        mActivity.startActivityForResult(intent, REQUEST_CODE_TAKE);
    }

    /**
     * Holds the looked-up child views of an image cell; kept as the view's tag so recycled cells
     * skip findViewById.
     */
    private static class ViewHolder {
        final View rootView;
        final ImageView ivThumb;
        final View mask;
        final CheckBox cbCheck;
        final TextView tvVideo;

        ViewHolder(View view) {
            rootView = view;
            ivThumb = view.findViewById(R.id.iv_thumb);
            mask = view.findViewById(R.id.mask);
            cbCheck = view.findViewById(R.id.cb_check);
            tvVideo = view.findViewById(R.id.tv_video);
        }
    }

    public interface OnImageItemClickListener {
        void onImageItemClick(View view, ImageItem imageItem, int position);

        void onImageItemSelectClick(View view, ImageItem imageItem, int position);
    }
}
