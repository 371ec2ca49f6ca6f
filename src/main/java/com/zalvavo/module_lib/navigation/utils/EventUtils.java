/*
 * Checks whether a screen-coordinate point lies inside a view's current on-screen rectangle.
 */
package com.zalvavo.module_lib.navigation.utils;

import android.graphics.Rect;
import android.view.View;

public class EventUtils {

    public static boolean isInViewZone(View view, double x, double y) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The drawing rect is fully overwritten with screen position plus size, so scroll offsets
        // play no part.
        rect.left = location[0];
        rect.top = location[1];
        rect.right = location[0] + view.getWidth();
        rect.bottom = location[1] + view.getHeight();
        return rect.contains((int) x, (int) y);
    }
}
