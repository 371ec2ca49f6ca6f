/*
 * Bottom dialog offering avatar actions, which reports the tapped row to the listener as an
 * integer code: 0 camera, 1 photo, 2 save, 3 restore. Both constructors inflate the same layout,
 * size the window and wire the clicks. The style argument then decides which rows show.
 * Restore-row visibility comes from the constructor flag or from setRestore. Back and outside taps
 * are disabled, so the action rows and the cancel row are the only ways to close it.
 */
package com.zalvavo.module_setting.head;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_setting.R;

public class ItemDialog extends Dialog {

    /**
     * The click lambdas read this field when a click happens, not when they are wired, so
     * setListener still works if it is called after construction.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ItemDialog(Context context, int style, boolean isNeedRestoreHead) {
        super(context);
        setContentView(R.layout.setting_dialog_head_item);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window takes 95% of the screen width and sits at the bottom over a transparent
            // background so the layout's own shapes show; for example, a 1080 px screen gives 1026
            // px.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.95f);
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.camera).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(0);
            }
        });
        findViewById(R.id.photo).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(1);
            }
        });

        // Unlike the other rows, restore does not dismiss the dialog; it stays open until the
        // listener closes it or the user taps cancel.
        findViewById(R.id.cslRestoreHead).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(3);
            }
        });

        if (style == 1) {
            findViewById(R.id.save).setVisibility(View.VISIBLE);
            findViewById(R.id.vSave).setVisibility(View.VISIBLE);
            findViewById(R.id.save).setOnClickListener(view -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(2);
                }
            });
        } else if (style == 2) {
            findViewById(R.id.save).setVisibility(View.VISIBLE);
            findViewById(R.id.camera).setVisibility(View.GONE);
            findViewById(R.id.vCamera).setVisibility(View.GONE);
            findViewById(R.id.photo).setVisibility(View.GONE);
            findViewById(R.id.vSave).setVisibility(View.GONE);
            findViewById(R.id.cslRestoreHead).setVisibility(View.GONE);
            findViewById(R.id.vRestoreHead).setVisibility(View.GONE);

            findViewById(R.id.save).setOnClickListener(view -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(2);
                }
            });
        } else {
            findViewById(R.id.save).setVisibility(View.GONE);
            findViewById(R.id.vSave).setVisibility(View.GONE);
        }


        // This runs after the style branch, so the flag decides restore visibility even in style
        // 2, which hid the row just above.
        if (isNeedRestoreHead) {
            findViewById(R.id.cslRestoreHead).setVisibility(View.VISIBLE);
            findViewById(R.id.vRestoreHead).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cslRestoreHead).setVisibility(View.GONE);
            findViewById(R.id.vRestoreHead).setVisibility(View.GONE);
        }

        findViewById(R.id.cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Same setup, but without style 2 and without touching the restore row, which keeps the
     * visibility the layout gives it until setRestore is called.
     */
    public ItemDialog(Context context, int style) {
        super(context);
        setContentView(R.layout.setting_dialog_head_item);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.95f);
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.camera).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(0);
            }
        });
        findViewById(R.id.photo).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(1);
            }
        });

        findViewById(R.id.cslRestoreHead).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(3);
            }
        });

        if (style == 1) {
            findViewById(R.id.save).setVisibility(View.VISIBLE);
            findViewById(R.id.vSave).setVisibility(View.VISIBLE);
            findViewById(R.id.save).setOnClickListener(view -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(2);
                }
            });
        } else {
            findViewById(R.id.save).setVisibility(View.GONE);
            findViewById(R.id.vSave).setVisibility(View.GONE);
        }

        findViewById(R.id.cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Shows or hides the restore row and its divider together, letting the caller change this
     * after the dialog has been built.
     */
    public void setRestore(boolean isNeedRestoreHead) {
        if (isNeedRestoreHead) {
            findViewById(R.id.cslRestoreHead).setVisibility(View.VISIBLE);
            findViewById(R.id.vRestoreHead).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cslRestoreHead).setVisibility(View.GONE);
            findViewById(R.id.vRestoreHead).setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives one of the codes 0 to 3 described for this dialog.
         */
        void onItemClick(int postion);
    }
}
