package com.zalvavo.module_lib.image;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(R.drawable.lib_avatar_default).error(R.drawable.lib_avatar_default))
                .into(imageView);
    }

    /**
     * 加载圆形头像
     */
    public void loadAvatarCirCle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.lib_avatar_default).error(R.drawable.lib_avatar_default))
                .into(imageView);
    }

    /**
     * 加载头像，不带占位图
     */
    public void loadAvatarNoHolder(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * 加载图片，placeholder同时作为失败图
     */
    public void loadImage(Context context, int placeholder, Object model, ImageView imageView) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public void loadImage(Context context, Object model, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * 加载图片，model为空时加载备用地址
     */
    public void loadImage(Context context, Object model, String fallbackUrl, ImageView imageView) {
        boolean empty = model == null || (model instanceof String && TextUtils.isEmpty((String) model));
        Glide.with(context).load(empty ? fallbackUrl : model).into(imageView);
    }

    public void loadImageUri(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * 列表滑动时暂停加载
     */
    public void pauseRequest(Activity activity) {
        Glide.with(activity).pauseRequests();
    }

    public void resumeRequest(Activity activity) {
        Glide.with(activity).resumeRequests();
    }
}
