package io.rong.imkit.conversation.messgelist.status;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 打开会话后的未读处理：清除未读数；单聊回执给对方最后一条收到的消息的时间
 */
public class MessageProcessor {

    public static void processUnread(MessageViewModel viewModel) {
        Conversation.ConversationType type = viewModel.getCurConversationType();
        String targetId = viewModel.getCurTargetId();
        if (type == null || targetId == null) {
            return;
        }
        IMCenter.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        if (!RongConfigCenter.conversationConfig().isShowReadReceipt(type)) {
            return;
        }
        List<UiMessage> messages = viewModel.getUiMessages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i).getMessage();
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                IMCenter.getInstance().sendReadReceiptMessage(type, targetId, message.getSentTime(), null);
                return;
            }
        }
    }
}
