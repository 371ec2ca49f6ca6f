/*
 * Carries the outcome of a message search: a success flag, the found messages grouped by date as
 * DateMessage entries, and the search string.
 */
package com.zalvavo.module_chat.chat.model;

import java.util.List;

//返回运行状态和搜索结果的model
public class StateMessage {
    private boolean success;//是否成功，成功为true，失败为false
    private List<DateMessage> dateMessageList;
    /**
     * Kept next to the results so a receiver can tie them to the query text that produced them.
     */
    private String search;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DateMessage> getDateMessageList() {
        return dateMessageList;
    }

    public void setDateMessageList(List<DateMessage> dateMessageList) {
        this.dateMessageList = dateMessageList;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
