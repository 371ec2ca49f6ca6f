/*
 * Callbacks from controls in list rows; clickType tells which control fired and data is the row's
 * item.
 */
package io.rong.imkit.widget.adapter;

import android.view.View;

/**
 * 列表条目中控件的点击、长按，clickType 区分控件（如头像、内容、重发）
 */
public interface IViewProviderListener<T> {

    void onViewClick(int clickType, T data);

    boolean onViewLongClick(View view, int clickType, T data);

    void messageClick(T data, View view);
}
