/*
 * Renders group notification content as a centered notice without a portrait, reusing the shared
 * notice layout. The list row and the conversation summary show the same text because binding
 * calls getSummarySpannable. Clicks are consumed without any action.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GroupNotificationMessage;

import java.util.List;

/**
 * 群组通知（创建、加入、移出、退出、解散、改名）：居中显示通知的文字，如“张伟创建了群组”
 */
public class GroupNotificationMessageItemProvider extends BaseMessageItemProvider<GroupNotificationMessage> {

    public GroupNotificationMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_notice_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GroupNotificationMessage message, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Shares the summary path, so any change to getSummarySpannable changes the list row too.
        holder.setText(R.id.tv_content, getSummarySpannable(holder.getContext(), message));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GroupNotificationMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning true marks the click as handled, so the list's default click handling is
        // skipped.
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GroupNotificationMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupNotificationMessage message) {
        // Null notification text becomes an empty string, so SpannableString is never built from
        // null.
        return new SpannableString(message.getMessage() == null ? "" : message.getMessage());
    }
}
