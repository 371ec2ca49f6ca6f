/*
 * Base fragment for ViewBinding pages: onCreateView builds the binding and returns its root.
 * onViewCreated then runs the status bar, view and click hooks in that order, once for every view
 * the fragment creates.
 */
package com.zalvavo.module_base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment基类：ViewBinding、状态栏、视图与点击初始化
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB mViewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs each time the view is created, so mViewBinding is replaced with a binding for the
        // new view.
        mViewBinding = initViewBinding(inflater, container);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run after onCreateView has returned, so mViewBinding is already set when they
        // execute.
        initStatusBar();
        initView();
        initClick();
    }

    protected abstract VB initViewBinding(LayoutInflater inflater, ViewGroup container);

    protected void initStatusBar() {
    }

    protected void initView() {
    }

    protected void initClick() {
    }
}
