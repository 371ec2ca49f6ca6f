/*
 * Shows a bottom sheet with a clear-history action and a cancel action. onCreateView inflates the
 * layout and wires both buttons, and onStart then sizes and places the dialog window. The owner
 * registers an OnClearClickListener through the setter to learn of the clear tap.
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

public class ChatClearRecordDialog extends DialogFragment {

    private OnClearClickListener onClearClickListener;

    private final int margin = 0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_dialog_clear_record, container, false);
        TextView tvClearHistory = view.findViewById(R.id.tv_clear_history);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // The listener runs before dismiss, so it is called while the dialog is still attached.
        // With no listener set, the tap only closes the dialog.
        tvClearHistory.setOnClickListener(v -> {
            if (onClearClickListener != null){
                onClearClickListener.onClearClick();
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart because the dialog's window exists by then. They
        // give a half-dimmed backdrop, bottom gravity, content-wrapped height and a bottom-to-top
        // animation.
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.5f;
            lp.gravity = Gravity.BOTTOM;
            // Width is the screen width less twice the pixel value of a 0 dp margin, so the sheet
            // spans the screen edge to edge when that conversion yields 0.
            int width = ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dip2px(0) * 2;
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(com.zalvavo.module_comm.R.style.BottomToTopWindowAnimation);
            window.setAttributes(lp);
            // A transparent window background lets only the inflated layout's own background draw.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.setCancelable(true);
    }

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    public interface OnClearClickListener{
        void onClearClick();
    }
}
