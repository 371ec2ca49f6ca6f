/*
 * Returns the CHANNEL meta-data value from the app's manifest, or the default "shuke" when the
 * package lookup fails.
 */
package com.zalvavo.module_comm.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalvavo.module_comm.MyApp;

/**
 * 渠道工具类
 */
public class ChannelUtil {

    public static String getChannel() {
        String channel = "shuke";
        try {
            ApplicationInfo applicationInfo = MyApp.getApplication().getPackageManager()
                    .getApplicationInfo(MyApp.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without a CHANNEL entry yields null here rather than the default.
            channel = applicationInfo.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

}
