/*
 * Shows a failure message, built as 登录 plus the given text plus 失败, in a dialog 80% of the screen
 * width. Its single button notifies the optional listener and then dismisses the dialog.
 * setListener returns the dialog, so it can be chained after construction. The listener is read
 * only at click time, so setting it after the constructor still works.
 */
package com.zalvavo.pms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_web.R;

public class TipDialog extends Dialog {

    private OnBtnClickListener listener;

    public TipDialog setListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TipDialog(Context context, String text) {
        super(context);
        setContentView(R.layout.dialog_tip);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the width reported for the application context, truncated to an int. For
        // example, 1080 gives 864.
        lp.width = (int)(ScreenUtils.getScreenWidth(MyApp.getApplication())*0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        // With cancel disabled, the button is the only way this class closes the dialog.
        setCancelable(false);
        ((TextView) findViewById(R.id.desc)).setText("登录" + text + "失败");
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onBtnClick();
                }
                TipDialog.this.dismiss();
            }
        });
    }

    public interface OnBtnClickListener {

        void onBtnClick();

    }


}
