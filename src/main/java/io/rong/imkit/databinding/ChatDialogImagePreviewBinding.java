/*
 * Holds typed references to the views of the chat_dialog_image_preview layout: the
 * ConstraintLayout root, which doubles as cslParent, plus a LinearLayout and a ViewPager2 found by
 * ID. The inflate overloads build the tree and pass it to bind, which finds each view once. If a
 * child is missing, bind throws with that child's resource name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

/**
 * 预览
 */
public final class ChatDialogImagePreviewBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;
    
    
    /**
     * 容器
     */
    public final ConstraintLayout cslParent;
    
    /**
     * 指示器
     */
    public final LinearLayout llIndicator;
    
    /**
     * 图片预览Page
     */
    public final ViewPager2 vpPicView;
    
    private ChatDialogImagePreviewBinding(ConstraintLayout rootView, ConstraintLayout cslParent,
            LinearLayout llIndicator, ViewPager2 vpPicView) {
        this.rootView = rootView;
        this.cslParent = cslParent;
        this.llIndicator = llIndicator;
        this.vpPicView = vpPicView;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ChatDialogImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatDialogImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done below. If attachToParent
        // is true and parent is null, that step throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_dialog_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ChatDialogImagePreviewBinding bind(View rootView) {
        // A missing view leaves the block with its ID kept for the error message.
        int id;
        missingId: {
            // Taken from the root rather than looked up, so cslParent and getRoot are the same
            // object. A root that is not a ConstraintLayout throws ClassCastException before any
            // lookup.
            ConstraintLayout cslParent = (ConstraintLayout) rootView;
            
            id = R.id.ll_indicator;
            LinearLayout llIndicator = rootView.findViewById(id);
            if (llIndicator == null) {
                break missingId;
            }
            
            // Reached only when ll_indicator was found, so the error message names the first
            // missing ID in this order.
            id = R.id.vp_pic_view;
            ViewPager2 vpPicView = rootView.findViewById(id);
            if (vpPicView == null) {
                break missingId;
            }
            
            return new ChatDialogImagePreviewBinding((ConstraintLayout) rootView, cslParent,
                    llIndicator, vpPicView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
