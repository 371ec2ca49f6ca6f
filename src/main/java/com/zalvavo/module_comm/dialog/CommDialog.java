/*
 * Shows a dialog fragment with an optional title, a text or custom content area, and one or two
 * buttons. Builder stores resource ids, text and flags in a Bundle that build() attaches as the
 * fragment's arguments. onCreateView reads that Bundle back to fill the bound layout, so both
 * sides depend on the same KEY_ constants. The click listener is handed over as a plain field
 * rather than through the arguments, so a dialog the system recreates comes back without it, and
 * its buttons then only dismiss.
 */
package com.zalvavo.module_comm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalvavo.module_comm.databinding.CommDialogBaseBinding;

/**
 * 通用提示弹窗：标题、内容（支持html）、确定/取消按钮。由 Builder 创建，
 * 子类可重写 onCreateContentView 替换内容区域。
 */
public class CommDialog extends DialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";
    private static final String KEY_ONLY_CONFIRM = "only_confirm";
    private static final String KEY_EXPAND = "expand";

    private OnDialogButtonClickListener mListener;

    /**
     * 弹窗的扩展参数，点击按钮时回传给监听
     */
    public Bundle getExpandParams() {
        // build() always stores an empty expand Bundle, so this normally returns that same
        // instance, and values put into it before a click reach the listener. Without arguments,
        // each call returns a fresh empty Bundle.
        Bundle args = getArguments();
        Bundle expand = args == null ? null : args.getBundle(KEY_EXPAND);
        return expand == null ? new Bundle() : expand;
    }

    /**
     * 内容区域，返回null时显示内容文字
     */
    protected View onCreateContentView(ViewGroup parent) {
        // The returned view is added to the content container, so it must not already have a
        // parent; inflate it with attachToRoot set to false.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CommDialogBaseBinding binding = CommDialogBaseBinding.inflate(inflater, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // A missing key reads as 0, and 0 is never a valid resource id, so 0 means there is no
        // title.
        int title = args.getInt(KEY_TITLE);
        if (title != 0) {
            binding.dialogTvTitle.setText(title);
            binding.dialogTvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.dialogTvTitle.setVisibility(View.GONE);
        }
        View contentView = onCreateContentView(binding.dialogContentContainer);
        if (contentView != null) {
            binding.dialogTvContent.setVisibility(View.GONE);
            binding.dialogContentContainer.addView(contentView);
        } else {
            String content = args.getString(KEY_CONTENT);
            // Null or empty content shows nothing; otherwise the text is parsed as HTML, so
            // "<b>Hi</b>" shows a bold Hi.
            binding.dialogTvContent.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        }
        int positive = args.getInt(KEY_POSITIVE);
        int negative = args.getInt(KEY_NEGATIVE);
        // A 0 id from a missing key or from setButtonText falls back to the built-in label.
        if (positive != 0) {
            binding.dialogBtnPositive.setText(positive);
        } else {
            binding.dialogBtnPositive.setText("确定");
        }
        if (negative != 0) {
            binding.dialogBtnNegative.setText(negative);
        } else {
            binding.dialogBtnNegative.setText("取消");
        }
        if (args.getBoolean(KEY_ONLY_CONFIRM)) {
            binding.dialogBtnNegative.setVisibility(View.GONE);
            binding.dialogVBtnSeparate.setVisibility(View.GONE);
        }
        // The listener runs before dismiss, and both buttons dismiss even when no listener is set.
        binding.dialogBtnPositive.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPositiveClick(v, getExpandParams());
            }
            dismiss();
        });
        binding.dialogBtnNegative.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onNegativeClick(v, getExpandParams());
            }
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background and shape show
            // through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80 percent of the screen, so a 1080 px wide display gives 864 px; the
            // height wraps the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        /**
         * build() gives the dialog this very Bundle, so setters called after build, or a second
         * build, change the earlier dialog's arguments too.
         */
        private final Bundle mArgs = new Bundle();
        private OnDialogButtonClickListener mListener;

        public Builder setTitleText(int titleRes) {
            mArgs.putInt(KEY_TITLE, titleRes);
            return this;
        }

        public Builder setContentMessage(String content) {
            mArgs.putString(KEY_CONTENT, content);
            return this;
        }

        public Builder setButtonText(int positiveRes, int negativeRes) {
            mArgs.putInt(KEY_POSITIVE, positiveRes);
            mArgs.putInt(KEY_NEGATIVE, negativeRes);
            return this;
        }

        /**
         * 只显示确定按钮
         */
        public Builder setIsOnlyConfirm(boolean isOnlyConfirm) {
            mArgs.putBoolean(KEY_ONLY_CONFIRM, isOnlyConfirm);
            return this;
        }

        public Builder setDialogButtonClickListener(OnDialogButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Subclass builders override this to return a CommDialog subclass, which build() then
         * fills the same way.
         */
        protected CommDialog getCurrentDialog() {
            return new CommDialog();
        }

        public CommDialog build() {
            CommDialog dialog = getCurrentDialog();
            mArgs.putBundle(KEY_EXPAND, new Bundle());
            dialog.setArguments(mArgs);
            dialog.mListener = mListener;
            return dialog;
        }
    }

    public interface OnDialogButtonClickListener {
        void onPositiveClick(View v, Bundle bundle);

        void onNegativeClick(View v, Bundle bundle);
    }
}
