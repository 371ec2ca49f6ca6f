/*
 * A modal confirmation dialog that shows a message and two buttons and is 80% of the screen wide.
 * It cannot be closed by back or an outside touch, so only its buttons close it. The left button
 * only dismisses; the right button first notifies the listener passed to setContent.
 */
package com.zalvavo.module_comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_lib.utils.ScreenUtils;

public class TwoBtnIosDialog extends Dialog {

    private OnDialogClickListener listener;

    private TextView mDesc;
    private TextView mLeft;
    private TextView mRight;

    public TwoBtnIosDialog(Context context) {
        super(context);
        setContentView(R.layout.comm_ios_dialog_two_btn);
        mDesc = findViewById(R.id.desc);
        mLeft = findViewById(R.id.leftBtn);
        mRight = findViewById(R.id.rightBtn);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // On a 1080 px wide screen, 1080 * 0.8f = 864.0 is cast to an int width of 864.
            attributes.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, for example when setContent was never called; the
                // dialog still dismisses.
                if (listener != null) {
                    listener.onDialogRightClick();
                }
                dismiss();
            }
        });
    }

    /**
     * The views are looked up in the constructor, so this can be called at any point after
     * construction, and calling it again replaces all three texts and the listener.
     */
    public void setContent(String desc, String left, String right, OnDialogClickListener listener) {
        mDesc.setText(desc);
        mLeft.setText(left);
        mRight.setText(right);
        this.listener = listener;
    }
}
