/*
 * Defines the hooks that a task-specific processor implements for the message list. They cover
 * setup, loading and receiving messages, item clicks, the back key, connection changes, paging,
 * scrolling and lifecycle. Most hooks receive the TaskViewModel they act for. The two item-click
 * hooks receive only the UiMessage.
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
 * 任务的相关定义接口
 **/

public interface ITaskBusinessProcessor {

    // 任务初始化
    public void init(TaskViewModel taskViewModel, Bundle savedInstanceState);

    // 是否处于正常状态
    public boolean isNormalState(TaskViewModel taskViewModel);

    // 加载到本地的所有信息
    public void onLoadMessage(TaskViewModel taskViewModel, List<Message> messages);

    // 点击正常界面的Item
    public void onMessageItemClick(UiMessage message);

    // 对消息实体进行长按的处理
    public boolean onMessageItemLongClick(UiMessage message);

    // 点击返回键的逻辑处理
    public boolean onBackPressed(TaskViewModel taskViewModel);

    // 清空聊天记录
    public void onClearMessage(TaskViewModel taskViewModel);

    // 收到请求消息的回执
    public void onMessageReceiptRequest(TaskViewModel taskViewModel, Conversation.ConversationType conversationType, String targetId, String messageUId);

    /**
     * Besides the message, this hook takes the remaining count and the hasPackage and offline
     * flags as they were received, and returns a boolean to its caller.
     */
    public boolean onReceived(TaskViewModel taskViewModel, UiMessage message, int left, boolean hasPackage, boolean offline);

    public void onConnectStatusChange(TaskViewModel taskViewModel, RongIMClient.ConnectionStatusListener.ConnectionStatus status);

    public void onLoadMore(TaskViewModel taskViewModel);

    public void onRefresh(TaskViewModel taskViewModel);

    public void onDestroy(TaskViewModel taskViewModel);

    public void onResume(TaskViewModel taskViewModel);

    public void onScrollToBottom(TaskViewModel taskViewModel);

}
