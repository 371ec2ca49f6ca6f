/*
 * Shows a non-cancelable two-button dialog with a title, an HTML-formatted message and button
 * texts set by setContent. The left button only dismisses, with no callback. The right button
 * calls the optional listener and then cancels the dialog.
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

public class TipTitleDescTwoButtonDialog extends Dialog {

    private OnDialogClickListener listener;

    protected TextView mDesc;
    protected TextView mLeft;
    protected TextView mRight;
    protected TextView mTitle;

    public TipTitleDescTwoButtonDialog(Context context) {
        super(context);
        setContentView(R.layout.comm_ios_dialog_tip_two_btn);
        mDesc = findViewById(R.id.desc);
        mLeft = findViewById(R.id.leftBtn);
        mRight = findViewById(R.id.rightBtn);
        mTitle = findViewById(R.id.title);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // Width is 80% of the screen width; the layout is the same one CustomDialog uses.
            p.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
            dialogWindow.setAttributes(p);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // No callback runs for the left button; it only closes the dialog.
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipTitleDescTwoButtonDialog.this.dismiss();
            }
        });

        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDialogRightClick();
                }
                // Uses cancel rather than dismiss, so an OnCancelListener set on this dialog also
                // runs as it closes.
                TipTitleDescTwoButtonDialog.this.cancel();
            }
        });

    }

    public void setContent(String title, String desc, String leftText, String rightText, OnDialogClickListener listener) {
        // desc is parsed as HTML; the views are written directly, so this can be called before or
        // after show.
        mDesc.setText(Html.fromHtml(desc));
        mLeft.setText(leftText);
        mRight.setText(rightText);
        mTitle.setText(title);
        this.listener = listener;
    }


}
