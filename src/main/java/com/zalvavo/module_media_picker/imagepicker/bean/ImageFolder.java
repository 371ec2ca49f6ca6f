/*
 * Groups the items of one album folder; equality and hashing use path alone.
 */
package com.zalvavo.module_media_picker.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 相册中的一个文件夹
 */
public class ImageFolder implements Serializable {

    public String name;                 //文件夹名
    public String path;                 //文件夹路径
    public ImageItem cover;             //封面
    public ArrayList<ImageItem> images = new ArrayList<>();

    /**
     * 路径相同即为同一文件夹
     */
    @Override
    public boolean equals(Object o) {
        // Equal when both have the same non-null path; name, cover and images are ignored, so a
        // folder with a null path matches no folder.
        if (o instanceof ImageFolder) {
            ImageFolder folder = (ImageFolder) o;
            return path != null && path.equals(folder.path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
