/*
 * The holder for a message row's frame, which keeps the separately built content holder passed in
 * and returns it through its getter.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;

/**
 * 消息条目：外框（时间、头像、状态）的 holder，内含消息内容的 holder
 */
public class MessageViewHolder extends ViewHolder {

    private final ViewHolder mMessageContentViewHolder;

    public MessageViewHolder(Context context, View itemView, ViewHolder messageContentViewHolder) {
        super(context, itemView);
        mMessageContentViewHolder = messageContentViewHolder;
    }

    public ViewHolder getMessageContentViewHolder() {
        return mMessageContentViewHolder;
    }
}
