/*
 * Converts dp values to whole pixels using the system screen density.
 */
package com.zalvavo.module_comm.widget.refresh.util;

import android.content.res.Resources;

/**
 * 刷新相关工具
 */
public class SmartUtil {

    /**
     * dp转px
     */
    public static int dp2px(float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 50dp at density 2.75 gives 138.
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
