/*
 * Sends upgrade debug messages to the shared log helper.
 */
package com.zalvavo.module_lib.update;

import com.zalvavo.module_lib.utils.LogUtil;

/**
 * 升级日志
 */
public class UpgradeLogger {

    public static void d(String tag, String msg) {
        LogUtil.D(tag, msg);
    }
}
