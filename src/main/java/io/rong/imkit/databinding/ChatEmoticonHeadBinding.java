/*
 * Wraps the chat_emoticon_head layout, whose root is itself a RecyclerView. No child lookups are
 * made, so binding fails only on a null root or a root that is not a RecyclerView.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * 表情面板头部
 */
public final class ChatEmoticonHeadBinding implements ViewBinding {
    
    private final RecyclerView rootView;
    
    
    /**
     * 最近使用的表情
     */
    public final RecyclerView rvEmojiRecentUse;
    
    private ChatEmoticonHeadBinding(RecyclerView rootView, RecyclerView rvEmojiRecentUse) {
        this.rootView = rootView;
        this.rvEmojiRecentUse = rvEmojiRecentUse;
    }
    
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
    
    public static ChatEmoticonHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatEmoticonHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.chat_emoticon_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ChatEmoticonHeadBinding bind(View rootView) {
        // The null check is explicit because the cast below would let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The root is the list itself, so rvEmojiRecentUse and getRoot return the same object. Any
        // other view type throws ClassCastException here.
        RecyclerView rvEmojiRecentUse = (RecyclerView) rootView;
        
        return new ChatEmoticonHeadBinding(rvEmojiRecentUse, rvEmojiRecentUse);
    }
}
