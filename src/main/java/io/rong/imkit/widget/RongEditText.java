/*
 * An AppCompatEditText with no added behaviour; its two constructors let it be built in code or
 * inflated from XML.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 会话输入框
 */
public class RongEditText extends AppCompatEditText {

    public RongEditText(Context context) {
        super(context);
    }

    public RongEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
