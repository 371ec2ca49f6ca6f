/*
 * Holds typed references to the views of the chat_bulletin_message_item layout. Its LinearLayout
 * root also serves as llContent and contains one TextView. The inflate overloads create the tree
 * and pass it to bind, which finds the child once, so callers read fields instead of calling
 * findViewById.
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
 * 消息通知
 */
public final class ChatBulletinMessageItemBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    /**
     * 内容
     */
    public final LinearLayout llContent;
    
    /**
     * 消息通知内容
     */
    public final TextView tvBulletinContent;
    
    private ChatBulletinMessageItemBinding(LinearLayout rootView, LinearLayout llContent,
            TextView tvBulletinContent) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvBulletinContent = tvBulletinContent;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static ChatBulletinMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatBulletinMessageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens below when requested.
        // If attachToParent is true and parent is null, that step throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_bulletin_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ChatBulletinMessageItemBinding bind(View rootView) {
        // A missing view leaves the block with its ID kept for the error message.
        int id;
        missingId: {
            // This field needs no lookup because the root itself is the container, so llContent
            // and getRoot return the same object. A root of any other type throws
            // ClassCastException here.
            LinearLayout llContent = (LinearLayout) rootView;
            
            id = R.id.tv_bulletin_content;
            TextView tvBulletinContent = rootView.findViewById(id);
            if (tvBulletinContent == null) {
                break missingId;
            }
            
            return new ChatBulletinMessageItemBinding((LinearLayout) rootView, llContent,
                    tvBulletinContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
