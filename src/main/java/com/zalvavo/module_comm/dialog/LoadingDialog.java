/*
 * Progress dialog with no title bar that shows the loading layout. Outside taps do not dismiss it,
 * and its window background is transparent so only the layout is drawn.
 */
package com.zalvavo.module_comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.zalvavo.module_comm.databinding.DialogLoadingBinding;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(getContext())).getRoot());
        // Only outside taps are blocked; cancelable keeps its default, so back can still close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
