/*
 * A ConstraintLayout that inflates one layout holding four state panels (initial, loading, empty,
 * error) and shows one at a time while hiding the others. Each show method first makes the
 * container itself visible, then sets the panel visibilities. The overloads with arguments also
 * fill that panel's icon and text. The reload callback is kept in a field and invoked by click
 * listeners attached when the error or empty panel is bound, so it can be set before or after
 * those calls.
 */
package com.zalvavo.module_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zalvavo.module_lib.R;

/**
 * Description: 状态容器（初始、加载、空、错误）
 */
public class StateContainer extends ConstraintLayout {


    /**
     * Called when the user taps the error panel's reload button or the empty panel's root.
     */
    public interface OnReloadListener {
        void onReload();
    }

    /**
     * Read at click time, not when listeners are attached, so replacing it affects panels already
     * bound. When it is null, taps do nothing.
     */
    private OnReloadListener mReloadListener;

    public void setOnReloadListener(OnReloadListener mReloadListener) {
        this.mReloadListener = mReloadListener;
    }

    private final ViewGroup mInitView;

    private final ViewGroup mErrorView;

    private final ViewGroup mEmptyView;

    private final ViewGroup mLoadingView;

    public StateContainer(Context context) {
        this(context, null);
    }

    public StateContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All other constructors delegate here. inflate attaches the layout to this container, so the
     * panel lookups that follow find their children. The loading GIF is started once here with
     * Glide, into the view with id image.
     */
    public StateContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_state_container, this);
        mInitView = findViewById(R.id.state_init);
        mErrorView = findViewById(R.id.state_error);
        mEmptyView = findViewById(R.id.state_empty);
        mLoadingView = findViewById(R.id.state_loading);
        ImageView imageView = findViewById(R.id.image);
        Glide.with(context).asGif().load(R.drawable.laoding).into(imageView);
    }

    /**
     * Shows the initial panel without changing its icon or text.
     */
    public void showInitView() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        mInitView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Icon and text are looked up inside the initial panel, so ids shared with other panels
     * resolve to this panel's views. Views that are missing are skipped.
     */
    public void showInitView(@DrawableRes int mipmap, String msgString) {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        ImageView icon = mInitView.findViewById(R.id.iv_icon);
        TextView content = mInitView.findViewById(R.id.tv_content);
        if (icon != null) {
            icon.setImageResource(mipmap);
        }
        if (content != null) {
            content.setText(msgString);
        }

        mInitView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * enableRefresh only toggles the reload button's visibility. The click listener is replaced on
     * every call, so repeated calls do not stack listeners.
     */
    public void showErrorView(@DrawableRes int mipmap, String msgString, boolean enableRefresh) {

        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        LinearLayout rootView = mErrorView.findViewById(R.id.ll_parent);
        ImageView icon = mErrorView.findViewById(R.id.iv_icon);
        TextView content = mErrorView.findViewById(R.id.tv_content);
        AppCompatButton button = mErrorView.findViewById(R.id.reload);
        if (icon != null) {
            icon.setImageResource(mipmap);
        }
        if (content != null) {
            content.setText(msgString);
        }
        button.setVisibility(enableRefresh ? VISIBLE : GONE);
        button.setOnClickListener(v -> {
            if (mReloadListener != null) {
                mReloadListener.onReload();
            }
        });
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mInitView.setVisibility(View.GONE);
    }

    /**
     * Shows the error panel with whatever content it last held.
     */
    public void showErrorView() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        mEmptyView.setVisibility(View.GONE);
        mInitView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    public void showLoadView() {

        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mInitView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other show methods, this leaves the initial panel's visibility as it was.
     */
    public void showEmptyView() {

        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        mEmptyView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    public void showEmptyView(@DrawableRes int mipmap, String msgString, String secondContent) {

        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // If the empty panel is already showing, the method returns before rebinding. An icon or
        // text passed while it is visible is therefore ignored.
        if (mEmptyView.getVisibility() == View.VISIBLE) {
            return;
        }
        LinearLayout rootView = mEmptyView.findViewById(R.id.ll_parent);
        ImageView icon = mEmptyView.findViewById(R.id.iv_icon);
        TextView content = mEmptyView.findViewById(R.id.tv_content);
        TextView secondContentView = mEmptyView.findViewById(R.id.tv_second_content);
        if (icon != null) {
            icon.setImageResource(mipmap);
        }
        if (content != null) {
            content.setText(msgString);
        }
        // The whole panel root acts as the reload target.
        rootView.setOnClickListener(v -> {
            if (mReloadListener != null) {
                mReloadListener.onReload();
            }
        });
        // A null second line keeps the previous text rather than clearing it.
        if (null != secondContent) {
            secondContentView.setText(secondContent);
        }
        mEmptyView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mInitView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }


}
