/*
 * Loads earlier messages of one conversation, filtered to the object name "CSCEC:TaskMsg", when
 * the message list starts, and passes any result to the view model. After the fetch it runs unread
 * processing whether the fetch worked or not. Every other list event is accepted and does nothing,
 * and isNormalState always answers false, so init is the only place this state acts.
 */
package io.rong.imkit.conversation.messgelist.status;

import android.os.Bundle;

import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class TaskState implements IMessageState {

    private final StateContext mContext;

    public TaskState(StateContext context) {
        mContext = context;
    }

    @Override
    public void init(MessageViewModel viewModel, Bundle savedState) {
        // The count of 10 is what gets asked for, and the time of -1 is passed as the fetch's
        // starting point; neither value is changed later in the method.
        int count = 10;  //默认10条
        int time = -1;

        RongIMClient.getInstance().getHistoryMessages(viewModel.getCurConversationType(), viewModel.getCurTargetId(), "CSCEC:TaskMsg", time, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {

                if (messages != null && messages.size() > 0) {
                    // A result of 21 or more is cut to its first 20 entries, so 25 messages become
                    // indices 0 to 19, while 20 or fewer pass through unchanged; subList gives a
                    // view over the callback's list, not a separate list.
                    if (messages.size() >= 21) {
                        //进行截取
                        messages = messages.subList(0, 20);
                    }
                    viewModel.onGetHistoryMessage(messages);
                }
                // Runs for empty and non-empty results alike, and onError does the same, so unread
                // handling happens after every fetch attempt.
                MessageProcessor.processUnread(viewModel);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                MessageProcessor.processUnread(viewModel);
            }
        });

    }

    @Override
    public void onClearMessage(MessageViewModel viewModel) {

    }

    @Override
    public boolean isNormalState(MessageViewModel viewModel) {
        return false;
    }

    @Override
    public void onRefresh(MessageViewModel viewModel) {

    }

    @Override
    public void onReceived(
            MessageViewModel viewModel, UiMessage uiMessage, int left, boolean hasPackage, boolean offline) {

    }

    @Override
    public void onLoadMore(MessageViewModel viewModel) {

    }

    @Override
    public void onScrollToBottom(MessageViewModel viewModel) {

    }

    @Override
    public void onNewMentionMessageBarClick(MessageViewModel viewModel) {

    }

    @Override
    public void onNewMessageBarClick(MessageViewModel viewModel) {

    }

    @Override
    public void onHistoryBarClick(MessageViewModel viewModel) {

    }

    @Override
    public void onRefresh(MessageViewModel viewModel, Message targetMsg) {

    }
}
