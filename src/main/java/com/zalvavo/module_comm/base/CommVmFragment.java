/*
 * Fragment base that adds a normal and a transparent loading dialog, each built lazily, plus
 * toasts through ToastUtils. Each show method calls super and then shows its own dialog;
 * hideProgressDia closes both, so one hide call clears whichever is open.
 */
package com.zalvavo.module_comm.base;

import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_base.BaseVmFragment;
import com.zalvavo.module_comm.dialog.LoadingDialog;
import com.zalvavo.module_comm.dialog.TransLoadingDialog;
import com.hjq.toast.ToastUtils;

/**
 * 带加载框和提示的Fragment基类
 */
public abstract class CommVmFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmFragment<VB, VM> {

    private LoadingDialog mLoadingDialog;
    private TransLoadingDialog mTransLoadingDialog;

    @Override
    protected void initStatusBar() {
    }

    /**
     * 显示透明加载框
     */
    @Override
    protected void showTransProgressDia() {
        super.showTransProgressDia();
        if (mTransLoadingDialog == null) {
            // requireContext throws if the fragment is not attached, so this must only run while
            // attached; the dialog is then reused on later calls.
            mTransLoadingDialog = new TransLoadingDialog(requireContext());
        }
        mTransLoadingDialog.show();
    }

    /**
     * 显示加载框
     */
    @Override
    protected void showProgressDia() {
        super.showProgressDia();
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(requireContext());
        }
        mLoadingDialog.show();
    }

    /**
     * 重写隐藏进度条
     */
    @Override
    protected void hideProgressDia() {
        super.hideProgressDia();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        // The transparent dialog has no hide method of its own and is closed here together with
        // the normal one.
        if (mTransLoadingDialog != null && mTransLoadingDialog.isShowing()) {
            mTransLoadingDialog.cancel();
        }
    }

    /**
     * 通过ToastUtils显示提示文本
     */
    @Override
    protected void showToast(String tip) {
        super.showToast(tip);

        ToastUtils.show(tip);
    }
}
