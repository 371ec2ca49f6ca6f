/*
 * Switches an activity window between drawing under a transparent status bar and a layout that
 * also extends under the navigation bar. It does nothing for a null activity or below Lollipop.
 */
package com.zalvavo.module_comm.transition;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    public static void enableStatusBar(Activity activity, boolean enable) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (enable) {
                // Clearing the translucent flag lets setStatusBarColor take effect, and the layout
                // flags draw content under the bar.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); // 全屏效果
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Changes only the layout flags. The status bar color and translucent flag keep
                // whatever values they had before.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
}
