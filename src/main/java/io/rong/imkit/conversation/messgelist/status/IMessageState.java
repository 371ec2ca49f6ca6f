package io.rong.imkit.conversation.messgelist.status;

import android.os.Bundle;

import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Message;

/**
 * 消息列表所处的状态（普通、定位历史等）对各种操作的处理
 */
public interface IMessageState {

    void init(MessageViewModel viewModel, Bundle savedState);

    void onClearMessage(MessageViewModel viewModel);

    boolean isNormalState(MessageViewModel viewModel);

    void onRefresh(MessageViewModel viewModel);

    void onRefresh(MessageViewModel viewModel, Message targetMsg);

    void onReceived(MessageViewModel viewModel, UiMessage uiMessage, int left, boolean hasPackage, boolean offline);

    void onLoadMore(MessageViewModel viewModel);

    void onScrollToBottom(MessageViewModel viewModel);

    void onNewMentionMessageBarClick(MessageViewModel viewModel);

    void onNewMessageBarClick(MessageViewModel viewModel);

    void onHistoryBarClick(MessageViewModel viewModel);
}
