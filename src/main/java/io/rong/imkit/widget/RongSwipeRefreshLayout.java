/*
 * A SwipeRefreshLayout with no added behaviour; the two constructors cover creation in code and
 * inflation from layout XML.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新容器
 */
public class RongSwipeRefreshLayout extends SwipeRefreshLayout {

    public RongSwipeRefreshLayout(Context context) {
        super(context);
    }

    public RongSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
