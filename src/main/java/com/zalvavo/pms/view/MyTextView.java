/*
 * An AppCompatTextView that adds no behaviour; it has only the constructor used when inflating
 * from XML.
 */
package com.zalvavo.pms.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 旧版测量表单的文字
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
