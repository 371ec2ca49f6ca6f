package io.rong.imkit.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * Highlights search matches in names and chat records.
 */
public class CharacterParser {
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#0099FF");
    private static final String ELLIPSIS = "...";

    /** The text with [start, end) highlighted; an empty or invalid range highlights nothing. */
    public static SpannableStringBuilder getSpannable(String text, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (start >= 0 && end > start && end <= builder.length()) {
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** The text with every occurrence of the filter highlighted. */
    public static SpannableStringBuilder getOmitColoredAll(String filter, String text, Context context) {
        return colorAll(filter, text == null ? "" : text);
    }

    /**
     * The text cut to maxLength characters (with an ellipsis, from the given start) and every
     * occurrence of the filter highlighted.
     */
    public static SpannableStringBuilder getOmitColoredAll(int maxLength, String filter, String text, int start, Context context) {
        String content = text == null ? "" : text;
        if (start > 0 && start < content.length()) {
            content = ELLIPSIS + content.substring(start);
        }
        if (maxLength > 0 && content.length() > maxLength) {
            content = content.substring(0, maxLength) + ELLIPSIS;
        }
        return colorAll(filter, content);
    }

    /**
     * A chat record around its first match: the text before the match is cut so the match shows
     * within maxLength characters, and every match is highlighted.
     */
    public static SpannableStringBuilder getColoredChattingRecord(int maxLength, String filter, MessageContent content, Context context) {
        String text = content instanceof TextMessage ? ((TextMessage) content).getContent() : "";
        if (text == null) {
            text = "";
        }
        int index = TextUtils.isEmpty(filter) ? -1 : text.toLowerCase(Locale.getDefault()).indexOf(filter.toLowerCase(Locale.getDefault()));
        int start = 0;
        if (index >= 0 && index + filter.length() > maxLength) {
            start = Math.max(0, index - 3);
        }
        return getOmitColoredAll(0, filter, text, start, context);
    }

    private static SpannableStringBuilder colorAll(String filter, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (TextUtils.isEmpty(filter)) {
            return builder;
        }
        String lower = content.toLowerCase(Locale.getDefault());
        String key = filter.toLowerCase(Locale.getDefault());
        int index = lower.indexOf(key);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lower.indexOf(key, index + key.length());
        }
        return builder;
    }
}
