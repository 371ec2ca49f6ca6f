/*
 * A ViewPager that takes no part in touch handling: it never intercepts and never consumes
 * touches, so children get their gestures unchanged and pages change only through code such as
 * setCurrentItem.
 */
package com.zalvavo.pms.activity.singlepawn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的 ViewPager，只随标签切换页面（地图页需要自己的拖动手势）
 */
public class NoSlidingViewPager extends ViewPager {

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never taking touches from children leaves their own drags intact.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false passes unhandled touches back to the parent instead of swiping pages.
        return false;
    }
}
