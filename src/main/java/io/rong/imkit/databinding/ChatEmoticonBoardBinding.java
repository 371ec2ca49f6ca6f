/*
 * Holds typed references to the views of the chat_emoticon_board layout: a ConstraintLayout root
 * containing an ImageView and a RecyclerView. The inflate overloads create the tree and pass it to
 * bind. bind finds each child once and throws NullPointerException naming the first ID that is
 * absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * 表情面板
 */
public final class ChatEmoticonBoardBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;
    
    
    /**
     * 删除按钮
     */
    public final ImageView ivEmojiDelete;
    
    /**
     * 所有的emoji表情
     */
    public final RecyclerView rvEmojiAll;
    
    /**
     * Private so that instances come only from bind, after both children were found.
     */
    private ChatEmoticonBoardBinding(ConstraintLayout rootView, ImageView ivEmojiDelete,
            RecyclerView rvEmojiAll) {
        this.rootView = rootView;
        this.ivEmojiDelete = ivEmojiDelete;
        this.rvEmojiAll = rvEmojiAll;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ChatEmoticonBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatEmoticonBoardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below. If
        // attachToParent is true and parent is null, that step throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_emoticon_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ChatEmoticonBoardBinding bind(View rootView) {
        // A missing view leaves the block with its ID kept for the error message.
        int id;
        missingId: {
            // Checked before rv_emoji_all, so a layout missing both views reports iv_emoji_delete.
            id = R.id.iv_emoji_delete;
            ImageView ivEmojiDelete = rootView.findViewById(id);
            if (ivEmojiDelete == null) {
                break missingId;
            }
            
            id = R.id.rv_emoji_all;
            RecyclerView rvEmojiAll = rootView.findViewById(id);
            if (rvEmojiAll == null) {
                break missingId;
            }
            
            // The ConstraintLayout cast happens only after both lookups pass, and any other root
            // type throws ClassCastException.
            return new ChatEmoticonBoardBinding((ConstraintLayout) rootView, ivEmojiDelete,
                    rvEmojiAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
