package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imlib.model.Conversation;

/**
 * 会话列表中的单个会话
 */
public class SingleConversation extends BaseUiConversation {

    public SingleConversation(Context context, Conversation conversation) {
        super(context, conversation);
    }
}
