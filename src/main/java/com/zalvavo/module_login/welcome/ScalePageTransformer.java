/*
 * Scales ViewPager2 pages by their distance from the center so neighbours look smaller than the
 * current page. The page at position 0 is full size, pages within one step shrink linearly toward
 * mMinScale, and farther pages stay at mMinScale. Pivot X slides toward the edge facing the center
 * page. Elevation is minus the absolute position, so the centered page draws above its neighbours.
 */
package com.zalvavo.module_login.welcome;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {

    private float mMinScale = DEFAULT_MIN_SCALE;

    public static final float DEFAULT_MIN_SCALE = 0.85f;
    public static final float DEFAULT_CENTER = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setElevation(-Math.abs(position));

        int pageHeight = page.getHeight();
        int pageWidth = page.getWidth();

        page.setPivotX(pageWidth / 2);
        page.setPivotY(pageHeight / 2);

        // More than one page to the left: fixed at minimum scale, pivoted on its right edge so it
        // hugs the center page.
        if (position < -1) {
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) {
            if (position < 0) {
                // At position -0.5 with the default 0.85: scale = 0.85 + 0.5 * 0.15 = 0.925, and
                // pivot X = width * 0.5 * 1.5 = 0.75 of the width.
                float scaleFactor = mMinScale + (1 + position) * (1 - mMinScale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (DEFAULT_CENTER * (1 - position)));
            } else {
                float scaleFactor = mMinScale + (1 - position) * (1 - mMinScale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // At position 0.5 the pivot is 0.25 of the width, mirroring the left side; at 0
                // both branches give full scale and a centered pivot.
                page.setPivotX(pageWidth * ((1 - position) * DEFAULT_CENTER));
            }
        } else {
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(0);
        }
    }
}
