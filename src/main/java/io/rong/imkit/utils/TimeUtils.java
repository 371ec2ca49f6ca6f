/*
 * Formats the current moment with SimpleDateFormat in the default locale and time zone.
 */
package io.rong.imkit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** The current date and time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDate() {
        return getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Each call creates its own formatter, so calls from several threads share none. An invalid
     * pattern throws IllegalArgumentException.
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
