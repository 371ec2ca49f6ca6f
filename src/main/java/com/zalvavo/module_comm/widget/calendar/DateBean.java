package com.zalvavo.module_comm.widget.calendar;

/**
 * 日历中的一天，solar 为公历 {年, 月, 日}
 */
public class DateBean {

    private int[] solar;

    public DateBean(int[] solar) {
        this.solar = solar;
    }

    public int[] getSolar() {
        return solar;
    }
}
