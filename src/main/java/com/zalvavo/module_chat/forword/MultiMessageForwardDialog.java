/*
 * Shows a plain dialog whose content is the multi-message forward layout, set by resource id
 * rather than through its view binding.
 */
package com.zalvavo.module_chat.forword;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zalvavo.module_chat.R;

/**
 * 多消息转发弹窗
 */
public class MultiMessageForwardDialog extends Dialog {

    public MultiMessageForwardDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.layout_multi_message_forward_dialog);
    }
}
