/*
 * Confirmation dialog for skipping the VPN login. The left button only closes it. The right button
 * closes it and then calls the registered OnSkipListener, if there is one. setListener must be
 * called before the right button is tapped, or the tap does nothing beyond closing.
 */
package com.zalvavo.module_splash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_splash.databinding.DialogVpnSkipBinding;

/**
 * 跳过VPN登录确认框：左按钮取消，右按钮确认跳过
 */
public class VpnSkipDialog extends Dialog {

    /**
     * Null until setListener is called; while it is null, the right button only dismisses.
     */
    private OnSkipListener mListener;

    public VpnSkipDialog(Context context) {
        super(context);
        DialogVpnSkipBinding binding = DialogVpnSkipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog is 80% of the screen width, so 1080 px gives 864 px.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        binding.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onSkip();
                }
            }
        });
    }

    public void setListener(OnSkipListener listener) {
        mListener = listener;
    }

    public interface OnSkipListener {
        void onSkip();
    }
}
