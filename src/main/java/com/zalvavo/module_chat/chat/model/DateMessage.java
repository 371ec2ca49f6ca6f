/*
 * Groups UI messages under one date string. The list is stored and returned as the same reference,
 * with no copying.
 */
package com.zalvavo.module_chat.chat.model;

import io.rong.imkit.model.UiMessage;

import java.util.List;

public class DateMessage {
    private String date; //日期
    private List<UiMessage> uiMessageList; //消息集合

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<UiMessage> getUiMessageList() {
        return uiMessageList;
    }

    public void setUiMessageList(List<UiMessage> uiMessageList) {
        this.uiMessageList = uiMessageList;
    }
}
