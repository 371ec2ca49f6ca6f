/*
 * Matches group-apply messages and builds their summary text. isMessageViewType selects
 * GroupApplyMessage content. getSummarySpannable parses the message's JSON data with Gson into
 * GroupApplyMessageData, then picks one of two localized phrasings by its type field.
 */
package io.rong.imkit.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;

import com.google.gson.Gson;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.im.message.GroupApplyMessage;
import io.rong.imkit.model.GroupApplyMessageData;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class GroupApplyMessageItemProvider extends BaseMessageItemProvider<GroupApplyMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent message) {

        // instanceof is false for null, so null content never matches this provider.
        return message instanceof GroupApplyMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GroupApplyMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GroupApplyMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupApplyMessage message) {
        // Stays empty when the message is null or its data parses to null.
        String content ="";
        if(message == null)
            return new SpannableString(content);
        //json字符
        Gson _Gson = new Gson();
        // Gson returns null for null or empty data, which the check below handles; malformed JSON
        // throws JsonSyntaxException, which is not caught here.
        GroupApplyMessageData _GroupApplyMessageData = _Gson.fromJson(message.getData(),GroupApplyMessageData.class);
        if(_GroupApplyMessageData != null){
            // Type 2 gives the add-tips string, a space and the target group name, e.g. target
            // "Sales" gives "<add tips> Sales"; any other type uses the operator branch.
            if(_GroupApplyMessageData.getType()==2){
                content = context.getString(R.string.seal_conversation_notification_group_tips_add) + " " +_GroupApplyMessageData.getTargetGroupName();
            }
            else{
                // A null nickname is concatenated as the text "null".
                content = _GroupApplyMessageData.getOperatorNickname() + " " + context.getString(R.string.seal_conversation_notification_group_tips);
            }
        }
        return new SpannableString(content);
    }
}
