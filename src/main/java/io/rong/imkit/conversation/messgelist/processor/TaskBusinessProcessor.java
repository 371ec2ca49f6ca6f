/*
 * Implements every ITaskBusinessProcessor hook as a no-op, so a subclass overrides only the hooks
 * it needs. Each void method does nothing. Each boolean method returns false, so a processor that
 * overrides nothing answers false to isNormalState, to the long click, to the back key and to
 * onReceived.
 */
package io.rong.imkit.conversation.messgelist.processor;

import android.os.Bundle;

import io.rong.imkit.conversation.messgelist.viewmodel.TaskViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 任务的业务处理者的基类
 **/

public class TaskBusinessProcessor implements ITaskBusinessProcessor {

    @Override
    public void init(TaskViewModel taskViewModel, Bundle savedInstanceState) {

    }

    @Override
    public boolean isNormalState(TaskViewModel taskViewModel) {
        // Because the base answers false, a processor that does not override this method never
        // reports the normal state. Any subclass that depends on that state must override it.
        return false;
    }

    @Override
    public void onLoadMessage(TaskViewModel taskViewModel, List<Message> messages) {

    }

    @Override
    public void onMessageItemClick(UiMessage message) {

    }

    @Override
    public boolean onMessageItemLongClick(UiMessage message) {
        return false;
    }

    @Override
    public boolean onBackPressed(TaskViewModel taskViewModel) {
        // Returns false, which declines the back press and leaves it to the caller.
        return false;
    }

    @Override
    public void onClearMessage(TaskViewModel taskViewModel) {

    }

    @Override
    public void onMessageReceiptRequest(TaskViewModel taskViewModel, Conversation.ConversationType conversationType, String targetId, String messageUId) {

    }

    @Override
    public boolean onReceived(TaskViewModel taskViewModel, UiMessage message, int left, boolean hasPackage, boolean offline) {
        // Returns false for every received message, whatever the count or flags. A subclass must
        // override this method to report a message as handled.
        return false;
    }

    @Override
    public void onConnectStatusChange(TaskViewModel taskViewModel, RongIMClient.ConnectionStatusListener.ConnectionStatus status) {

    }

    @Override
    public void onLoadMore(TaskViewModel taskViewModel) {

    }

    @Override
    public void onRefresh(TaskViewModel taskViewModel) {

    }

    @Override
    public void onDestroy(TaskViewModel taskViewModel) {

    }

    @Override
    public void onResume(TaskViewModel taskViewModel) {

    }

    @Override
    public void onScrollToBottom(TaskViewModel taskViewModel) {

    }
}
