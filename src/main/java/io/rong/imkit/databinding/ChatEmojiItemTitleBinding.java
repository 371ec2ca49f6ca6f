/*
 * Holds the single TextView of the chat_emoji_item_title layout together with its LinearLayout
 * root. Each inflate overload builds the tree and passes it to bind, which finds tv_text_title
 * once so callers read the field instead of searching.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * 表情item
 */
public final class ChatEmojiItemTitleBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    /**
     * 表情分组标题
     */
    public final TextView tvTextTitle;
    
    private ChatEmojiItemTitleBinding(LinearLayout rootView, TextView tvTextTitle) {
        this.rootView = rootView;
        this.tvTextTitle = tvTextTitle;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static ChatEmojiItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatEmojiItemTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done below. If attachToParent
        // is true and parent is null, that step throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_emoji_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ChatEmojiItemTitleBinding bind(View rootView) {
        // A missing view leaves the block with its ID kept for the error message.
        int id;
        missingId: {
            // This is the only required child. If it is absent, the resource name of this ID goes
            // into the exception message.
            id = R.id.tv_text_title;
            TextView tvTextTitle = rootView.findViewById(id);
            if (tvTextTitle == null) {
                break missingId;
            }
            
            // A root of any type other than LinearLayout throws ClassCastException here, after the
            // lookup succeeds.
            return new ChatEmojiItemTitleBinding((LinearLayout) rootView, tvTextTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
