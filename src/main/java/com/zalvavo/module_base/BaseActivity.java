/*
 * Base activity for ViewBinding pages: onCreate builds the subclass's binding and sets its root as
 * the content view. It then runs the status bar, view and click hooks in that order, and each hook
 * is empty by default.
 */
package com.zalvavo.module_base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity基类：ViewBinding、状态栏、视图与点击初始化
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB mViewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViewBinging must return a non-null binding, because getRoot is called on it at once.
        mViewBinding = initViewBinging();
        setContentView(mViewBinding.getRoot());
        initStatusBar();
        initView();
        initClick();
    }

    protected abstract VB initViewBinging();

    protected void initStatusBar() {
    }

    protected void initView() {
    }

    protected void initClick() {
    }
}
