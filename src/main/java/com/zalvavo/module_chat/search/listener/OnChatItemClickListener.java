/*
 * Callback interface that hands the clicked SearchConversationModel to its handler.
 */
package com.zalvavo.module_chat.search.listener;

import com.zalvavo.module_chat.search.adapter.SearchConversationModel;

public interface OnChatItemClickListener {
    void OnChatItemClicked(SearchConversationModel model);
}
