package com.zalvavo.module_comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zalvavo.module_comm.databinding.CommViewLoadBinding;

/**
 * 网页加载中显示的加载控件
 */
public class LoadView extends FrameLayout {

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CommViewLoadBinding.inflate(LayoutInflater.from(context), this);
        // 拦截点击，加载中不响应下层页面
        setClickable(true);
    }
}
