/*
 * Queues messages by id and resends them all once the connection status turns CONNECTED. Media
 * content without a remote url goes through the media send path. The queue is guarded by the
 * instance lock, and needResend lets callers tell queued messages apart.
 */
package io.rong.imkit.feature.resend;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;

/**
 * Messages that failed because the IM was not connected; they are sent again once it connects.
 */
public class ResendManager {
    private static final ResendManager INSTANCE = new ResendManager();

    /**
     * Keyed by message id, so adding the same id again replaces the entry but keeps its original
     * place in the resend order.
     */
    private final Map<Integer, Message> mMessages = new LinkedHashMap<>();
    private boolean mListening;

    public static ResendManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addResendMessage(Message message) {
        // The listener is registered once, on the first add, and nothing here removes it;
        // removeAllResendMessage only empties the queue.
        if (!mListening) {
            mListening = true;
            IMCenter.getInstance().addConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatus status) {
                    if (status == ConnectionStatus.CONNECTED) {
                        resendAll();
                    }
                }
            });
        }
        mMessages.put(message.getMessageId(), message);
    }

    /** Whether the message waits to be sent again (it shows as sending, not failed). */
    public synchronized boolean needResend(int messageId) {
        return mMessages.containsKey(messageId);
    }

    public synchronized void removeAllResendMessage() {
        mMessages.clear();
    }

    private void resendAll() {
        Message[] messages;
        synchronized (this) {
            // The queue is copied and cleared under the lock, then sent outside it, so messages
            // queued while sending wait for the next CONNECTED.
            messages = mMessages.values().toArray(new Message[0]);
            mMessages.clear();
        }
        for (Message message : messages) {
            if (message.getContent() instanceof MediaMessageContent && ((MediaMessageContent) message.getContent()).getMediaUrl() == null) {
                IMCenter.getInstance().sendMediaMessage(message, null, null, null);
            } else {
                IMCenter.getInstance().sendMessage(message, null, null, null);
            }
        }
    }
}
