/*
 * Plugs the nickname message into the conversation list. It claims every message whose content is
 * of that type and inflates a fixed layout for it, and it leaves binding, click handling and the
 * summary empty.
 */
package io.rong.imkit.task;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class GroupNickNameMessageItemProvider extends BaseMessageItemProvider<GroupNickNameMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_nick_name_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // The list picks this provider through this instanceof check, so bind is only ever called
        // with this content type.
        if (messageContent instanceof GroupNickNameMessage)
            return true;
        return false;

    }

    /**
     * Binds nothing, so the row shows only what the inflated layout holds by default.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GroupNickNameMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GroupNickNameMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the click unconsumed.
        return false;
    }


    @Override
    public Spannable getSummarySpannable(Context context, GroupNickNameMessage message) {
        // Returning null means no summary text is supplied for this message type.
        return null;
    }


}
