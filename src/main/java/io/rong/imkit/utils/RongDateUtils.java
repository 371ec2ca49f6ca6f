package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of messages and conversations, relative to today: "HH:mm" today, "昨天" yesterday, the
 * weekday within this week, "M月d日" this year and "yyyy/M/d" before.
 */
public class RongDateUtils {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The date of a conversation list row: the time only today. */
    public static String getConversationListFormatDate(long dateMillis, Context context) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(dateMillis);
        int days = daysBetween(then, now);
        if (days == 0) {
            return format("HH:mm", dateMillis);
        } else if (days == 1) {
            return "昨天";
        } else if (days > 1 && days < 7 && then.get(Calendar.DAY_OF_WEEK) < now.get(Calendar.DAY_OF_WEEK)) {
            return WEEK_DAYS[then.get(Calendar.DAY_OF_WEEK) - 1];
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format("M月d日", dateMillis);
        }
        return format("yyyy/M/d", dateMillis);
    }

    /** The date shown above a message: the list date, followed by the time when not today. */
    public static String getConversationFormatDate(long dateMillis, Context context) {
        String date = getConversationListFormatDate(dateMillis, context);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(dateMillis);
        if (daysBetween(then, now) == 0) {
            return date;
        }
        return date + " " + format("HH:mm", dateMillis);
    }

    /** Whether a message's time shows: more than gapSeconds after the previous message. */
    public static boolean isShowChatTime(Context context, long currentTime, long preTime, int gapSeconds) {
        return Math.abs(currentTime - preTime) > gapSeconds * 1000L;
    }

    private static int daysBetween(Calendar then, Calendar now) {
        Calendar thenDay = (Calendar) then.clone();
        Calendar nowDay = (Calendar) now.clone();
        for (Calendar c : new Calendar[]{thenDay, nowDay}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((nowDay.getTimeInMillis() - thenDay.getTimeInMillis()) / 86400000.0);
    }

    private static String format(String pattern, long dateMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(dateMillis));
    }
}
