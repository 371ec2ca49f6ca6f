/*
 * Template for dialogs. onCreateView hides the title, inflates getContentView into mRootView, then
 * calls findView, initView and bindData in that order, so each step can rely on the ones before
 * it. onStart clears the window background and sets the width to the given fraction of the screen
 * width. The height is passed through as a raw layout value.
 */
package io.rong.imkit.picture.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框基类：子类给出布局、查找控件、初始化；宽度为屏幕宽度的 getScreenWidthProportion 倍，
 * 高度为 getScreenHeightProportion（布局参数值，如 -1 铺满、-2 自适应）
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected View mRootView;

    protected abstract int getScreenHeightProportion();

    protected abstract float getScreenWidthProportion();

    protected abstract int getContentView();

    protected abstract void findView();

    public abstract void bindData();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // A window feature must be requested before content is added, which is why this runs
            // before inflation.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mRootView = inflater.inflate(getContentView(), container, false);
        findView();
        initView();
        bindData();
        return mRootView;
    }

    public void show(FragmentManager manager) {
        // The simple class name serves as the fragment tag.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            // For example, a proportion of 0.8 on a 1080 px wide screen gives 864 px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * getScreenWidthProportion());
            window.setLayout(width, getScreenHeightProportion());
        }
    }
}
