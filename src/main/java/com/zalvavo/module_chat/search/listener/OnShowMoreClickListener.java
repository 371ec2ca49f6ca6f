/*
 * Callback for a show-more click, passing along the int priority chosen by the caller.
 */
package com.zalvavo.module_chat.search.listener;

public interface OnShowMoreClickListener {
    void onSearchShowMoreClicked(int priority);
}
