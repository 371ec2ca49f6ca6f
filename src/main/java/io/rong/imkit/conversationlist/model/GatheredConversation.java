package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imlib.model.Conversation;

/**
 * 会话列表中聚合显示的一类会话（mGatheredType 为被聚合的会话类型）
 */
public class GatheredConversation extends BaseUiConversation {

    public Conversation.ConversationType mGatheredType;

    public GatheredConversation(Context context, Conversation conversation) {
        super(context, conversation);
        mGatheredType = conversation.getConversationType();
    }
}
