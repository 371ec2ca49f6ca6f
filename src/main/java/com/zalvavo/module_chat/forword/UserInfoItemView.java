/*
 * Inflates the user-info row layout straight into this FrameLayout, so the view can be used in XML
 * or created in code.
 */
package com.zalvavo.module_chat.forword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zalvavo.module_chat.databinding.ItemViewUserinfoBinding;

/**
 * 一行用户信息: 头像、名称和分隔线(item_view_userinfo)
 */
public class UserInfoItemView extends FrameLayout {

    public UserInfoItemView(Context context) {
        this(context, null);
    }

    public UserInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout as a child of this frame, so no separate
        // addView call is needed.
        ItemViewUserinfoBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
