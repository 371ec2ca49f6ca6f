/*
 * Confirmation dialog that previews a restored avatar. It loads the image at the "tempUrl" expand
 * parameter into the round avatar view, fills the explanatory text from an HTML string resource
 * and shows the end of the current user's name. The nested Builder plugs this class into the
 * shared CommDialog builder flow.
 */
package com.zalvavo.module_setting.head;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_setting.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RestoreAvatarDialog extends CommDialog {

    @Override
    protected View onCreateContentView(ViewGroup parent) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_restore_avatar, null);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        RoundedImageView civ_avatar = contentView.findViewById(R.id.civ_avatar);
        String tempUrl;
        // A missing parameter falls back to an empty string, so the load call never receives null.
        if (getExpandParams().get("tempUrl") != null) {
            tempUrl = (String) getExpandParams().get("tempUrl");
        } else {
            tempUrl = "";
        }

        // Both the memory and disk caches are skipped, so the preview is fetched again each time
        // rather than reusing an earlier copy with the same URL.
        Glide.with(this)
                .asBitmap()
                .load(tempUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        civ_avatar.setImageBitmap(resource);
                    }
                });
        tv_content.setText(Html.fromHtml(getResources().getString(R.string.restore_avatar_content)));
        String userName = UserManager.getInstance().getUserInfo().getUserName();
        if (!TextUtils.isEmpty(userName)) {
            // Only the last two characters are shown; for example, the name ABCD shows CD. Names
            // of one or two characters show in full, and an empty name leaves the view as the
            // layout set it.
            if (userName.length() > 2) {
                tv_name.setText(userName.substring(userName.length() - 2));
            } else {
                tv_name.setText(userName);
            }
        }
        return contentView;
    }

    public static class Builder extends CommDialog.Builder {

        @Override
        protected CommDialog getCurrentDialog() {
            // Tells the shared builder which dialog class to create.
            return new RestoreAvatarDialog();
        }
    }
}
