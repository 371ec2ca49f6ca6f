/*
 * Static helpers for shared tracking fields: the app's version name, the device maker and model,
 * the Android release string, and timestamps formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.zalvavo.module_comm.point;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 埋点公共字段
 */
public class PointUtils {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getAppVersion(Context context) {
        try {
            // If the lookup fails, the result is an empty string rather than null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceInfo() {
        // The maker and model are joined by one space; maker "M" and model "X1" give "M X1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCurrentTime() {
        return getFormatTime(System.currentTimeMillis());
    }

    public static String getFormatTime(long time) {
        // A new SimpleDateFormat is built on each call, so no instance is shared between threads
        // (the class is not thread-safe). It formats in the device's default time zone.
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new Date(time));
    }
}
