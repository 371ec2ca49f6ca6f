/*
 * Builds styled text through a fluent chain over one SpannableStringBuilder. mLastStart records
 * where the most recent piece begins, so setClickSpan always covers just that piece, up to the
 * current end. create is the last step: it puts the text into the TextView.
 */
package com.zalvavo.module_comm.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * 拼接富文本：append/appendImage 追加一段，setClickSpan 作用于最后一段，create 设置到 TextView
 */
public class SpanUtils {

    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * For example, append("Read ") then append("terms") leaves this at 5, so a following click
     * span covers "terms".
     */
    private int mLastStart;
    private boolean mHasClick;

    /**
     * Instances come only from with(), which binds the builder to one TextView.
     */
    private SpanUtils(TextView textView) {
        mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        mLastStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    /**
     * @param align DynamicDrawableSpan 的对齐方式（0 底部，1 基线，2 居中）
     */
    public SpanUtils appendImage(int resId, int align) {
        mLastStart = mBuilder.length();
        // A single space holds the image, because ImageSpan draws over the characters it covers.
        mBuilder.append(" ");
        mBuilder.setSpan(new ImageSpan(mTextView.getContext(), resId, align), mLastStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mBuilder.setSpan(clickSpan, mLastStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHasClick = true;
        return this;
    }

    public SpannableStringBuilder create() {
        if (mHasClick) {
            // ClickableSpan taps reach onClick only through LinkMovementMethod, so it is installed
            // when at least one click span was added.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        mTextView.setText(mBuilder);
        return mBuilder;
    }
}
