/*
 * Narrows the conversation tab to group conversations only by replacing the type list that both
 * the query and the unread observer use.
 */
package com.zalvavo.module_chat.chat.viewmodel;

import io.rong.imlib.model.Conversation;

/**
 * 消息页"群聊"列表: 只有群会话
 */
public class ConversationGroupViewModel extends ConversationAllViewModel {

    @Override
    protected Conversation.ConversationType[] getSupportedTypes() {
        return new Conversation.ConversationType[]{Conversation.ConversationType.GROUP};
    }
}
