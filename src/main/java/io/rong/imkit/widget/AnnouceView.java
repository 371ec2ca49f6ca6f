/*
 * A LinearLayout with only the code and XML constructors and no behaviour of its own. It is filled
 * like any LinearLayout.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 会话顶部的公告条
 */
public class AnnouceView extends LinearLayout {

    public AnnouceView(Context context) {
        super(context);
    }

    public AnnouceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
