/*
 * Mutable per-photo record, stored as JSON for HandleImageThumbActivity. It carries the source
 * path, capture sizes, watermark placement and content, and two generated file paths.
 * BitmapMergeUtil.saveWaterImage fills waterImageUrl. mergeImage reads the source, angle, preview
 * size, left, bottom, showWater and waterImageUrl, then stores mergeImageUrl.
 */
package com.zalvavo.module_camera_water.data;

import java.util.ArrayList;

/**
 * 一张水印照片：原图、拍摄时的预览尺寸、水印的位置/尺寸/角度与内容，以及生成的水印图和合成图。
 * 位置以预览坐标记录（left、bottom 为水印距预览左边、底边的距离），合成时按原图尺寸换算。
 */
public class WaterCameraData {
    /**
     * Path of the source photo that mergeImage decodes.
     */
    private String imageUrls;
    private int imageWidth;
    private int imageHeight;
    /**
     * Preview size at capture time. mergeImage divides the output width by previewWidth, or by
     * previewHeight for 90 or 270 degree shots, to get the scale.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Offsets in preview pixels, with bottom measured up from the lower edge. For example, bottom
     * 60 at scale 2.8 puts the watermark's base 168 pixels above the output's bottom.
     */
    private int left;
    private int top;
    private int bottom;
    private int waterWidth;
    private int waterHeight;
    /**
     * Capture rotation in degrees; mergeImage rotates the source by 360 minus this value to set it
     * upright.
     */
    private int angel;
    /**
     * Defaults to on; when off, mergeImage copies the photo without drawing the watermark.
     */
    private boolean showWater = true;
    private ArrayList<WaterEditModel> editModels = new ArrayList<>();
    //水印区域生成的图片
    private String waterImageUrl;
    //原图与水印合成后的图片
    private String mergeImageUrl;

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getWaterWidth() {
        return waterWidth;
    }

    public void setWaterWidth(int waterWidth) {
        this.waterWidth = waterWidth;
    }

    public void setWaterHeight(int waterHeight) {
        this.waterHeight = waterHeight;
    }

    public int getAngel() {
        return angel;
    }

    public void setAngel(int angel) {
        this.angel = angel;
    }

    public boolean isShowWater() {
        return showWater;
    }

    public void setShowWater(boolean showWater) {
        this.showWater = showWater;
    }

    public ArrayList<WaterEditModel> getEditModels() {
        return editModels;
    }

    /**
     * Replaces the list reference rather than copying into it, and the getter hands out that same
     * live list.
     */
    public void setWaterEditModels(ArrayList<WaterEditModel> editModels) {
        this.editModels = editModels;
    }

    public String getWaterImageUrl() {
        return waterImageUrl;
    }

    public void setWaterImageUrl(String waterImageUrl) {
        this.waterImageUrl = waterImageUrl;
    }

    public String getMergeImageUrl() {
        return mergeImageUrl;
    }

    /**
     * mergeImage stores null here when writing the merged file fails.
     */
    public void setMergeImageUrl(String mergeImageUrl) {
        this.mergeImageUrl = mergeImageUrl;
    }
}
