/*
 * Holds typed references to the views of the chat_dialog_popup_actions layout: a LinearLayout root
 * holding a RecyclerView and two TriangleView instances, tv_indicator and tv_indicator_top. The
 * inflate overloads build the tree and pass it to bind, which finds each child once. Callers then
 * use the fields instead of searching the tree.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.TriangleView;

/**
 * 长按动作菜单
 */
public final class ChatDialogPopupActionsBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    /**
     * 动作列表容 器
     */
    public final RecyclerView chatListDialogPopupAction;
    
    /**
     * 下指示器
     */
    public final TriangleView tvIndicator;
    
    /**
     * 上指示器
     */
    public final TriangleView tvIndicatorTop;
    
    /**
     * Private so that every instance comes from bind, where all three views were found non-null.
     */
    private ChatDialogPopupActionsBinding(LinearLayout rootView,
            RecyclerView chatListDialogPopupAction, TriangleView tvIndicator,
            TriangleView tvIndicatorTop) {
        this.rootView = rootView;
        this.chatListDialogPopupAction = chatListDialogPopupAction;
        this.tvIndicator = tvIndicator;
        this.tvIndicatorTop = tvIndicatorTop;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static ChatDialogPopupActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ChatDialogPopupActionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below. If
        // attachToParent is true and parent is null, that step throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_dialog_popup_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ChatDialogPopupActionsBinding bind(View rootView) {
        // A missing view leaves the block with its ID kept for the error message.
        int id;
        missingId: {
            // Lookups run in field order, so a layout missing both indicators reports
            // tv_indicator, because it is checked first.
            id = R.id.chat_list_dialog_popup_action;
            RecyclerView chatListDialogPopupAction = rootView.findViewById(id);
            if (chatListDialogPopupAction == null) {
                break missingId;
            }
            
            id = R.id.tv_indicator;
            TriangleView tvIndicator = rootView.findViewById(id);
            if (tvIndicator == null) {
                break missingId;
            }
            
            // Both indicator views are required, so a layout with only one of them fails binding
            // here.
            id = R.id.tv_indicator_top;
            TriangleView tvIndicatorTop = rootView.findViewById(id);
            if (tvIndicatorTop == null) {
                break missingId;
            }
            
            // The root cast happens only after all lookups pass. A root of the wrong type that
            // still has all the IDs throws ClassCastException instead of the missing-view error.
            return new ChatDialogPopupActionsBinding((LinearLayout) rootView,
                    chatListDialogPopupAction, tvIndicator, tvIndicatorTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
