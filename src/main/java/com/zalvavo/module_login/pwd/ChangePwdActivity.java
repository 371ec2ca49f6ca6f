/*
 * Collects a new password twice, checks both entries, and only then passes the value to the view
 * model to send. Both fields are trimmed before checking, so whitespace-only input is rejected as
 * empty, and the two values must match exactly after trimming. Validation errors appear inline in
 * the error tip view, not as toasts. The title bar's back action finishes the screen, and the
 * status bar is made transparent with dark icons.
 */
package com.zalvavo.module_login.pwd;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_login.databinding.ActivityChangePwdBinding;

public class ChangePwdActivity extends CommVmActivity<ActivityChangePwdBinding, ChangePwdViewModel> {

    @Override
    protected ActivityChangePwdBinding initViewBinging() {
        return ActivityChangePwdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChangePwdViewModel initViewModel() {
        return new ViewModelProvider(this).get(ChangePwdViewModel.class);
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.titleBar.initView("", this::finish);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming here also means leading or trailing spaces never reach the request.
                String pwd = mViewBinding.edPwdOne.getText().toString().trim();
                String confirmPwd = mViewBinding.edPwdTwo.getText().toString().trim();

                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {
                    showTip("密码不能为空");
                    return;
                }

                // Equality is checked only after both fields are known non-empty, so the mismatch
                // message never covers the empty case.
                if (!pwd.equals(confirmPwd)) {
                    showTip("两次密码输入不一次，请重新输入");
                    return;
                }

                mViewModel.changePwd(pwd);
            }
        });
    }

    /**
     * Once shown, the tip stays visible; a later error only replaces its text.
     */
    private void showTip(String msg) {
        mViewBinding.errorTip.setVisibility(View.VISIBLE);
        mViewBinding.errorTip.setText(msg);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }
}
