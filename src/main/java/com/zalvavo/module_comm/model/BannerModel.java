/*
 * One carousel item: the image URL to show and a target URL, both plain strings with getters and
 * setters.
 */
package com.zalvavo.module_comm.model;

/**
 * 轮播图
 */
public class BannerModel {

    private String imageUrl;
    private String toUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }
}
