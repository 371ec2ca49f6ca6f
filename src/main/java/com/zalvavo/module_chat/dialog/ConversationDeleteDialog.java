/*
 * Shows a confirmation dialog for deleting a conversation, built on AlertDialog rather than a
 * fragment. Its content is inflated and wired in onStart. The caller learns of a confirmed delete
 * through OnConversationDeleteClickListener, which only needs to be set before the tap.
 */
package com.zalvavo.module_chat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zalvavo.module_chat.R;

import io.rong.imkit.picture.tools.ScreenUtils;

public class ConversationDeleteDialog extends AlertDialog {

    /**
     * Kept from whichever constructor ran, for inflating the layout and for the screen-size
     * conversions in onStart.
     */
    private final Context mContext;
    /**
     * Horizontal margin, in dp, left on each side of the window.
     */
    private final float padding = 32;
    private OnConversationDeleteClickListener listener;

    public ConversationDeleteDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    protected ConversationDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ConversationDeleteDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Because the layout is inflated and set here, each call to onStart, such as when the
        // dialog is shown again, replaces the content view with a new one.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chat_dialog_conversation_delete, null);
        TextView tvNoDelete = view.findViewById(R.id.tv_no_delete);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete callback fires first, then the dialog closes whether or not a
                // listener exists.
                if (listener != null){
                    listener.onDelete();
                }
                dismiss();
            }
        });
        tvNoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        if (this.getWindow() == null) return;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // On a 1080 px screen where 32 dp converts to 96 px, the width is 1080 - 2 × 96 = 888 px.
        lp.width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, padding) * 2;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        this.getWindow().setBackgroundDrawableResource(R.color.picture_color_transparent);
        // Touching outside does not close it; the buttons do.
        this.setCanceledOnTouchOutside(false);
    }

    public void setOnConversationDeleteClickListener(OnConversationDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface OnConversationDeleteClickListener{
        void onDelete();
    }
}
