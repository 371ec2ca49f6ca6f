package com.zalvavo.module_lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 功能：拨打电话
 */
public class CallUtil {

    public static void callDirect(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
