/*
 * Backs a list of image folders, showing each folder's name, image count and cover thumbnail, with
 * a check mark on the row at lastSelected. The owner replaces the data with refreshData and moves
 * the mark with setSelectIndex; both trigger a redraw.
 */
package com.zalvavo.module_media_picker.imagepicker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvavo.module_media_picker.R;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹列表：封面、名称、数量，当前文件夹打勾
 */
public class ImageFolderAdapter extends BaseAdapter {

    private final Activity mActivity;
    private List<ImageFolder> imageFolders;
    /**
     * Row index of the marked folder; starts at 0, the same default as ImagePicker's folder
     * position.
     */
    private int lastSelected = 0;

    public ImageFolderAdapter(Activity activity, List<ImageFolder> folders) {
        mActivity = activity;
        // A null list is replaced by an empty one so getCount and getItem never see null.
        imageFolders = folders == null ? new ArrayList<ImageFolder>() : folders;
    }

    public void refreshData(List<ImageFolder> folders) {
        imageFolders = folders == null ? new ArrayList<ImageFolder>() : folders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageFolders.size();
    }

    @Override
    public ImageFolder getItem(int position) {
        return imageFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused as given; child views are looked up by id on each call rather than
            // cached.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.module_media_picker_adapter_folder_list_item, parent, false);
        }
        ImageFolder folder = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_folder_name)).setText(folder.name);
        ((TextView) convertView.findViewById(R.id.tv_image_count)).setText(
                mActivity.getString(R.string.module_media_picker_folder_image_count, folder.images.size()));
        // Folders with no cover skip image loading.
        if (folder.cover != null) {
            Glide.with(mActivity).load(new File(folder.cover.path)).centerCrop()
                    .into((ImageView) convertView.findViewById(R.id.iv_cover));
        }
        // INVISIBLE rather than GONE keeps the row layout the same whether or not it is checked.
        convertView.findViewById(R.id.iv_folder_check).setVisibility(lastSelected == position ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public void setSelectIndex(int i) {
        // Skips the redraw when the mark doesn't move.
        if (lastSelected == i) return;
        lastSelected = i;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return lastSelected;
    }
}
