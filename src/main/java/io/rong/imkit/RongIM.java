package io.rong.imkit;

import android.content.Context;
import android.os.Bundle;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;

/**
 * The kit's short calls: who is signed in, opening a conversation, loading messages.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void setVoiceMessageType(IMCenter.VoiceMessageType type) {
        IMCenter.getInstance().setVoiceMessageType(type);
    }

    /** Opens a conversation, with its title shown until the screen loads its own. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        RouteUtils.routeToConversationActivity(context, type, targetId, bundle);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    /** Messages of a conversation from the given time, in the option's order. */
    public void getMessages(Conversation.ConversationType type, String targetId, HistoryMessageOption option, IRongCoreCallback.IGetMessageCallback callback) {
        RongCoreClient.getInstance().getMessages(type, targetId, option, callback);
    }
}
