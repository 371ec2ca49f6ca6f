/*
 * Loads portrait images for the conversation list and the conversation screen through Glide,
 * cropped to circles. Both entry points go to loadPortrait with the same default portrait, which
 * shows while loading and when a load fails. Glide.with(imageView) ties each load to the view and
 * its lifecycle.
 */
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Loads the kit's portraits with Glide, cut to a circle.
 */
public class GlideKitImageEngine {

    public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
        loadPortrait(url, imageView, R.drawable.rc_default_portrait);
    }

    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        loadPortrait(url, imageView, R.drawable.rc_default_portrait);
    }

    /**
     * Glide treats a null url as a failed load, so the default portrait shows then as well.
     */
    protected void loadPortrait(String url, ImageView imageView, int defaultResId) {
        Glide.with(imageView)
                .load(url)
                .placeholder(defaultResId)
                .error(defaultResId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
