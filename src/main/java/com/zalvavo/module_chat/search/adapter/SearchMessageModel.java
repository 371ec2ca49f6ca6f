/*
 * Wraps one message for the chat records row layout, with the conversation name, portrait URL and
 * search text, all fixed at construction.
 */
package com.zalvavo.module_chat.search.adapter;

import com.zalvavo.module_chat.R;

import io.rong.imlib.model.Message;

/**
 * 一条匹配的消息: 会话名、头像和搜索词
 */
public class SearchMessageModel extends SearchModel<Message> {
    private final String name;
    private final String portiaitUrl;
    private final String search;

    public SearchMessageModel(Message bean, String name, String portiaitUrl, String search) {
        super(bean, R.layout.search_fragment_recycler_chatting_records_list);
        this.name = name;
        this.portiaitUrl = portiaitUrl;
        this.search = search;
    }

    public String getName() {
        return name;
    }

    public String getPortiaitUrl() {
        return portiaitUrl;
    }

    public String getSearch() {
        return search;
    }
}
