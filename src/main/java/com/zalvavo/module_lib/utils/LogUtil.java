/*
 * Static logging helpers that add a fixed prefix to the tag and pass the message to Android's Log
 * at debug or error level. A shared static switch gates every call.
 */
package com.zalvavo.module_lib.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {


    /**
     * 默认的TAG
     */
    private static final String TAG = "示例公司";

    /**
     * Shared by all callers. When false, nothing is logged; setIsLogDebug changes it for the whole
     * process.
     */
    private static boolean isLogDebug = true;

    private static final String prefix = "example--->";

    public static void setIsLogDebug(boolean isDebug) {
        isLogDebug = isDebug;
    }

    /**
     * 打印日志
     * @param TAG tag
     * @param msg 日志信息
     */
    public static void D(String TAG, String msg) {
        // Null or empty messages are dropped silently.
        if (isLogDebug && !TextUtils.isEmpty(msg)) {
            Log.d(prefix + TAG, msg);
        }
    }

    public static void E(String tag, String msg) {
        if (isLogDebug && !TextUtils.isEmpty(msg)) {
            Log.e(prefix + tag, msg);
        }
    }


    public static void E(String msg) {
        E(TAG, msg);
    }

    public static void D(String msg) {
        D(TAG, msg);
    }


}
