/*
 * Adds no behaviour to LinearLayout; it only forwards the code and XML-inflation constructors to
 * the superclass.
 */
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 长文本输入面板的根布局
 */
public class DragLinearLayout extends LinearLayout {

    public DragLinearLayout(Context context) {
        super(context);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
