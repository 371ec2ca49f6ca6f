/*
 * RecyclerView with optional maxWidth and maxHeight attributes. In onMeasure, each positive value
 * replaces that dimension's measure spec with an AT_MOST spec of that size; otherwise the parent's
 * spec passes through unchanged.
 */
package com.zalvavo.module_chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;

/**
 * 支持最大宽高的RecyclerView
 */
public class MaxSizeRecyclerView extends RecyclerView {

    private int mMaxWidth;

    private int mMaxHeight;

    public MaxSizeRecyclerView(Context context) {
        this(context, null);
    }

    public MaxSizeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxSizeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeRecyclerView);
        // A default of 0 means no cap on that dimension.
        mMaxWidth = ta.getLayoutDimension(R.styleable.MaxSizeRecyclerView_maxWidth, 0);
        mMaxHeight = ta.getLayoutDimension(R.styleable.MaxSizeRecyclerView_maxHeight, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, maxWidth 300 px turns even an EXACTLY 500 spec from the parent into AT_MOST
        // 300. Width and height are handled independently.
        int width = mMaxWidth > 0 ? MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.AT_MOST) :
                widthMeasureSpec;
        int height = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) :
                heightMeasureSpec;
        super.onMeasure(width, height);
    }
}
