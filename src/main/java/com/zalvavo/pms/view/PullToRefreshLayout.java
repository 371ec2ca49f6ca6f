/*
 * A RelativeLayout that adds no behaviour; it has only the constructor used when inflating from
 * XML.
 */
package com.zalvavo.pms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 测量数据列表的容器
 */
public class PullToRefreshLayout extends RelativeLayout {

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
