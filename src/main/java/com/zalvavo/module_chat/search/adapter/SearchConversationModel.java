/*
 * Wraps a conversation search result for the conversation row, with the display name and portrait
 * URL resolved by the search view model, plus the search text kept as filter.
 */
package com.zalvavo.module_chat.search.adapter;

import com.zalvavo.module_chat.R;

import io.rong.imlib.model.SearchConversationResult;

/**
 * 聊天记录中匹配的会话: 会话名、头像和搜索词
 */
public class SearchConversationModel extends SearchModel<SearchConversationResult> {
    private final String name;
    private final String portraitUrl;
    private final String filter;

    public SearchConversationModel(SearchConversationResult bean, String name, String portraitUrl, String filter) {
        super(bean, R.layout.serach_fragment_recycler_conversation_item);
        this.name = name;
        this.portraitUrl = portraitUrl;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getFilter() {
        return filter;
    }
}
