/*
 * Callback that hands the selected RongCloud Message to whoever deletes the conversation.
 */
package com.zalvavo.module_chat.chat;

import io.rong.imlib.model.Message;

/**
 * 删除选中的会话
 *
 */
public  interface  OnDeleteConversationListener {
    void onDeleteConversation(Message message);
}
