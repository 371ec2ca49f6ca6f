/*
 * Bottom-anchored dialog shown from the lock settings screen with two choices: change the numeric
 * password, which opens LockPwdActivity, or cancel.
 */
package com.zalvavo.module_setting.lock;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_setting.databinding.DialogLockNumChangeBinding;

/**
 * 底部弹框：修改数字密码（进入LockPwdActivity先校验旧密码）或取消
 */
public class LockNumChangeDialog extends Dialog {

    public LockNumChangeDialog(LockSettingActivity activity) {
        super(activity);
        DialogLockNumChangeBinding binding = DialogLockNumChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dialog is 95% of the screen width, so a 1080 px screen gives a 1026 px dialog
            // after the int cast truncates.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.95f);
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
        binding.change.setOnClickListener(v -> {
            // The dialog is dismissed before the next screen starts, so it is no longer showing
            // when the user comes back.
            dismiss();
            activity.startActivity(new Intent(activity, LockPwdActivity.class));
        });
        binding.cancel.setOnClickListener(v -> dismiss());
    }
}
