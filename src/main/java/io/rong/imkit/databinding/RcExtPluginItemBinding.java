/*
 * Wraps the rc_ext_plugin_item layout in a typed holder. inflate builds the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind finds the icon and title by id and stores
 * them with the RelativeLayout root. Any missing id or wrong root type fails inside bind.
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

public final class RcExtPluginItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView rcExtPluginIcon;

    @NonNull
    public final TextView rcExtPluginTitle;

    private RcExtPluginItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView rcExtPluginIcon, @NonNull TextView rcExtPluginTitle) {
        this.rootView = rootView;
        this.rcExtPluginIcon = rcExtPluginIcon;
        this.rcExtPluginTitle = rcExtPluginTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtPluginItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtPluginItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the inflated root, not the parent, is returned. With
        // attachToParent true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.rc_ext_plugin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtPluginItemBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set, so the message names the first missing
        // view. For example, if the icon is found but the title is missing, id is left as
        // R.id.rc_ext_plugin_title.
        missingId: {
            id = R.id.rc_ext_plugin_icon;
            ImageView rcExtPluginIcon = rootView.findViewById(id);
            if (rcExtPluginIcon == null) {
                break missingId;
            }

            id = R.id.rc_ext_plugin_title;
            TextView rcExtPluginTitle = rootView.findViewById(id);
            if (rcExtPluginTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            return new RcExtPluginItemBinding((RelativeLayout) rootView, rcExtPluginIcon,
                    rcExtPluginTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
