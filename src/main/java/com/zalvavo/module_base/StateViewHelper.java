/*
 * Adds a StateContainer to a page and toggles it for the init, empty, error, loading and loaded
 * states. attach picks one of three layouts and returns the helper, and through rootOut it also
 * returns the view the page must use as its root. initSate stores icons and texts that the show
 * methods later pass to the container. mHolder is the view whose visibility is switched; it is the
 * container itself except when the placeholder is empty.
 */
package com.zalvavo.module_base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvavo.module_lib.R;
import com.zalvavo.module_lib.widget.StateContainer;

/**
 * 页面状态视图：把StateContainer放进布局里id为state_container的占位，并按initSate的图标与文案切换状态
 */
class StateViewHelper {
    private final ViewGroup mHolder;
    private final StateContainer mContainer;
    private int mInitIcon;
    private int mEmptyIcon;
    private int mErrorIcon;
    private String mInitMsg;
    private String mEmptyMsg;
    private String mEmptySecondMsg;
    private String mErrorMsg;

    /**
     * @param content 页面内容；没有state_container占位时，状态视图盖在整个内容之上
     * @return 需要设为页面的根视图
     */
    static StateViewHelper attach(View content, StateContainer.OnReloadListener listener, View[] rootOut) {
        ViewGroup holder = content.findViewById(R.id.state_container);
        StateContainer container = new StateContainer(content.getContext());
        container.setOnReloadListener(listener);
        // No placeholder: the content and the container are stacked in a new FrameLayout, with the
        // container added second so it draws over the content, and the frame becomes the root.
        if (holder == null) {
            FrameLayout frame = new FrameLayout(content.getContext());
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootOut[0] = frame;
            container.setVisibility(View.GONE);
            return new StateViewHelper(container, container);
        }
        holder.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The count includes the container just added, so 2 or more means the layout also put its
        // own children in the placeholder.
        if (holder.getChildCount() > 1) {
            // 占位里还有页面自己的视图(如列表)：只切换状态视图本身，盖在它们之上
            container.setVisibility(View.GONE);
            rootOut[0] = content;
            return new StateViewHelper(container, container);
        }
        // Empty placeholder: the placeholder itself is hidden and shown, and the container fills
        // it.
        holder.setVisibility(View.GONE);
        rootOut[0] = content;
        return new StateViewHelper(holder, container);
    }

    private StateViewHelper(ViewGroup holder, StateContainer container) {
        mHolder = holder;
        mContainer = container;
    }

    void initSate(int initIcon, int emptyIcon, int errorIcon, String initMsg, String emptyMsg, String emptySecondMsg, String errorMsg) {
        mInitIcon = icon(initIcon);
        mEmptyIcon = icon(emptyIcon);
        mErrorIcon = icon(errorIcon);
        // Messages are stored as given, null included; a show call made before initSate passes
        // icon 0 and null texts.
        mInitMsg = initMsg;
        mEmptyMsg = emptyMsg;
        mEmptySecondMsg = emptySecondMsg;
        mErrorMsg = errorMsg;
    }

    /**
     * -1 表示不显示图标
     */
    private static int icon(int res) {
        // Example: icon(-1) gives 0, and any other value passes through unchanged.
        return res == -1 ? 0 : res;
    }

    void showInitView() {
        mHolder.setVisibility(View.VISIBLE);
        mContainer.showInitView(mInitIcon, mInitMsg);
    }

    void showEmptyView() {
        mHolder.setVisibility(View.VISIBLE);
        mContainer.showEmptyView(mEmptyIcon, mEmptyMsg, mEmptySecondMsg);
    }

    void showErrorView() {
        showErrorView(true);
    }

    void showErrorView(boolean enableRefresh) {
        mHolder.setVisibility(View.VISIBLE);
        mContainer.showErrorView(mErrorIcon, mErrorMsg, enableRefresh);
    }

    void showLoadView() {
        mHolder.setVisibility(View.VISIBLE);
        mContainer.showLoadView();
    }

    void loadSuccess() {
        // Both views are hidden because mHolder may be the placeholder rather than the container.
        mHolder.setVisibility(View.GONE);
        mContainer.setVisibility(View.GONE);
    }
}
