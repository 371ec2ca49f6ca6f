/*
 * Callback interface that hands the clicked SearchMessageModel to its handler.
 */
package com.zalvavo.module_chat.search.listener;

import com.zalvavo.module_chat.search.adapter.SearchMessageModel;

public interface OnMessageRecordClickListener {
    void onMessageRecordClick(SearchMessageModel model);
}
