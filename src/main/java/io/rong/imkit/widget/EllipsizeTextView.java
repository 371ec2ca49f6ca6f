/*
 * Shows text on one line and truncates it in the middle when it doesn't fit, keeping its start and
 * end, such as a file name's extension.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文件名：放不下时省略中间，保留开头和扩展名
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdaptiveText(String text) {
        // Middle truncation applies only to single-line text, so maxLines is set before the
        // ellipsize mode.
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
        setText(text);
    }
}
