/*
 * Filters the conversation tab to conversations whose mentioned count is above zero, keeping the
 * parent's query types.
 */
package com.zalvavo.module_chat.chat.viewmodel;

import io.rong.imlib.model.Conversation;

/**
 * 消息页"@我"列表: 有未读的@我消息的会话
 */
public class ConversationMentionViewModel extends ConversationAllViewModel {

    @Override
    protected boolean accept(Conversation conversation) {
        return conversation.getMentionedCount() > 0;
    }
}
