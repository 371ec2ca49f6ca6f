/*
 * A page-load error screen with a title bar, a reload button and a close text. loadError shows it
 * and stores the failed URL. Reload hands that URL back through OnCordovaErrorListener, while
 * close and the title bar's back both call onClose. init decides whether back and close are
 * offered.
 */
package com.zalvavo.module_comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_comm.R;

public class CordovaErrorView extends ConstraintLayout {
    private CommTitleView mCommTitleView;
    private Button mReload;
    private TextView mClose;
    private OnCordovaErrorListener onCordovaErrorListener;
    /**
     * Set only by loadError, so a reload before that passes null.
     */
    private String url;

    public void setOnCordovaErrorListener(OnCordovaErrorListener onCordovaErrorListener) {
        this.onCordovaErrorListener = onCordovaErrorListener;
    }

    public CordovaErrorView(@NonNull Context context) {
        this(context, null);
    }

    public CordovaErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CordovaErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_cordova_error, this);
        mCommTitleView = findViewById(R.id.action_bar);
        mReload = findViewById(R.id.reload);
        mClose = findViewById(R.id.close);

        mReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click reads the current listener, so a listener set after construction
                // still receives it.
                if (onCordovaErrorListener != null) {
                    onCordovaErrorListener.onReload(url);
                }
            }
        });

        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCordovaErrorListener != null) {
                    onCordovaErrorListener.onClose();
                }
            }
        });
    }

    /**
     * With canGoBack false, the title bar gets a null listener and hides its back image, and close
     * is made invisible, which leaves only reload.
     */
    public void init(boolean canGoBack) {
        mCommTitleView.initView("页面加载失败", canGoBack ? new CommTitleView.OnTitleViewClickListener() {
            @Override
            public void onBackClick() {
                if (onCordovaErrorListener != null) {
                    onCordovaErrorListener.onClose();
                }
            }
        } : null);
        mClose.setVisibility(canGoBack ? VISIBLE : INVISIBLE);
    }

    /**
     * The stored URL replaces any earlier one, so reload always retries the latest failure.
     */
    public void loadError(int errorCode, String url) {
        setVisibility(VISIBLE);
        this.url = url;
    }

    /**
     * Reload receives the URL stored by loadError; close and back share onClose.
     */
    public interface OnCordovaErrorListener {
        void onReload(String url);

        void onClose();
    }
}
