/*
 * Wraps the chat_dialog_extent_text_intput layout and exposes only its ConstraintLayout root. No
 * child views are looked up, so binding can fail only on a null root or a root of the wrong type.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * 自定义输入框
 */
public final class ChatDialogExtentTextIntputBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;
    
    
    private ChatDialogExtentTextIntputBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ChatDialogExtentTextIntputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatDialogExtentTextIntputBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the inflater uses parent only for layout params.
        View root = inflater.inflate(R.layout.chat_dialog_extent_text_intput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ChatDialogExtentTextIntputBinding bind(View rootView) {
        // The check is explicit because there is no findViewById call, and casting null succeeds,
        // so a null root would otherwise be stored without error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ChatDialogExtentTextIntputBinding((ConstraintLayout) rootView);
    }
}
