/*
 * Integer codes for media kinds, stored in ImageItem.mediaType.
 */
package com.zalvavo.module_media_picker.imagepicker.bean;

/**
 * 相册中媒体的类型
 */
public class MediaType {
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
}
