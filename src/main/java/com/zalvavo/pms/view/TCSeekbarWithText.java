/*
 * An AppCompatSeekBar that adds no behaviour; it has only the constructor used when inflating from
 * XML.
 */
package com.zalvavo.pms.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 播放记录里的平衡调节条
 */
public class TCSeekbarWithText extends AppCompatSeekBar {

    public TCSeekbarWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
