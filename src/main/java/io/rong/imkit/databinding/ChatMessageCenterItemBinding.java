/*
 * Holds typed references to the views of the chat_message_center_item layout: a LinearLayout root,
 * which doubles as llContent, plus a CommCardWidget and a TextView found by ID. The inflate
 * overloads build the tree and pass it to bind. bind finds each view once and throws
 * NullPointerException naming the first ID that is absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.message.CommCardWidget;

/**
 * 消息中心item
 */
public final class ChatMessageCenterItemBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    /**
     * 消息中心卡片消息
     */
    public final CommCardWidget content;
    
    /**
     * 消息中心内容容器
     */
    public final LinearLayout llContent;
    
    /**
     * 用户名
     */
    public final TextView name;
    
    private ChatMessageCenterItemBinding(LinearLayout rootView, CommCardWidget content,
            LinearLayout llContent, TextView name) {
        this.rootView = rootView;
        this.content = content;
        this.llContent = llContent;
        this.name = name;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static ChatMessageCenterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatMessageCenterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below. If
        // attachToParent is true and parent is null, that step throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_message_center_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ChatMessageCenterItemBinding bind(View rootView) {
        // A missing view leaves the block with its ID kept for the error message.
        int id;
        missingId: {
            // Looked up before the root is cast, so a missing content view is reported even when
            // the root is not a LinearLayout.
            id = R.id.content;
            CommCardWidget content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            
            // The root is the container, so llContent and getRoot return the same object. A root
            // of any other type throws ClassCastException here, before name is checked.
            LinearLayout llContent = (LinearLayout) rootView;
            
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            
            return new ChatMessageCenterItemBinding((LinearLayout) rootView, content, llContent,
                    name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
