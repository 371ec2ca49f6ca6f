/*
 * Broadcasts a badge count that names this app's package and launch activity. Whether a badge
 * appears depends on the launcher that receives the broadcast.
 */
package com.zalvavo.module_comm.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标（通过启动器的角标广播设置）
 */
public class BadgeNumberManager {

    public static void setAppBadgeNumber(Context context, int number) {
        // If the package has no launch intent, the broadcast is still sent, with an empty class
        // name.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped, so -3 is sent as 0.
        intent.putExtra("badge_count", Math.max(number, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component == null ? "" : component.getClassName());
        context.sendBroadcast(intent);
    }
}
