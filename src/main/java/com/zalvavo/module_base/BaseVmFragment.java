/*
 * Base fragment that pairs a ViewBinding with a ViewModel across the fragment lifecycle. onCreate
 * registers @EventBus classes with EventManager, and onCreateView builds the binding plus, for
 * @StateView classes, the StateViewHelper wrapper. onViewCreated creates the ViewModel, ties the
 * BaseViewModel state and toast LiveData to the view lifecycle, then runs initView, initObserver
 * and initClick. initLazy runs on the first onResume.
 */
package com.zalvavo.module_base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.widget.StateContainer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带ViewModel的Fragment基类。初始化顺序：ViewBinding/状态视图 → initStatusBar → initViewModel → initView →
 * initObserver → initClick；首次可见时initLazy。标注@EventBus的页面自动注册事件，标注@StateView的页面带状态视图。
 */
public abstract class BaseVmFragment<VB extends ViewBinding, VM extends ViewModel> extends Fragment
        implements StateContainer.OnReloadListener {

    protected VB mViewBinding;
    protected VM mViewModel;
    private StateViewHelper mStateView;
    /**
     * This field belongs to the fragment instance, not the view, so it survives view recreation
     * and initLazy runs at most once per instance.
     */
    private boolean mLazyLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any view exists and lasts until onDestroy, past
        // onDestroyView, so acceptEvent can run while no view is present.
        if (getClass().isAnnotationPresent(EventBus.class)) {
            EventManager.getInstance().registerEvent(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = initViewBinding(inflater, container);
        View content = mViewBinding.getRoot();
        if (getClass().isAnnotationPresent(StateView.class)) {
            View[] root = new View[1];
            mStateView = StateViewHelper.attach(content, this, root);
            content = root[0];
        }
        // The returned view may be the StateViewHelper frame rather than the binding root;
        // onViewCreated receives whichever view is returned.
        return content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        // Unlike BaseVmActivity, the ViewModel is created before initView, so mViewModel is set in
        // initView, initObserver and initClick.
        mViewModel = initViewModel();
        if (mViewModel instanceof BaseViewModel) {
            BaseViewModel vm = (BaseViewModel) mViewModel;
            // getViewLifecycleOwner drops these observers when the view is destroyed; a recreated
            // view adds fresh ones, and LiveData hands each new observer the last posted value, so
            // the last state code and toast fire again.
            vm._stateValue.observe(getViewLifecycleOwner(), state -> {
                if (state == null) {
                    return;
                }
                // -1 shows the normal dialog, -2 hides it and -3 shows the transparent one; null
                // and any other code are ignored.
                if (state == -1) {
                    showProgressDia();
                } else if (state == -2) {
                    hideProgressDia();
                } else if (state == -3) {
                    showTransProgressDia();
                }
            });
            vm._toastTip.observe(getViewLifecycleOwner(), tip -> {
                if (!TextUtils.isEmpty(tip)) {
                    showToast(tip);
                }
            });
        }
        initView();
        initObserver();
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first onResume the flag is false, so it is set and initLazy runs; when
        // the page resumes again the flag is true and the call is skipped.
        if (!mLazyLoaded) {
            mLazyLoaded = true;
            initLazy();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistration runs whether or not the class carries @EventBus.
        EventManager.getInstance().unRegisterEvent(this);
        super.onDestroy();
    }

    protected abstract VB initViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract VM initViewModel();

    protected void initStatusBar() {
    }

    protected void initView() {
    }

    protected void initObserver() {
    }

    protected void initClick() {
    }

    /**
     * 首次可见时调用一次
     */
    protected void initLazy() {
    }

    protected void showProgressDia() {
    }

    protected void showTransProgressDia() {
    }

    protected void hideProgressDia() {
    }

    protected void showToast(String tip) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        acceptEvent(event);
    }

    protected void acceptEvent(BaseEvent event) {
    }

    @Override
    public void onReload() {
    }

    protected void initSate(int initIcon, int emptyIcon, int errorIcon, String initMsg, String emptyMsg, String emptySecondMsg, String errorMsg) {
        if (mStateView != null) {
            mStateView.initSate(initIcon, emptyIcon, errorIcon, initMsg, emptyMsg, emptySecondMsg, errorMsg);
        }
    }

    protected void initSate(int initIcon, int emptyIcon, int errorIcon, String initMsg, String emptyMsg, String errorMsg) {
        initSate(initIcon, emptyIcon, errorIcon, initMsg, emptyMsg, null, errorMsg);
    }

    protected void showInitView() {
        if (mStateView != null) {
            mStateView.showInitView();
        }
    }

    protected void showEmptyView() {
        if (mStateView != null) {
            mStateView.showEmptyView();
        }
    }

    protected void showErrorView() {
        if (mStateView != null) {
            mStateView.showErrorView();
        }
    }

    /**
     * @param enableRefresh 是否显示重新加载按钮
     */
    protected void showErrorView(boolean enableRefresh) {
        if (mStateView != null) {
            mStateView.showErrorView(enableRefresh);
        }
    }

    protected void loadSuccess() {
        if (mStateView != null) {
            mStateView.loadSuccess();
        }
    }
}
