/*
 * Shows a modal loading dialog from dialog_loading_old over a transparent window background.
 * Neither the back key nor an outside touch closes it, so the caller must call dismiss.
 */
package com.zalvavo.pms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zalvavo.module_web.R;

/**
 * loading
 */

public class OldLoadingDialog extends Dialog{


    public OldLoadingDialog(Context context) {
        this(context,0);
    }

    public OldLoadingDialog(Context context, int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.dialog_loading_old);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }



}
