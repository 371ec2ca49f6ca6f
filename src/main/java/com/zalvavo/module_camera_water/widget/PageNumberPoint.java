/*
 * Row of small round dots mirroring a ViewPager2: one dot per adapter item, white for the current
 * page and gray for the rest. Attaching registers a page callback that recolors the dots, then
 * builds them. reset must be called again whenever the item count changes, since the callback only
 * recolors.
 */
package com.zalvavo.module_camera_water.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_lib.utils.DensityUtil;

/**
 * 页码圆点：每页一个点，当前页高亮，跟随 ViewPager2 翻页
 */
public class PageNumberPoint extends LinearLayout {

    private ViewPager2 mViewPager;

    public PageNumberPoint(Context context) {
        this(context, null);
    }

    public PageNumberPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Call this after the adapter is set; otherwise reset finds no adapter and leaves the row
     * empty.
     */
    public void addViewPager(ViewPager2 viewPager) {
        mViewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        reset();
    }

    /**
     * 页数变化后重建圆点
     */
    public void reset() {
        removeAllViews();
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        // 6 dp dots with 3 dp margins on each side give 6 dp gaps between neighbors.
        int size = DensityUtil.dip2px(6);
        for (int i = 0; i < mViewPager.getAdapter().getItemCount(); i++) {
            View point = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            point.setBackground(drawable);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(point, params);
        }
        select(mViewPager.getCurrentItem());
    }

    /**
     * Relies on each child having the GradientDrawable background set in reset; an out-of-range
     * position leaves every dot gray.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : Color.GRAY);
            getChildAt(i).setSelected(i == position);
        }
    }
}
