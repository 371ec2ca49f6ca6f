/*
 * Converts a timestamp with milliseconds and a numeric zone offset into plain date-time text in
 * the device's default zone.
 */
package com.zalvavo.pms.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间转换
 * */
public class DateUtils {
    /**
     * Returns an empty string when the input is null or does not match the pattern, since every
     * parse failure is caught and only its stack trace is printed.
     */
    public static String parseUTCDate(String date) {
        String ret = "";
        try{
            DateFormat d1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            DateFormat d2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = d1.parse(date);
            ret = d2.format(date1);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return ret;
    }
}
