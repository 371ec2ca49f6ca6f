/*
 * Binds the rc_item_rich_content_message layout, whose root must be a RelativeLayout, to typed
 * fields for its child views. inflate builds the tree and delegates to bind, which looks up
 * rc_content, rc_img and rc_title in that order and throws on the first one absent. rcLayout is
 * taken from the root itself.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcItemRichContentMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rcContent;

    @NonNull
    public final ImageView rcImg;

    @NonNull
    public final RelativeLayout rcLayout;

    @NonNull
    public final TextView rcTitle;

    /**
     * Receives the root twice, as rootView and as rcLayout, so both fields point to the same
     * object.
     */
    private RcItemRichContentMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView rcContent, @NonNull ImageView rcImg, @NonNull RelativeLayout rcLayout, @NonNull TextView rcTitle) {
        this.rootView = rootView;
        this.rcContent = rcContent;
        this.rcImg = rcImg;
        this.rcLayout = rcLayout;
        this.rcTitle = rcTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcItemRichContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcItemRichContentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params, and addView below does the
        // attaching so the returned root is the layout's own root.
        View root = inflater.inflate(R.layout.rc_item_rich_content_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcItemRichContentMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rc_content;
            TextView rcContent = rootView.findViewById(id);
            if (rcContent == null) {
                break missingId;
            }

            id = R.id.rc_img;
            ImageView rcImg = rootView.findViewById(id);
            if (rcImg == null) {
                break missingId;
            }

            // rcLayout needs no lookup because it is the root. The id variable still holds
            // R.id.rc_img here, which is harmless since this step cannot break out.
            RelativeLayout rcLayout = (RelativeLayout) rootView;

            id = R.id.rc_title;
            TextView rcTitle = rootView.findViewById(id);
            if (rcTitle == null) {
                break missingId;
            }

            return new RcItemRichContentMessageBinding((RelativeLayout) rootView, rcContent, rcImg,
                    rcLayout, rcTitle);
        }
        // For example, a tree lacking rc_title reaches here with id equal to R.id.rc_title, so the
        // message ends in id/rc_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
