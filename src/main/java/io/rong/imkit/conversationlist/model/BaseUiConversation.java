package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;

import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 会话列表中的一项：会话本身和它最后一条消息的摘要
 */
public abstract class BaseUiConversation {

    public Conversation mCore;
    public Spannable mConversationContent;

    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        mConversationContent = summaryOf(context, conversation.getLatestMessage());
    }

    /**
     * 最后一条消息的摘要，由显示这种消息的 provider 给出
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Spannable summaryOf(Context context, MessageContent content) {
        if (content == null) {
            return null;
        }
        Message message = new Message();
        message.setContent(content);
        UiMessage uiMessage = new UiMessage(message);
        for (BaseMessageItemProvider provider : MessageListAdapter.getProviders()) {
            if (provider.isItemViewType(uiMessage)) {
                return provider.getSummarySpannable(context, content);
            }
        }
        return null;
    }
}
