/*
 * Holds the paging state of an in-conversation message search as plain mutable fields. There is no
 * validation or derived value, so the caller keeps the loaded messages, keyword, page size and
 * begin time consistent between pages.
 */
package com.zalvavo.module_chat.chat.model;

import io.rong.imkit.model.UiMessage;

import java.util.List;

/**
 * 会话内搜索消息的分页状态: 已加载的消息、关键字、页大小、下一页的起始时间
 */
public class PagingMessage {
    private List<UiMessage> messages;
    private String search;
    private int pageSize;
    private long beginTime;
    /**
     * The success and hasMore flags are only stored and returned here. Nothing in this class ties
     * them to the size or content of the messages list.
     */
    private boolean success;
    private boolean hasMore;

    public List<UiMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<UiMessage> messages) {
        this.messages = messages;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
