/*
 * Shows a non-cancelable one-button notice whose title, HTML-formatted message, button text and
 * click callback are filled in by setContent. The button reports through onDialogRightClick and
 * then always dismisses the dialog.
 */
package com.zalvavo.module_comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_lib.utils.ScreenUtils;

public class LoginOutDialog extends Dialog {

    private OnDialogClickListener listener;

    protected TextView mDesc;
    protected TextView mLeft;
    protected TextView mTitle;

    public LoginOutDialog(Context context) {
        super(context);
        setContentView(R.layout.comm_dialog_login_kickout);
        mDesc = findViewById(R.id.desc);
        mLeft = findViewById(R.id.leftBtn);
        mTitle = findViewById(R.id.title);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
            dialogWindow.setAttributes(p);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        setCanceledOnTouchOutside(false);
        // Back presses and outside taps are ignored, so the button is the only way to close the
        // dialog.
        setCancelable(false);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setContent may have left the listener null; the dialog is dismissed either way.
                if (listener != null) {
                    listener.onDialogRightClick();
                }
                LoginOutDialog.this.dismiss();
            }
        });
    }

    public void setContent(String title, String desc, String leftText, OnDialogClickListener listener) {
        // desc is parsed as HTML, so tags in it become styled text; the views are written
        // directly, so this can be called before or after show.
        mDesc.setText(Html.fromHtml(desc));
        mLeft.setText(leftText);
        mTitle.setText(title);
        this.listener = listener;
    }
}
