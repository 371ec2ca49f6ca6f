/*
 * Stand-in for Bugly crash reporting (com.tencent.bugly.crashreport.CrashReport): the served
 * package needs an Android-only native library. Keeps the user data the app attaches; reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CrashReport {

    private static final Map<String, String> USER_DATA = new ConcurrentHashMap<>();

    public static void putUserData(Context context, String key, String value) {
        if (key != null && value != null) {
            USER_DATA.put(key, value);
        }
    }
}
