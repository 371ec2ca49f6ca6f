/*
 * Supplies the conversation-list behaviour for TaskNoticeMessage content. It claims only that
 * content type and builds the one-line summary from the task type in brackets. It also reports
 * clicks on such items as not handled by this provider.
 */
package io.rong.imkit.task;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.TaskUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class TaskNoticeMessageItemProvider extends BaseMessageItemProvider<TaskNoticeMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int layoutRes) {
        LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_task_notice_message_item, parent, false);
        return null;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof TaskNoticeMessage) {
            return true;
        }

        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TaskNoticeMessage taskNoticeMessage) {
        // The title comes from TaskUtils.formatTaskTitle and is wrapped in full-width brackets, so
        // a title T gives the summary "【T】"; a null task type is passed to that helper unchanged.
        return new SpannableString("【" + TaskUtils.formatTaskTitle(taskNoticeMessage.getTaskType()) + "】");
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TaskNoticeMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, TaskNoticeMessage messageContent, UiMessage model, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> messageIViewProviderListener) {
        // Returning false reports the click as not consumed by this provider.
        return false;
    }
}
