/*
 * A title bar, inflated from widget_comm_title_view, with a back image and a title text. initView
 * sets the title and the listener, and the back image forwards clicks to that listener.
 */
package com.zalvavo.module_comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_comm.R;

public class CommTitleView extends ConstraintLayout {
    private ImageView mBack;
    private final TextView mTitle;
    private OnTitleViewClickListener mTitleViewClickListener;

    public interface OnTitleViewClickListener {
        void onBackClick();
    }

    public CommTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CommTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view, so the ids below are found on it.
        LayoutInflater.from(context).inflate(R.layout.widget_comm_title_view, this);
        mBack = findViewById(R.id.back);
        mTitle = findViewById(R.id.title);

        // The listener is read at click time, so clicks before initView, or with no listener set,
        // do nothing.
        mBack.setOnClickListener(v -> {
            if (mTitleViewClickListener != null) {
                mTitleViewClickListener.onBackClick();
            }
        });
    }

    public void initView(String title, OnTitleViewClickListener onTitleViewClickListener) {
        mTitle.setText(title);
        mTitleViewClickListener = onTitleViewClickListener;
        // INVISIBLE keeps the back image's space in the layout, so hiding it does not move the
        // other views.
        mBack.setVisibility(onTitleViewClickListener == null ? INVISIBLE : VISIBLE);
    }
}
