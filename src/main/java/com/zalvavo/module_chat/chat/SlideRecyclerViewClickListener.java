/*
 * Callbacks for a swipeable list row: clicks and long presses in any state, and taps on its
 * revealed delete button.
 */
package com.zalvavo.module_chat.chat;

import android.view.View;

public interface SlideRecyclerViewClickListener {
    /**
     * Item在各种状态下被点击
     */
    void onItemClick(View view, int position);

    /**
     * Item在各种状态下被长按
     */
    boolean onItemLongClick(View view, int position);

    /**
     * 侧滑状态下Item的按钮被点击
     */
    void onDeleteBtnClick(View view, int position);
}
