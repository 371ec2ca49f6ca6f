/*
 * Shows a non-cancelable two-button dialog. A Builder gathers the title, message, button texts,
 * colors and click listener into a DialogParams object. The constructor inflates the layout, sizes
 * the window and wires both buttons. onStart copies the params into the views each time the dialog
 * starts. The params must be set before the dialog is shown, which build does, because onStart and
 * both button handlers read them without a null check.
 */
package com.zalvavo.module_comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_lib.utils.ScreenUtils;

public class CustomDialog extends Dialog {

    /**
     * Shared with the Builder that made this dialog: build hands over the Builder's own params
     * object, so setter calls made on that Builder after build but before show still reach this
     * dialog at onStart.
     */
    private DialogParams dialogParams;

    protected TextView mDesc;
    protected TextView mLeft;
    protected TextView mRight;
    protected TextView mTitle;

    public void setDialogParams(DialogParams dialogParams) {
        this.dialogParams = dialogParams;
    }

    public CustomDialog(Context context) {
        super(context);
        setContentView(R.layout.comm_ios_dialog_tip_two_btn);
        mDesc = findViewById(R.id.desc);
        mLeft = findViewById(R.id.leftBtn);
        mRight = findViewById(R.id.rightBtn);
        mTitle = findViewById(R.id.title);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // The window takes 80% of the screen width, e.g. a 1080 px wide screen gives (int)
            // 864.0 = 864 px; the height stays as the layout sets it.
            p.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
            dialogWindow.setAttributes(p);
            // Without the default window background only the layout's own drawing is visible.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Back presses and outside taps do nothing, so the dialog closes only through its two
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the dialog dismisses after the callback whether or not
                // one was set.
                if (dialogParams.listener != null) {
                    dialogParams.listener.onLeftClickListener();
                }
                CustomDialog.this.dismiss();
            }
        });

        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogParams.listener != null) {
                    dialogParams.listener.onRightClickListener();
                }
                CustomDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a dialog shown again re-reads the current params; null or empty
        // content hides the message view entirely.
        if (TextUtils.isEmpty(dialogParams.content)) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setTextColor(dialogParams.contentColor);
            mDesc.setText(dialogParams.content);
            // contentTextSize stays 0 unless the three- or four-argument setContent set it, and 0
            // or less keeps the layout's text size; setTextSize takes the value in sp.
            if(dialogParams.contentTextSize > 0){
                mDesc.setTextSize(dialogParams.contentTextSize);
            }
            // Gravity is applied only when the message shows; every setContent overload but the
            // four-argument one sets it to left/start.
            mDesc.setGravity(dialogParams.gravity);
        }
        // A null or empty title hides the title view, leaving just the message and the buttons.
        if(dialogParams.title != null && !"".equals(dialogParams.title)){
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(dialogParams.title);
            mTitle.setTextColor(dialogParams.titleColor);
        }else {
            mTitle.setVisibility(View.GONE);
        }
        // Button texts and colors are set unconditionally; fields never set through the Builder
        // keep their Java defaults, 0 for colors and null for texts.
        mLeft.setTextColor(dialogParams.leftColor);
        mLeft.setText(dialogParams.leftText);
        mRight.setTextColor(dialogParams.rightColor);
        mRight.setText(dialogParams.rightText);

    }

    /**
     * Collects display options fluently; each setter overwrites earlier values for the same fields
     * and returns the same Builder.
     */
    public static class Builder {

        private final DialogParams params;

        public Builder() {
            params = new DialogParams();
        }

        //标题设置
        public Builder setTitle(String title, int color) {
            params.title = title;
            params.titleColor = color;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            // Without a color argument the title gets a fixed dark text color.
            params.titleColor = Color.parseColor("#ff141414");
            return this;
        }

        //内容设置
        public Builder setContent(CharSequence content, int color) {
            params.content = content;
            params.contentColor = color;
            // The two-argument form resets gravity to left/start but leaves any contentTextSize
            // set earlier in place.
            params.gravity = Gravity.LEFT | Gravity.START;
            return this;
        }

        public Builder setContent(CharSequence content, int color, int contentTextSize) {
            params.content = content;
            params.contentColor = color;
            params.gravity = Gravity.LEFT | Gravity.START;
            params.contentTextSize = contentTextSize;
            return this;
        }

        /**
         * The only overload that lets the caller choose gravity, e.g. Gravity.CENTER to center the
         * message.
         */
        public Builder setContent(CharSequence content, int color, int contentTextSize, int gravity) {
            params.content = content;
            params.contentColor = color;
            params.gravity = gravity;
            params.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setContent(CharSequence content) {
            params.content = content;
            // Defaults to the same dark color as the one-argument title.
            params.contentColor = Color.parseColor("#ff141414");
            params.gravity = Gravity.LEFT | Gravity.START;
            return this;
        }

        //左边按钮设置
        public Builder setLeft(String leftText, int leftColor) {
            params.leftText = leftText;
            params.leftColor = leftColor;
            return this;
        }

        public Builder setLeft(String leftText) {
            params.leftText = leftText;
            params.leftColor = Color.parseColor("#ff141414");
            return this;
        }

        //右边按钮设置
        public Builder setRight(String rightText, int rightColor) {
            params.rightText = rightText;
            params.rightColor = rightColor;
            return this;
        }

        public Builder setRight(String rightText) {
            params.rightText = rightText;
            // The right button's default color differs from the left button's.
            params.rightColor = Color.parseColor("#ff3c6be3");
            return this;
        }

        //设置点击事件
        public Builder setListener(OnCustomDialogClickListener listener) {
            params.listener = listener;
            return this;
        }

        //开始生成
        public CustomDialog build(Context context) {
            // Each call makes a new dialog, but every dialog built from this Builder shares the
            // one params object.
            CustomDialog dialog = new CustomDialog(context);
            dialog.setDialogParams(params);
            return dialog;
        }
    }

    /**
     * Plain holder read by onStart and the click handlers; int fields default to 0 and references
     * to null until a Builder setter fills them.
     */
    private static class DialogParams {
        public CharSequence content;
        public int contentColor, gravity;
        public String title;
        public int titleColor;
        public String leftText;
        public int leftColor;
        public String rightText;
        public int rightColor;
        public OnCustomDialogClickListener listener;
        public int contentTextSize;
    }

    /**
     * Only the right-button callback must be implemented; the left one does nothing unless
     * overridden.
     */
    public static abstract class OnCustomDialogClickListener {

        public void onLeftClickListener() {
        }

        public abstract void onRightClickListener();
    }
}
