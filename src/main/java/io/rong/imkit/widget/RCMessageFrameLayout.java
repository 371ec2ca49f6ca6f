/*
 * A FrameLayout with no added behaviour, offering the code constructor and the XML-inflation
 * constructor.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 消息内容的容器（位置、小视频消息）
 */
public class RCMessageFrameLayout extends FrameLayout {

    public RCMessageFrameLayout(Context context) {
        super(context);
    }

    public RCMessageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
