/*
 * Binds a SearchConversationModel to a row with the conversation name, a detail line and an
 * avatar, and reports taps to an OnChatItemClickListener with the whole model. The detail line
 * depends on how many messages in the conversation matched: several matches show a count, and one
 * match shows the latest message with its sender.
 */
package com.zalvavo.module_chat.search.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.BaseViewHolder;
import com.zalvavo.module_chat.search.listener.OnChatItemClickListener;
import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.CharacterParser;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

public class SearchConversationViewHolder extends BaseViewHolder<SearchConversationModel> {
    private final OnChatItemClickListener listener;

    private final ImageView portrait;
    private final TextView tvName;
    private final TextView tvDetail;
    /**
     * Model from the last call to update, read by the click handler. It is null before the first
     * bind.
     */
    private SearchConversationModel model;

    public SearchConversationViewHolder(View itemView, OnChatItemClickListener listener) {
        super(itemView);
        this.listener = listener;

        portrait = itemView.findViewById(R.id.iv_portrait);
        tvName = itemView.findViewById(R.id.tv_name);
        tvDetail = itemView.findViewById(R.id.tv_detail);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnChatItemClicked(model);
                }
            }
        });
    }

    @Override
    public void update(SearchConversationModel model) {
        this.model = model;
        SearchConversationResult result = model.getBean();

        tvName.setText(model.getName());

        // With a match count of 3, the localized chat-records format string is filled with 3. A
        // count of 1 or less falls to the else branch.
        if (result.getMatchCount() > 1) {
            tvDetail.setText(String.format(itemView.getContext().getString(R.string.seal_search_item_chat_records), result.getMatchCount()));
        } else {
            String name = "";

            // The sender comes from the latest message's sender id. If RongUserInfoManager returns
            // no user, the prefix stays empty and only the message is shown.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(result.getConversation().getSenderUserId());
            if (userInfo != null) {
                name = userInfo.getName() + "：";
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            builder.append(CharacterParser.getColoredChattingRecord(12, model.getFilter(), result.getConversation().getLatestMessage(), itemView.getContext()));

            tvDetail.setText(builder);
        }
        ImageEngine.getInstance().loadAvatar(itemView.getContext(), model.getPortraitUrl(), portrait);
    }

}
