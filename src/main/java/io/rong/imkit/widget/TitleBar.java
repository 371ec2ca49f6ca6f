/*
 * A title bar with back, title and right views taken from a binding. A back tap calls the listener
 * if one is set; otherwise it finishes the activity when the context is one. The right view can be
 * shown or removed from layout.
 */
package io.rong.imkit.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.databinding.RcTitleBarBinding;

/**
 * 标题栏：返回、标题、右侧按钮。未设置返回监听时返回键关闭所在页面
 */
public class TitleBar extends FrameLayout {

    public interface OnBackClickListener {
        void onBackClick();
    }

    private final RcTitleBarBinding mBinding;
    /**
     * Null means the default back behaviour, finishing the activity.
     */
    private OnBackClickListener mBackListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = RcTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.toolBarLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity and no listener is set, a back tap does
                // nothing.
                if (mBackListener != null) {
                    mBackListener.onBackClick();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * Passing null brings back the default finish behaviour.
     */
    public void setOnBackClickListener(OnBackClickListener listener) {
        mBackListener = listener;
    }

    public void setTitle(String title) {
        mBinding.toolBarMiddle.setText(title);
    }

    public void setRightVisible(boolean visible) {
        // GONE also frees the space the view took.
        mBinding.toolBarRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
