/*
 * Activity base that adds a lazily created loading dialog, toasts through ToastUtils, keyboard
 * hiding and a fixed font scale on top of BaseVmActivity. The show and hide overrides call super
 * first and then manage one shared dialog instance.
 */
package com.zalvavo.module_comm.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_base.BaseVmActivity;
import com.zalvavo.module_comm.dialog.LoadingDialog;
import com.hjq.toast.ToastUtils;

public abstract class CommVmActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> {
    private LoadingDialog mLoadingDialog;

    /**
     * 显示加载状态
     */
    @Override
    public void showProgressDia() {
        super.showProgressDia();
        // The dialog is built on first show and reused on every later show.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideProgressDia() {
        super.hideProgressDia();
        // Cancels only when the dialog exists and is showing, so hiding before any show does
        // nothing here.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    /**
     * Left empty, so this base applies no status bar setup.
     */
    @Override
    protected void initStatusBar() {
    }

    /**
     * 通过ToastUtils显示提示文本
     */
    @Override
    protected void showToast(String tip) {
        super.showToast(tip);

        ToastUtils.show(tip);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard for this window is hidden whichever
        // view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 禁止系统字体大小影响到App
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forcing fontScale to 1 on each call and applying it through updateConfiguration keeps
        // text sizes unaffected by the system font setting.
        config.fontScale = 1f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
