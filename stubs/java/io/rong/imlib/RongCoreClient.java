/* Stand-in for the RongCloud IM SDK (not served): the core client, over the same in-process store. */
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /** Newest first: messages older than the given id (the latest when the id is <= 0). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   IRongCoreCallback.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (callback != null) {
                            callback.onSuccess(messages);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (callback != null) {
                            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
                        }
                    }
                });
    }

    /** DESCEND: newest first before dataTime (the latest when 0); ASCEND: after dataTime, newest first. */
    public void getMessages(Conversation.ConversationType type, String targetId, HistoryMessageOption option,
                            IRongCoreCallback.IGetMessageCallback callback) {
        boolean descend = option.getOrder() != HistoryMessageOption.PullOrder.ASCEND;
        List<Message> list = RongIMClient.byTime(type, targetId, null, option.getDataTime(), option.getCount(), descend);
        if (!descend) {
            java.util.Collections.reverse(list);
        }
        if (callback != null) {
            RongIMClient.post(() -> callback.onComplete(list, IRongCoreEnum.CoreErrorCode.SUCCESS));
        }
    }
}
