package io.rong.imkit.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Tells observers the unread count of their conversation types, again whenever a message arrives
 * or a conversation is read.
 */
public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final List<MultiConversationUnreadMsgInfo> mInfos = new CopyOnWriteArrayList<>();
    private boolean mListening;

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(MultiConversationUnreadMsgInfo info) {
        if (!mListening) {
            mListening = true;
            IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    if (left == 0) {
                        refreshUnReadCount();
                    }
                    return false;
                }
            });
        }
        mInfos.add(info);
        refresh(info);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        for (MultiConversationUnreadMsgInfo info : mInfos) {
            if (info.observer == observer) {
                mInfos.remove(info);
            }
        }
    }

    /** Counts again for every observer, e.g. after a conversation was read. */
    public void refreshUnReadCount() {
        for (MultiConversationUnreadMsgInfo info : mInfos) {
            refresh(info);
        }
    }

    private void refresh(final MultiConversationUnreadMsgInfo info) {
        RongIMClient.getInstance().getUnreadCount(info.conversationTypes, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(final Integer count) {
                ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        info.count = count == null ? 0 : count;
                        info.observer.onCountChanged(info.count);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    /** The conversation types an observer counts, and their last count. */
    public static class MultiConversationUnreadMsgInfo {
        Conversation.ConversationType[] conversationTypes;
        int count;
        IUnReadMessageObserver observer;

        public MultiConversationUnreadMsgInfo(Conversation.ConversationType[] conversationTypes, int count, IUnReadMessageObserver observer) {
            this.conversationTypes = conversationTypes;
            this.count = count;
            this.observer = observer;
        }
    }
}
