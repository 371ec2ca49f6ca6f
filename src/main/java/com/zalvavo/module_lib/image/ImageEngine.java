/*
 * Loads images into ImageViews through Glide from one shared instance. Every model-based method
 * goes through load, which splits a string ending in a comma and digits into a URL and a cache
 * signature, then applies placeholder, error or circle-crop options before into. loadImageUri goes
 * straight to Glide instead. pauseRequest and resumeRequest stop and restart the requests tied to
 * one activity.
 */
package com.zalvavo.module_lib.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.zalvavo.module_lib.R;

/**
 * 功能：图片加载引擎（基于Glide）
 */
public class ImageEngine {

    private ImageEngine() {
    }

    public static ImageEngine getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ImageEngine instance = new ImageEngine();
    }

    /**
     * 加载头像，带默认头像占位
     */
    public void loadAvatar(Context context, Object model, ImageView imageView) {
        // The default avatar shows while loading and also replaces a failed load.
        load(context, model)
                .apply(new RequestOptions().placeholder(R.drawable.lib_avatar_default).error(R.drawable.lib_avatar_default))
                .into(imageView);
    }

    /**
     * 加载圆形头像
     */
    public void loadAvatarCirCle(Context context, String url, ImageView imageView) {
        // circleCropTransform crops the result to a circle; the default avatar covers the loading
        // and failure cases.
        load(context, url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.lib_avatar_default).error(R.drawable.lib_avatar_default))
                .into(imageView);
    }

    /**
     * 加载头像，不带占位图
     */
    public void loadAvatarNoHolder(Context context, Object model, ImageView imageView) {
        // With no options, the view shows nothing until the image arrives.
        load(context, model).into(imageView);
    }

    public void loadImage(Context context, Object model, ImageView imageView) {
        load(context, model).into(imageView);
    }

    /**
     * 加载图片，placeholder同时作为失败图
     */
    public void loadImage(Context context, int placeholder, Object model, ImageView imageView) {
        load(context, model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Unlike the three-argument variant, this one takes separate drawables for loading and for
     * failure.
     */
    public void loadImage(Context context, Object model, ImageView imageView, int placeholder, int error) {
        load(context, model)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * 加载图片，model为空时加载备用地址
     */
    public void loadImage(Context context, Object model, String fallbackUrl, ImageView imageView) {
        // Only null or an empty string counts as empty; any other model type is passed on as it
        // is.
        boolean empty = model == null || (model instanceof String && TextUtils.isEmpty((String) model));
        // The fallback URL also passes through load, so a fallback in the comma-and-digits form
        // gets a signature too.
        load(context, empty ? fallbackUrl : model).into(imageView);
    }

    public void loadImageUri(Context context, Uri uri, ImageView imageView) {
        // Skips load, so there is no signature handling for a Uri.
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * 列表滑动时暂停加载
     */
    public void pauseRequest(Activity activity) {
        // Pauses only the requests managed for this activity.
        Glide.with(activity).pauseRequests();
    }

    public void resumeRequest(Activity activity) {
        Glide.with(activity).resumeRequests();
    }

    /**
     * Portraits are kept as "url,timestamp" (UserManager.updateUserHead, GroupTask): the url is
     * loaded and the timestamp keys the cache, so a changed picture is fetched again.
     */
    private static RequestBuilder<Drawable> load(Context context, Object model) {
        // Example: "a.png,1700" matches, so Glide loads "a.png" keyed by "1700"; lastIndexOf keeps
        // any earlier commas as part of the URL.
        if (model instanceof String && ((String) model).matches(".*,\\d+")) {
            String value = (String) model;
            int comma = value.lastIndexOf(',');
            return Glide.with(context).load(value.substring(0, comma)).signature(new ObjectKey(value.substring(comma + 1)));
        }
        return Glide.with(context).load(model);
    }
}
