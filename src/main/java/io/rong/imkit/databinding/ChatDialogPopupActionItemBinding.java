/*
 * Holds typed references to the views of the chat_dialog_popup_action_item layout: a LinearLayout
 * root with one ImageView and one TextView. Both inflate overloads create the tree and pass it to
 * bind. bind finds each child by ID once and throws NullPointerException naming the first one that
 * is absent.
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
 * 动作项View
 */
public final class ChatDialogPopupActionItemBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    /**
     * 动作项图标
     */
    public final ImageView chatDialogPopupItemImage;
    
    /**
     * 动作项文字
     */
    public final TextView chatDialogPopupItemName;
    
    /**
     * Private so that instances come only from bind, which has already checked that neither child
     * is null.
     */
    private ChatDialogPopupActionItemBinding(LinearLayout rootView,
            ImageView chatDialogPopupItemImage, TextView chatDialogPopupItemName) {
        this.rootView = rootView;
        this.chatDialogPopupItemImage = chatDialogPopupItemImage;
        this.chatDialogPopupItemName = chatDialogPopupItemName;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static ChatDialogPopupActionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatDialogPopupActionItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below. If
        // attachToParent is true and parent is null, that step throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_dialog_popup_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Also works on an item view that is already inflated. The root must be a LinearLayout, or the
     * cast in the return throws ClassCastException after both lookups succeed.
     */
    public static ChatDialogPopupActionItemBinding bind(View rootView) {
        // A missing view leaves the block with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.chat_dialog_popup_item_image;
            ImageView chatDialogPopupItemImage = rootView.findViewById(id);
            if (chatDialogPopupItemImage == null) {
                break missingId;
            }
            
            id = R.id.chat_dialog_popup_item_name;
            TextView chatDialogPopupItemName = rootView.findViewById(id);
            if (chatDialogPopupItemName == null) {
                break missingId;
            }
            
            return new ChatDialogPopupActionItemBinding((LinearLayout) rootView,
                    chatDialogPopupItemImage, chatDialogPopupItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
