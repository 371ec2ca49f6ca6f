/*
 * An AppCompatEditText that adds no behaviour; it has only the constructor used when inflating
 * from XML.
 */
package com.zalvavo.pms.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 旧版测量表单的输入框
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
