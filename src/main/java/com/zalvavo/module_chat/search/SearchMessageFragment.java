/*
 * Searches one conversation for messages containing the typed keyword and shows them under a title
 * row. It runs the search once at start when an initial keyword exists. The conversation's id,
 * type, name and avatar come from init and are reused for every search and row.
 */
package com.zalvavo.module_chat.search;

import android.text.TextUtils;

import com.zalvavo.module_chat.search.adapter.SearchMessageModel;
import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_chat.search.adapter.SearchTitleModel;
import com.zalvavo.module_chat.search.listener.OnMessageRecordClickListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个会话中匹配关键字的消息
 */
public class SearchMessageFragment extends SearchBaseFragment {

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private String mName;
    private String mPortraitUrl;

    public void init(OnMessageRecordClickListener listener, String targetId, Conversation.ConversationType type, String name, String portraitUrl) {
        // The base init gets only the click listener; everything else is null or zero because this
        // fragment runs its own search.
        init(null, null, null, null, listener, null, null, 0);
        mTargetId = targetId;
        mConversationType = type;
        mName = name;
        mPortraitUrl = portraitUrl;
    }

    @Override
    protected void initObserver() {
        // Only a non-empty initial keyword triggers a search, so an empty page shows until the
        // user types.
        if (!TextUtils.isEmpty(initSearch)) {
            search(initSearch);
        }
    }

    @Override
    public void search(String content) {
        // The base class gets the keyword first; an empty keyword or a missing view binding then
        // stops before any SDK query.
        super.search(content);
        if (TextUtils.isEmpty(content) || mViewBinding == null) {
            return;
        }
        RongIMClient.getInstance().searchMessages(mConversationType, mTargetId, content, 0, 0, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                List<SearchModel> list = new ArrayList<>();
                // The title row always comes first, even when no message matches, so the result
                // shows the conversation name with no rows below it.
                list.add(new SearchTitleModel(mName, 0, false));
                for (Message message : messages) {
                    // Each row carries the keyword so it can highlight the match, plus the
                    // conversation name and avatar.
                    list.add(new SearchMessageModel(message, mName, mPortraitUrl, content));
                }
                updateData(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // On error null is passed to updateData rather than an empty list.
                updateData(null);
            }
        });
    }
}
