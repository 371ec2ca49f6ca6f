/*
 * Shows a bottom sheet offering to dissolve a group or cancel. onCreateView wires the two buttons
 * and onStart sizes and animates the window. The caller supplies an OnDissolveClickListener
 * through the setter to act on the dissolve tap.
 */
package com.zalvavo.module_chat.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_lib.utils.DensityUtil;

import io.rong.imkit.picture.tools.ScreenUtils;

public class DissolveGroupDialog extends DialogFragment {

    private DissolveGroupDialog.OnDissolveClickListener onDissolveClickListener;

    private final int margin = 0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_dialog_dissolve_group, container, false);
        TextView tvDissolveGroup = view.findViewById(R.id.tv_dissolve_group);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // Unlike cancel, this tap does not dismiss. The dialog stays open until the listener or
        // the user closes it, and with no listener the tap does nothing.
        tvDissolveGroup.setOnClickListener(v -> {
            if (onDissolveClickListener != null){
                onDissolveClickListener.onDissolveClick();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied once the dialog window exists: half dim, bottom gravity, wrapped height, a
        // bottom-to-top animation and a transparent background so only the layout draws.
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.5f;
            lp.gravity = Gravity.BOTTOM;
            // Screen width less twice the converted 0 dp margin, giving full width when that
            // conversion yields 0.
            int width = ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dip2px(0) * 2;
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(com.zalvavo.module_comm.R.style.BottomToTopWindowAnimation);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.setCancelable(true);
    }

    public void setOnDissolveClickListener(DissolveGroupDialog.OnDissolveClickListener onDissolveClickListener) {
        this.onDissolveClickListener = onDissolveClickListener;
    }

    public interface OnDissolveClickListener{
        void onDissolveClick();
    }
}
