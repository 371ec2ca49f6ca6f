/*
 * Shows the account security screen, with links to change the password and to lock settings, plus
 * an account deregistration button. Confirming deregistration in the dialog only shows a progress
 * dialog and posts a delayed message to a main-thread Handler. When that message arrives 1500 ms
 * later, the progress dialog is hidden and a toast says the request was submitted. No view-model
 * call or network request is made on this path.
 */
package com.zalvavo.module_setting.safe;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dialog.CustomDialog;
import com.zalvavo.module_comm.route.RouteUrl;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.SettingActivityAccountSafeBinding;

public class AccountSafeActivity extends CommVmActivity<SettingActivityAccountSafeBinding, AccountSafeViewModel> {

    /**
     * The message code that links a confirmed deregistration to its delayed handling in
     * handleMessage.
     */
    private final int MSG_ZX_ACCOUNT = 1001;
    /**
     * Bound to the main looper so that handleMessage can hide the progress dialog and show the
     * toast directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ZX_ACCOUNT) {
                hideProgressDia();
                showToast("提交成功，工作人员将会在15个工作日内和您联系");
            }
        }
    };

    @Override
    protected SettingActivityAccountSafeBinding initViewBinging() {
        return SettingActivityAccountSafeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AccountSafeViewModel initViewModel() {
        return new ViewModelProvider(this).get(AccountSafeViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.titleBar.initView(getString(R.string.setting_account_safe), () -> finish());
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.change.setOnClickListener(v -> ARouterHelper.startActivity(RouteUrl.URL_CHANGE_PWD));
        mViewBinding.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterHelper.startActivity("/module_setting/LockSettingActivity");
            }
        });
        mViewBinding.btnZxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialog.Builder()
                        .setTitle("提示")
                        .setContent("确定要注销账号吗?")
                        .setLeft("取消", Color.parseColor("#141414"))
                        .setRight("确定", Color.parseColor("#3c6be3"))
                        .setListener(new CustomDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onRightClickListener() {
                                showProgressDia();
                                // Each confirmation posts its own message, so two confirmations
                                // within 1500 ms lead to two toasts.
                                mHandler.sendEmptyMessageDelayed(MSG_ZX_ACCOUNT, 1500);
                            }

                            @Override
                            public void onLeftClickListener() {
                                super.onLeftClickListener();
                            }
                        }).build(AccountSafeActivity.this).show();
            }
        });
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes all pending messages and callbacks for this handler, so a
            // queued MSG_ZX_ACCOUNT never runs after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
