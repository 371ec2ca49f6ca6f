/*
 * Plain holder pairing a conversation's target id with its conversation type.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class ConversationRecord {

    /**
     * 会话的目标 Id
     */
    public String targetId;

    /**
     * 会话类型
     */
    public Conversation.ConversationType conversationType;

}
