package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

/**
 * Behaviour of the conversation screen: read receipts (private chats), multi-device read sync,
 * the new-mention bar, and how many messages may be selected at once.
 */
public class ConversationConfig {
    /** The shared preferences that keep pending read receipts. */
    public static final String SP_NAME_READ_RECEIPT_CONFIG = "RongReadReceipt";

    /** Messages load from the local store first, then from the server. */
    public static final int LOAD_MESSAGE_LOCAL_AND_REMOTE = 1;

    public int rc_max_message_selected_count = 100;

    private ConversationClickListener mConversationClickListener;

    public ConversationClickListener getConversationClickListener() {
        return mConversationClickListener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        mConversationClickListener = listener;
    }

    public int getConversationLoadMessageType() {
        return LOAD_MESSAGE_LOCAL_AND_REMOTE;
    }

    public boolean isShowReadReceipt(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.PRIVATE;
    }

    public boolean isShowReadReceiptRequest(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.GROUP;
    }

    public boolean isEnableMultiDeviceSync(Conversation.ConversationType type) {
        return true;
    }

    public boolean isShowNewMentionMessageBar(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.GROUP;
    }
}
