/*
 * Describes one image or video; equality and hashing use path alone, which is how ImagePicker
 * matches selected items.
 */
package com.zalvavo.module_media_picker.imagepicker.bean;

import java.io.Serializable;

/**
 * 相册中的一张图片或一段视频
 */
public class ImageItem implements Serializable {

    public String name;       //文件名
    public String path;       //文件路径
    public long size;         //文件大小
    public int width;         //宽度
    public int height;        //高度
    public String mimeType;   //类型
    public long addTime;      //加入时间（秒）
    /**
     * Boxed so it can be null; compared against MediaType.IMAGE or MediaType.VIDEO.
     */
    public Integer mediaType = MediaType.IMAGE;

    /**
     * 路径相同即为同一张图片
     */
    @Override
    public boolean equals(Object o) {
        // A different object with the same non-null path is equal, so selection checks match by
        // file rather than by instance.
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return path != null && path.equals(item.path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
