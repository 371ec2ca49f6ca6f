/*
 * Binds a SearchMessageModel, one matched message, to a chat-record row with the chat name,
 * sender-prefixed content, send date and avatar. Taps hand the bound model to an
 * OnMessageRecordClickListener. update stores the model first, so the handler set in the
 * constructor reports the current row.
 */
package com.zalvavo.module_chat.search.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.BaseViewHolder;
import com.zalvavo.module_chat.search.listener.OnMessageRecordClickListener;
import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.SealApp;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.CharacterParser;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.UserInfo;

public class SearchMessageViewHolder extends BaseViewHolder<SearchMessageModel> {

    private final OnMessageRecordClickListener listener;
    private final ImageView ivPortrait;
    private final TextView tvChatName;
    private final TextView tvContent;
    private final TextView tvDate;

    /**
     * Model from the last update. It is null before the first bind, and that is what a tap would
     * report then.
     */
    private SearchMessageModel model;

    public SearchMessageViewHolder(View itemView, OnMessageRecordClickListener listener) {
        super(itemView);
        ivPortrait = itemView.findViewById(R.id.item_iv_record_image);
        tvChatName = itemView.findViewById(R.id.item_tv_chat_name);
        tvContent = itemView.findViewById(R.id.item_tv_chatting_records_detail);
        tvDate = itemView.findViewById(R.id.item_tv_chatting_records_date);
        this.listener =listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) {
                    listener.onMessageRecordClick(model);
                }
            }
        });

    }

    @Override
    public void update(SearchMessageModel model) {
        this.model = model;

        tvChatName.setText(model.getName());

        String name = "";
        // The prefix is the sender's name plus a full-width colon, or empty when no UserInfo is
        // returned for the sender id.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(model.getBean().getSenderUserId());
        if (userInfo != null) {
            name = userInfo.getName() + "：";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        // The model's search text and the message content go to
        // CharacterParser.getColoredChattingRecord, and its result is appended after the sender
        // prefix.
        builder.append(CharacterParser.getColoredChattingRecord(12, model.getSearch(), model.getBean().getContent(), tvContent.getContext()));

        tvContent.setText(builder);

        // The sent-time timestamp is formatted with the application from SealApp rather than with
        // the view's context.
        String showDate = RongDateUtils.getConversationFormatDate(model.getBean().getSentTime(), SealApp.getApplication());

        tvDate.setText(showDate);
        ImageEngine.getInstance().loadAvatar(itemView.getContext(), model.getPortiaitUrl(), ivPortrait);
    }

}
