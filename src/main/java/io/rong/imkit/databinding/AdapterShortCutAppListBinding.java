/*
 * Holds typed references to the views of the adapter_short_cut_app_list layout: a LinearLayout
 * root with one ImageView and two TextViews. Both inflate overloads build the view tree and pass
 * it to bind, which finds each child by ID once, so callers read the fields instead of searching
 * the tree again.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * 应用列表适配器
 */
public final class AdapterShortCutAppListBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    /**
     * 应用图标
     */
    public final ImageView ivAppIcon;
    
    /**
     * 应用名称
     */
    public final TextView tvAppName;
    
    /**
     * 应用操作项
     */
    public final TextView tvOpen;
    
    private AdapterShortCutAppListBinding(LinearLayout rootView, ImageView ivAppIcon,
            TextView tvAppName, TextView tvOpen) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvOpen = tvOpen;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static AdapterShortCutAppListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static AdapterShortCutAppListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root.
        // Attaching is done by hand below, so the inflater's attach flag stays false.
        View root = inflater.inflate(R.layout.adapter_short_cut_app_list, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Also works on a tree that is already inflated, such as a recycled item view. If the root is
     * not a LinearLayout, the cast in the return throws ClassCastException.
     */
    public static AdapterShortCutAppListBinding bind(View rootView) {
        // A missing view leaves the block with its ID kept for the error message.
        int id;
        missingId: {
            // Lookups run in field order, so if both the icon and the name are absent, the error
            // names iv_app_icon.
            id = R.id.iv_app_icon;
            ImageView ivAppIcon = rootView.findViewById(id);
            if (ivAppIcon == null) {
                break missingId;
            }
            
            id = R.id.tv_app_name;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }
            
            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }
            
            return new AdapterShortCutAppListBinding((LinearLayout) rootView, ivAppIcon,
                    tvAppName, tvOpen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
