package com.zalvavo.module_lib.utils;

import android.content.Context;

/**
 * 功能：dp转px
 */
public class DensityUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
