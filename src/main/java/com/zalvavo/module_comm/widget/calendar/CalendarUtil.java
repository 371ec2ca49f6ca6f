package com.zalvavo.module_comm.widget.calendar;

import java.util.Calendar;

/**
 * 日历工具
 */
public class CalendarUtil {

    /**
     * 当前日期 {年, 月, 日}
     */
    public static int[] getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 日期 {年, 月, 日} 是星期几，0 为星期日
     */
    public static int getDayofWeekFromDate(int[] date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date[2]);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * "2020.1.5" 或 "2020.1" 转为 {年, 月, 日}，缺少的日为 1；空返回 null
     */
    static int[] strToArray(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        String[] parts = str.split("\\.");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                parts.length > 2 ? Integer.parseInt(parts[2]) : 1};
    }

    /**
     * 比较两个 {年, 月, 日}
     */
    static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
