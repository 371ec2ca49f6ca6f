package io.rong.imkit.utils;

import android.content.Context;

/**
 * Dates in the chat screens; the same rules as RongDateUtils.
 */
public class ChatDateUtils {

    public static String getConversationFormatDate(long dateMillis, Context context) {
        return RongDateUtils.getConversationFormatDate(dateMillis, context);
    }

    public static boolean isShowChatTime(Context context, long currentTime, long preTime, int gapSeconds) {
        return RongDateUtils.isShowChatTime(context, currentTime, preTime, gapSeconds);
    }
}
