/*
 * Builds styled text for messages and member rows. getSpannable returns emoji text at once and
 * adds URL spans to a copy on ExecutorHelper's diskIO executor, handing it to a RegularCallBack.
 * regularContent marks web addresses. formatText joins a post and a department with an optional
 * leading icon. setTextColor colours a range.
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.zalvavo.module_comm.utils.EmotionUtil;

import java.util.regex.Matcher;

import io.rong.imkit.IMCenter;

/**
 * Text of messages and member rows: emoji, links and coloured parts.
 */
public class TextViewUtils {

    /**
     * The content with its emoji at once; the links are found on a worker thread and the result is
     * handed to the callback.
     */
    public static SpannableStringBuilder getSpannable(String content, float textSize, final boolean underline, final RegularCallBack callBack) {
        // A null content is shown as empty text rather than passed to the emoji converter.
        final SpannableStringBuilder builder = new SpannableStringBuilder(
                EmotionUtil.getInstance(IMCenter.getInstance().getContext()).getSmiledText(content == null ? "" : content, textSize));
        // The callback is called from this executor's thread, not necessarily the caller's, so a
        // callback that touches views must switch threads itself.
        ExecutorHelper.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Links are added to a copy, so the builder already returned to the caller is
                // never changed by this task.
                SpannableStringBuilder linked = new SpannableStringBuilder(builder);
                regularContent(linked, underline);
                if (callBack != null) {
                    callBack.finish(linked);
                }
            }
        });
        return builder;
    }

    /** Turns the web addresses in the text into link spans. */
    public static void regularContent(SpannableStringBuilder builder, final boolean underline) {
        // Patterns.WEB_URL also matches addresses written without a scheme, such as bare domain
        // names.
        Matcher matcher = Patterns.WEB_URL.matcher(builder);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            // The subclass applies the caller's underline choice after the default link styling.
            builder.setSpan(new URLSpan(url) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(underline);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A member's post and department as "post | department"; isMain == 1 puts the main-post icon
     * in front.
     */
    public static CharSequence formatText(Context context, int iconRes, String postName, String deptName, int isMain) {
        // Empty parts are skipped, so the " | " separator appears only when both parts are
        // present. For example, "Engineer" with an empty department gives "Engineer".
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(postName)) {
            text.append(postName);
        }
        if (!TextUtils.isEmpty(deptName)) {
            if (text.length() > 0) {
                text.append(" | ");
            }
            text.append(deptName);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (isMain == 1) {
            Drawable drawable = ContextCompat.getDrawable(context, iconRes);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Two spaces are inserted and the image replaces the first, which leaves one space
                // between the icon and the text. Nothing is added when the drawable can't be
                // loaded.
                builder.insert(0, "  ");
                builder.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** The text with [start, end) in the given colour, e.g. "#DF412D". */
    public static SpannableString setTextColor(int start, int end, String text, String color) {
        SpannableString spannable = new SpannableString(text);
        // An invalid range leaves the text uncoloured rather than throwing; start 2 and end 2 is
        // empty and skipped. Color.parseColor still throws on a colour string it can't parse.
        if (start >= 0 && end > start && end <= text.length()) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Receives the copy with the link spans once the background task has finished.
     */
    public interface RegularCallBack {
        void finish(SpannableStringBuilder spannable);
    }
}
