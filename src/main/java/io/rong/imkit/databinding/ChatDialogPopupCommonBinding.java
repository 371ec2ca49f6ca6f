/*
 * Holds typed references to the views of the chat_dialog_popup_common layout: a LinearLayout root
 * with a TextView and a TriangleView. The inflate overloads create the tree and pass it to bind.
 * bind finds both children by ID once and throws NullPointerException naming the first ID that is
 * absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.TriangleView;

/**
 * 文本类菜单容 器
 */
public final class ChatDialogPopupCommonBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    /**
     * 文本内容
     */
    public final TextView tvContent;
    
    /**
     * 指示器
     */
    public final TriangleView tvIndicator;
    
    private ChatDialogPopupCommonBinding(LinearLayout rootView, TextView tvContent,
            TriangleView tvIndicator) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvIndicator = tvIndicator;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static ChatDialogPopupCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatDialogPopupCommonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below. If
        // attachToParent is true and parent is null, that step throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_dialog_popup_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ChatDialogPopupCommonBinding bind(View rootView) {
        // A missing view leaves the block with its ID kept for the error message.
        int id;
        missingId: {
            // Checked first, so if tv_content and tv_indicator are both absent, the message names
            // tv_content.
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            
            id = R.id.tv_indicator;
            TriangleView tvIndicator = rootView.findViewById(id);
            if (tvIndicator == null) {
                break missingId;
            }
            
            // The LinearLayout cast runs only after both lookups pass, and any other root type
            // throws ClassCastException.
            return new ChatDialogPopupCommonBinding((LinearLayout) rootView, tvContent,
                    tvIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
