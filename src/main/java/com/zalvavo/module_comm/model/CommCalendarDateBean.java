/*
 * Start and end of a date range, held as strings. Serializable so it can travel in an Intent or
 * Bundle. Nothing here parses the strings or checks their order.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;

/**
 * 日期区间（yyyy-MM-dd）
 */
public class CommCalendarDateBean implements Serializable {

    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
