/*
 * A TextView that justifies its lines between word gaps where the platform supports it.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 引用弹窗中的文本，两端对齐显示
 */
public class AutoAlignTextView extends AppCompatTextView {

    public AutoAlignTextView(Context context) {
        this(context, null);
    }

    public AutoAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Justification exists only from API 26. Older versions show ordinary unjustified lines.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            setJustificationMode(android.text.Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
