/*
 * Works like LoadingDialog, using the same layout, no title and no dismiss on outside tap. It also
 * removes the dimming, so the page behind stays at full brightness while loading shows.
 */
package com.zalvavo.module_comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.zalvavo.module_comm.databinding.DialogLoadingBinding;

/**
 * 透明背景的加载中弹窗，不遮暗页面
 */
public class TransLoadingDialog extends Dialog {

    public TransLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; the title feature cannot be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(getContext())).getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing FLAG_DIM_BEHIND is the only difference from LoadingDialog; without it the
            // page behind darkens.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
