/*
 * Shows a save prompt with cancel and confirm buttons. Content and window size are set in onStart
 * rather than at creation. Each button calls the optional listener and then dismisses the dialog.
 * The window spans the screen width minus 32 dp on each side, has a transparent background and is
 * not cancelled by touches outside it.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;

/**
 * 保存工作台提示对话框
 */
public class WorkSaveTipDialog extends AlertDialog {
    /**
     * Side margin in dp, converted to pixels by DensityUtil.dip2px.
     */
    private final float padding = 32;
    private final Context mContext;
    /**
     * Optional; when it is null, the buttons only dismiss the dialog.
     */
    private OnClickListener listener;

    public WorkSaveTipDialog(Context context) {
        super(context);
        mContext = context;
    }

    protected WorkSaveTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected WorkSaveTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs on every show, so the layout is inflated and its handlers are attached
        // again each time.
        final View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.work_dialog_save_tip, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSure();
                }
                dismiss();
            }
        });

        setContentView(contentView);

        // Without a window, the default size and background stay in place.
        if (getWindow() == null) {
            return;
        }

        //重新设置window的宽高与背景
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: on a 1080 px screen where 32 dp converts to 96 px, the width is 1080 - 96 * 2 =
        // 888 px.
        params.width = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(padding) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawableResource(com.zalvavo.module_comm.R.color.transparent);
        setCanceledOnTouchOutside(false);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener{
        // 点击取消
        void onCancel();
        // 点击保存
        void onSure();
    }

}
