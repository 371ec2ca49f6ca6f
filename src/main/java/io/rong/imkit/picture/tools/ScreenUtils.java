/*
 * Converts dp to pixels using the display density, rounding by adding 0.5 before truncation, and
 * reports the screen width in pixels.
 */
package io.rong.imkit.picture.tools;

import android.content.Context;

/**
 * 尺寸换算与屏幕宽度
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        // For example, 10 dp at density 2.75 is 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
