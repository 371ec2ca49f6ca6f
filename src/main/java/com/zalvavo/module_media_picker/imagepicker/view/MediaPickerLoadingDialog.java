/*
 * A dialog without a title that back presses and outside taps cannot close, so whoever shows it
 * must also dismiss it. The title feature is requested before the content is set, as Dialog
 * requires.
 */
package com.zalvavo.module_media_picker.imagepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zalvavo.module_media_picker.R;

/**
 * 加载相册、压缩图片时的等待框
 */
public class MediaPickerLoadingDialog extends Dialog {

    public MediaPickerLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.module_media_picker_dialog_loading);
        setCancelable(false);
    }
}
