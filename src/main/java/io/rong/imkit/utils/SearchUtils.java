package io.rong.imkit.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Finds a search keyword in a name, ignoring case.
 */
public class SearchUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * The first place of the keyword in the content, with an inclusive end, or null when it does
     * not occur.
     */
    public static Range rangeOfKeyword(String content, String keyword) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            return null;
        }
        int start = content.toLowerCase(Locale.getDefault()).indexOf(keyword.toLowerCase(Locale.getDefault()));
        if (start < 0) {
            return null;
        }
        return new Range(start, start + keyword.length() - 1);
    }

    public static class Range {
        private final int start;
        private final int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }
}
