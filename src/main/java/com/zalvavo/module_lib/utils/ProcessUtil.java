/*
 * Finds the calling process's name by matching its pid against the running app processes that
 * ActivityManager reports. It returns an empty string when no match has a name.
 */
package com.zalvavo.module_lib.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtil {

    // 获取当前进程的进程名
    public static String getMainProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // The first entry whose pid equals this process's pid and has a non-null name wins. A
        // matching entry with a null name is skipped.
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                if (processInfo.processName != null) {
                    return processInfo.processName;
                }
            }
        }
        return "";
    }
}
