/*
 * Single count of unread calendar items; it reads 0 until set.
 */
package com.zalvavo.module_comm.model;

/**
 * 日历未读数量
 */
public class CalendarUnread {

    private int matterNum;

    public int getMatterNum() {
        return matterNum;
    }

    public void setMatterNum(int matterNum) {
        this.matterNum = matterNum;
    }
}
