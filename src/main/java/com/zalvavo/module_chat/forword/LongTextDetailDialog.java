/*
 * Displays forwarded long text in a full-screen dialog with a back button. The text is set
 * separately through setContent after construction.
 */
package com.zalvavo.module_chat.forword;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.zalvavo.module_chat.databinding.LayoutLongTextDetailDialogBinding;

/**
 * 全屏查看转发的长文本
 */
public class LongTextDetailDialog extends Dialog {

    /**
     * Kept as a field so setContent can reach the text view after the constructor.
     */
    private final LayoutLongTextDetailDialogBinding mBinding;

    public LongTextDetailDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        mBinding = LayoutLongTextDetailDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The back button dismisses the dialog; nothing else is cleaned up.
        mBinding.ivBack.setOnClickListener(v -> dismiss());
    }

    public void setContent(CharSequence content) {
        // Replaces any earlier content; it can be called before or after show.
        mBinding.tvContent.setText(content);
    }
}
