/*
 * An ExpandableListView that adds no behaviour; it has only the constructor used when inflating
 * from XML.
 */
package com.zalvavo.pms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 测量数据的分组列表
 */
public class PullableExpandableListView extends ExpandableListView {

    public PullableExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
