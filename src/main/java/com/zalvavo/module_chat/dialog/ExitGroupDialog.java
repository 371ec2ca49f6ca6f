/*
 * Shows a bottom sheet with two ways to leave a group, one that keeps chat history and one that
 * clears it, plus cancel. Both exit buttons report through the single OnExitClickListener and are
 * told apart by its boolean argument. onStart lays the window out as a dimmed, full-width sheet at
 * the bottom.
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

public class ExitGroupDialog extends DialogFragment {

    /**
     * Set by the owner through setOnExitClickListener; both exit buttons read it at tap time.
     */
    private OnExitClickListener onExitClickListener;

    private final int margin = 0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_dialog_exit_group, container, false);
        TextView tvExitGroup = view.findViewById(R.id.tv_exit_group);
        TextView tvExitClearHistory = view.findViewById(R.id.tv_exit_clear_history);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // Passes false for a plain exit. The dialog closes only after the listener has been
        // called, so with no listener set this button does nothing.
        tvExitGroup.setOnClickListener(v -> {
            if (onExitClickListener != null){
                onExitClickListener.onExit(false);
                dismiss();
            }
        });

        // Passes true so the listener can also clear history. The same dismiss rule as the plain
        // exit applies.
        tvExitClearHistory.setOnClickListener(v -> {
            if (onExitClickListener != null){
                onExitClickListener.onExit(true);
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.5f;
            lp.gravity = Gravity.BOTTOM;
            // Full screen width when the 0 dp margin converts to 0 px.
            int width = ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dip2px(0) * 2;
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(com.zalvavo.module_comm.R.style.BottomToTopWindowAnimation);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.setCancelable(true);
    }

    public void setOnExitClickListener(OnExitClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }

    public interface OnExitClickListener{
        void onExit(boolean clearHistory);
    }
}
