/*
 * Helpers for activity transitions. One captures a source view's measured size and on-screen
 * bounds into a TransitionParam, and the other applies fade animations to a pending activity
 * change.
 */
package com.zalvavo.module_comm.transition;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.zalvavo.module_comm.R;

import java.util.Objects;

public class TransitionUtils {

    public static TransitionParam getSourceViewParam(View source) {
        Objects.requireNonNull(source, "source view is null");
        int width = source.getMeasuredWidth();
        int height = source.getMeasuredHeight();
        // An unmeasured or zero-size view yields null, so callers must handle a missing param.
        if (width <= 0 || height <= 0)
            return null;

        TransitionParam param = new TransitionParam();
        param.width = width;
        param.height = height;
        Rect location = new Rect();
        // The rect covers only the visible part of the view, in window-global coordinates, so a
        // clipped view gives bounds smaller than width by height.
        source.getGlobalVisibleRect(location);
        param.left = location.left;
        param.right = location.right;
        param.top = location.top;
        param.bottom = location.bottom;

        return param;
    }

    public static void finishTransition(Activity activity) {
        if (activity == null)
            return;

        int enterAnim, exitAnim;
        enterAnim = R.anim.fade_in;
        exitAnim = R.anim.fade_out;
        // Takes effect only when it is called right after finish or startActivity.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
