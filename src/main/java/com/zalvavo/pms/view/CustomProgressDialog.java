/*
 * A loading dialog inflated from its binding with a fixed message; touches outside it do not close
 * it. Each show() starts a new endless one-second spin of the icon about its centre, so the icon
 * turns again after a dismiss and a later show.
 */
package com.zalvavo.pms.view;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.zalvavo.module_web.databinding.CustomprogressdialogBinding;

/**
 * 旧版的加载进度框：转动的图标和"加载中..."
 */
public class CustomProgressDialog extends Dialog {
    private final CustomprogressdialogBinding mBinding;

    private CustomProgressDialog(Context context) {
        super(context);
        mBinding = CustomprogressdialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Only outside touches are disabled; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        mBinding.idTvLoadingmsg.setText("加载中...");
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    @Override
    public void show() {
        super.show();
        // Pivot at half of the view's own width and height, so the icon turns about its centre.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        // startAnimation replaces any animation already on the view, so repeated show() calls do
        // not stack spins.
        mBinding.loadingImageView.startAnimation(rotate);
    }
}
