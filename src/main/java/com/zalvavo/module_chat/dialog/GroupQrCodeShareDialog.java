/*
 * Shows a bottom sheet for sharing a group QR code, with a close icon and a share-to-conversation
 * icon. onCreateView wires those two views and onStart places the window at the bottom with a half
 * dim. The caller must register an OnGroupQrCodeShareDialogClickListener through the setter before
 * the conversation icon is tapped, because that handler calls it directly.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_lib.utils.DensityUtil;

import io.rong.imkit.picture.tools.ScreenUtils;

//群二维码分享dialog
public class GroupQrCodeShareDialog extends DialogFragment {
    /**
     * Public as well as set through the setter. Only the conversation click handler reads it.
     */
    public OnGroupQrCodeShareDialogClickListener clickListener;
    private final int margin = 0;

    public void setOnGroupQrCodeShareClickListener(OnGroupQrCodeShareDialogClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_dialog_group_qr_code_share, container, false);
        ImageView ivShareConversation = view.findViewById(R.id.iv_share_conversation);
        TextView ivShareWechat = view.findViewById(R.id.tv_share_qq);
        TextView ivShareQq = view.findViewById(R.id.tv_share_qq);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        ivShareConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conversation callback runs first, then the dialog closes.
                clickListener.onConversationClick();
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
            // Width is the screen width less twice the 0 dp margin in pixels.
            int width = ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dip2px(0) * 2;
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(com.zalvavo.module_comm.R.style.BottomToTopWindowAnimation);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Keeps the dialog cancelable with the back key, in addition to the close icon.
        this.setCancelable(true);
    }

    public interface OnGroupQrCodeShareDialogClickListener
    {
        void onConversationClick();
    }
}
