/*
 * Holds the criteria of one chat-message search as a plain mutable bean: a text term, a calendar
 * date and a user. Each value is set and read through its own accessor with no checks or defaults,
 * so an unset field reads as null.
 */
package com.zalvavo.module_chat.chat.model;

import com.zalvavo.module_comm.model.CommCalendarDateBean;

import io.rong.imkit.userinfo.db.model.User;

public class ChatMsgSearchBean {
    private String search;
    private CommCalendarDateBean commCalendarDateBean;
    private User user;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public CommCalendarDateBean getCommCalendarDateBean() {
        return commCalendarDateBean;
    }

    public void setCommCalendarDateBean(CommCalendarDateBean commCalendarDateBean) {
        this.commCalendarDateBean = commCalendarDateBean;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
