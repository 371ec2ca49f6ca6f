/*
 * Renders a recall notice as a centered line without a portrait in the shared notice layout.
 * Binding reuses getSummarySpannable, so the list row and the conversation summary match. The
 * wording depends on who recalled the message: the current user, a known user shown by name, or a
 * fallback when the operator or their info is missing.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.List;

/**
 * 撤回提示：居中显示“你撤回了一条消息”或“xx 撤回了一条消息”
 */
public class RecallNotificationMessageItemProvider extends BaseMessageItemProvider<RecallNotificationMessage> {

    public RecallNotificationMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_notice_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RecallNotificationMessage message, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.tv_content, getSummarySpannable(holder.getContext(), message));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RecallNotificationMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RecallNotificationMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RecallNotificationMessage message) {
        String operator = message.getOperatorId();
        // Starting the comparison from operator avoids calling equals on null. If the current user
        // id is null, equals is false and the name lookup runs.
        if (operator != null && operator.equals(RongIM.getInstance().getCurrentUserId())) {
            return new SpannableString("你撤回了一条消息");
        }
        // User info is looked up only when an operator id exists; a null result gives "对方撤回了一条消息".
        io.rong.imlib.model.UserInfo user = operator == null ? null
                : io.rong.imkit.userinfo.RongUserInfoManager.getInstance().getUserInfo(operator);
        return new SpannableString((user == null ? "对方" : user.getName()) + "撤回了一条消息");
    }
}
