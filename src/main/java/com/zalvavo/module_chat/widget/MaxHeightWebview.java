/*
 * WebView with a capped height. The constructor reads the dMaxHeight attribute, defaulting to 70%
 * of the display height, and onMeasure replaces the parent's height spec with an AT_MOST spec of
 * that size.
 */
package com.zalvavo.module_chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zalvavo.module_chat.R;

/**
 * 限制最大高度的WebView
 */
public class MaxHeightWebview extends WebView {
    private final int mMaxHeight;

    public MaxHeightWebview(Context context) {
        this(context, null);
    }

    public MaxHeightWebview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightWebview);
        // With no attribute, a 2000 px display gives a cap of 1400 px. getLayoutDimension also
        // accepts match_parent (-1) and wrap_content (-2), which fail the positive check in
        // onMeasure and leave the parent's spec in use.
        mMaxHeight = ta.getLayoutDimension(R.styleable.MaxHeightWebview_dMaxHeight, (int) (getScreenHeight() * 0.7));
        ta.recycle();


    }
    private int getScreenHeight() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getHeight();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive cap replaces the parent's height spec outright, so the parent's own mode and
        // size are not combined with it.
        super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight,
                MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
