package com.zalvavo.module_comm.model;

/**
 * 日历未读数量
 */
public class CalendarUnread {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
